package com.mobile.myzx.order;

import static com.mobile.myzx.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mobile.myzx.AppTestSupport;
import com.mobile.myzx.R;
import com.mobile.myzx.home.HomeInquiryAct;
import com.mobile.myzx.home.HomeOrderPay;
import com.mobile.myzx.me.MeHealthRecordsActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    private static String base;
    private static int phones;

    @BeforeClass
    public static void server() {
        base = AppTestSupport.startServer();
    }

    @Test
    public void quickTextInquiryCreatesAnOrderAndOpensPayment() throws Exception {
        String token = AppTestSupport.logIn("1390000" + String.format("%04d", ++phones));
        post("apps/patient/create", "token", token, "uname", "张三", "sex", "1", "relation_type", "2", "birthdate", "1990-01-01");
        Intent start = new Intent().putExtra("type", "1").putExtra("inquiryType", "2");
        HomeInquiryAct act = Robolectric.buildActivity(HomeInquiryAct.class, start.setClassName("com.mobile.myzx", HomeInquiryAct.class.getName())).setup().get();
        RecyclerView prices = act.findViewById(R.id.home_inquiry_price_rv);
        waitFor(() -> prices.getAdapter().getItemCount() == 3);
        System.out.println("TEXTS " + AppTestSupport.visibleTexts(act.getWindow().getDecorView()));
        ((EditText) act.findViewById(R.id.home_inquiry_content)).setText("头痛三天，伴有低烧，夜里咳嗽");
        act.findViewById(R.id.home_inquiry_select).performClick();
        Intent pick = shadowOf(act).getNextStartedActivity();
        Activity records = Robolectric.buildActivity(MeHealthRecordsActivity.class, pick).setup().get();
        RecyclerView list = records.findViewById(R.id.me_archives_rv);
        waitFor(() -> list.getChildCount() > 0);
        list.getChildAt(0).findViewById(R.id.me_head_records_layout).performClick();
        shadowOf(act).receiveResult(pick, shadowOf(records).getResultCode(), shadowOf(records).getResultIntent());
        System.out.println("TEXTS " + AppTestSupport.visibleTexts(act.getWindow().getDecorView()));
        act.findViewById(R.id.home_inquiry_btn).performClick();
        waitFor(act::isFinishing);
        Intent pay = shadowOf(act).getNextStartedActivity();
        System.out.println("PAY " + pay.getExtras());
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
    }

    private static JsonObject post(String path, String... kv) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return JsonParser.parseString(s.next()).getAsJsonObject();
        }
    }
}
