package com.mobile.myzx.consultation;

import static com.mobile.myzx.AppTestSupport.visibleTexts;
import static com.mobile.myzx.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mobile.myzx.AppTestSupport;
import com.mobile.myzx.me.MeOrderActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class ConsultationTest {
    private static String base;
    private static int phones;

    @BeforeClass
    public static void server() {
        base = AppTestSupport.startServer();
    }

    @Test
    public void explore() {
        String token = AppTestSupport.logIn(phone());
        String oid = textOrder(token);
        Activity a = Robolectric.buildActivity(MeOrderActivity.class).setup().get();
        waitFor(() -> visibleTexts(a.getWindow().getDecorView()).contains("待支付"));
        System.out.println(visibleTexts(a.getWindow().getDecorView()));
    }

    private static String phone() {
        return "1391100" + String.format("%04d", ++phones);
    }

    static String textOrder(String token) {
        String pid = api(token, "patient/create", "uname", "张三", "sex", "1", "birthdate", "1990-01-01", "relation_type", "1")
                .getAsJsonObject("data").get("id").getAsString();
        return api(token, "visit/createorder", "doctor_id", "101", "patient_id", pid, "desc", "头痛三天", "type", "1")
                .getAsJsonObject("data").get("id").getAsString();
    }

    static JsonObject api(String token, String path, String... kv) {
        try {
            StringBuilder body = new StringBuilder("token=" + token);
            for (int i = 0; i < kv.length; i += 2) {
                body.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(base + "apps/" + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                in.transferTo(buf);
                return JsonParser.parseString(buf.toString("UTF-8")).getAsJsonObject();
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
