package com.mobile.myzx.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fastlib.net.Request;
import com.mobile.myzx.AppTestSupport;
import com.mobile.myzx.bean.MeDelUser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The {code, msg, data} reply as every screen reads it, and the sign-out on a stale token. */
@RunWith(RobolectricTestRunner.class)
public class ReplyRulesTest {
    private final List<Object> seen = new ArrayList<>();

    @BeforeClass
    public static void server() {
        AppTestSupport.startServer();
    }

    private void send(String url, String key, String value) {
        new Request(url).put(key, value).setListener(new NewSimpleListener<MeDelUser.DataBean>() {
            @Override
            public void onRequestSecuss(Request r, HttpResult<MeDelUser.DataBean> result, MeDelUser.DataBean data) {
                seen.add(result);
            }

            @Override
            public void onErrorListener(Request r, Exception error) {
                seen.add(error);
            }
        }).start();
        AppTestSupport.waitFor(() -> !seen.isEmpty());
    }

    @Test
    public void aRefusalArrivesWithItsCodeAndMessageAndNoData() {
        send(FastUrl.sendMsg(), "mobile", "12");
        HttpResult<?> result = (HttpResult<?>) seen.get(0);
        assertEquals(400, result.getCode());
        assertTrue(result.getMsg().length() > 0);
        assertNull(result.getData());
    }

    @Test
    public void aReplyThatIsNoJsonIsAnError() {
        send(FastUrl.sendMsg().replace("apps/user/sendMsg", "clause/1.html"), "type", "1");
        assertTrue(seen.get(0) instanceof Exception);
    }

    @Test
    public void aStaleTokenSignsTheUserOut() {
        SharedPreferencesUtils sp = BaseHelper.getSp(RuntimeEnvironment.getApplication());
        sp.setParam("token", "stale");
        sp.setParam("userName", "someone");
        send(FastUrl.getSystemSum(), "type", "1");
        assertEquals(403, ((HttpResult<?>) seen.get(0)).getCode());
        assertEquals("", sp.getParam("token", ""));
        assertEquals("", sp.getParam("userName", ""));
    }
}
