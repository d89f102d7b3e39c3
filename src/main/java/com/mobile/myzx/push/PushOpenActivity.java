package com.mobile.myzx.push;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.mobile.myzx.StartActivity;
import com.mobile.myzx.base.ActivityStackManager;
import com.mobile.myzx.help.FunUtils;
import com.mobile.myzx.home.chat.WaitDoctoRovercharge;

import io.rong.push.RongPushClient;

import java.util.Objects;
import java.util.Set;

import org.json.JSONObject;

public class PushOpenActivity extends Activity {
    private final String TAG = "PushActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri data = getIntent().getData();//获取启动该activity intent数据 注 系统会自行判断获取
        Log.d(TAG, "onCreate: pushUri=" + data);
        if (getIntent().getExtras() != null) {
            Set<String> keys = getIntent().getExtras().keySet();
            for (String key : keys) {
                Log.d(TAG, "onCreate: key=" + key);
                Log.d(TAG, "onCreate: value=" + getIntent().getExtras().get(key));
            }
        }

        //融云会话链接（非推送打开）跳转群聊页面，其余情况进入启动页
        if (data != null && data.getScheme() != null && data.getAuthority() != null && data.getPath() != null
                && data.getQueryParameter("isFromPush") != null && Objects.equals(data.getQueryParameter("isFromPush"), "false")
                && data.getScheme().equals("rong") && data.getAuthority().equals(getPackageName())) {
            if (data.getQueryParameter("targetId") != null) {
                if (data.getPath().equals("/conversation/group")) {
                    // When the top activity is a WaitDoctoRovercharge, the chat opens only if
                    // targetId does not contain that screen's orderId extra, so a link for the
                    // order already on screen is dropped. A null top activity passes this test but
                    // fails the inner one, so nothing opens.
                    if (ActivityStackManager.getInstance().getTopActivity() == null ||
                            ActivityStackManager.getInstance().getTopActivity() instanceof WaitDoctoRovercharge) {
                        if (ActivityStackManager.getInstance().getTopActivity() instanceof WaitDoctoRovercharge && !Objects.requireNonNull(data.getQueryParameter("targetId")).contains(ActivityStackManager.getInstance().getTopActivity().getIntent().getStringExtra("orderId"))) {
                            FunUtils.startToChat(this, data.getQueryParameter("targetId"));
                        }
                    } else {
                        FunUtils.startToChat(this, data.getQueryParameter("targetId"));
                    }

                }
            }
        } else {
            // getTargetId may return null, and the extra is then put holding null.
            Intent intent = new Intent(this, StartActivity.class);
            intent.putExtra("push_home_targetid", getTargetId());
            startActivity(intent);
        }
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * 推送targetId解析
     */
    private String getTargetId() {
        // Reads the "options" JSON extra and returns rc.targetId. A missing extra, malformed JSON,
        // no "rc" key or an "rc" object without "id" all end in null, because every failure is
        // caught below.
        try {
            String options = getIntent().getStringExtra("options");
            Log.d(TAG, "getTargetId: 1111111111111111  options=" + options);
            JSONObject json = new JSONObject(options);
            if (json.has("appData")) {
                String appData = json.getString("appData");
                Log.d(TAG, "pushData:" + appData);
            }

            if (json.has("rc")) {
                String rc = json.getString("rc");
                JSONObject rcObject = new JSONObject(rc);
                String targetId = rcObject.getString("targetId");
                String pushId = rcObject.getString("id");
                if (!TextUtils.isEmpty(pushId)) {
                    RongPushClient.recordNotificationEvent(pushId);
                    Log.d(TAG, "pushId:" + pushId);
                }

                if (rcObject.has("ext") && rcObject.getJSONObject("ext") != null) {
                    //如果有添加ext 需要自己继续解析
                    Log.d(TAG, "ext:" + rcObject.getJSONObject("ext").toString());
                }
                return targetId;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
