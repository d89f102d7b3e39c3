package com.mobile.myzx.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/** The SMS login the sign-in screen rests on, over real HTTP: an issued code logs in, a wrong one is refused. */
public class StandInServerTest {
    private static String base;

    @BeforeClass
    public static void startServer() throws Exception {
        base = StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void loginWithTheIssuedCodeSucceedsAndAWrongCodeIsRefused() throws Exception {
        String phone = "13712345678";
        assertEquals(200, post("apps/user/sendMsg", "mobile", phone, "type", "1").get("code").getAsInt());
        String code = StandInServer.smsCode(phone);
        assertNotNull(code);
        String wrong = code.equals("0000") ? "1111" : "0000";

        JsonObject refused = post("apps/user/login", "account", phone, "code", wrong, "type", "2");
        assertEquals(400, refused.get("code").getAsInt());
        assertEquals("验证码错误", refused.get("msg").getAsString());

        JsonObject login = post("apps/user/login", "account", phone, "code", code, "type", "2");
        assertEquals(200, login.get("code").getAsInt());
        JsonObject data = login.getAsJsonObject("data");
        assertEquals(phone, data.getAsJsonObject("user").get("phone").getAsString());
        String token = data.get("token").getAsString();

        JsonObject im = post("apps/user/rongToken", "token", token);
        assertEquals("imtoken-" + data.getAsJsonObject("user").get("uid").getAsString(),
                im.getAsJsonObject("data").get("token").getAsString());
        assertTrue(post("apps/user/login", "account", phone, "code", code, "type", "2").get("code").getAsInt() != 200);
    }

    private static JsonObject post(String path, String... kv) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return JsonParser.parseString(s.next()).getAsJsonObject();
        }
    }
}
