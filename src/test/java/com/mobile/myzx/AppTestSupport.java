package com.mobile.myzx;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mobile.myzx.help.BaseHelper;
import com.mobile.myzx.help.VerifyCodeView;
import com.mobile.myzx.http.HttpRequest;
import com.mobile.myzx.me.LoginActivity;
import com.mobile.myzx.server.StandInServer;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Starts the server stand-in once, points the app's settings at it, and waits for replies on the main looper. */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    public static String startServer() {
        try {
            // ButterKnife re-enables clicks by a main-looper post, which a test that ends right after a click never runs
            resetRetrofit();
            if (Looper.getMainLooper() != null) {
                Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
                enabled.setAccessible(true);
                enabled.setBoolean(null, true);
            }
            String base = StandInServer.start();
            System.setProperty("myzx.base_url", base + "apps/");
            System.setProperty("myzx.new_base_url", base);
            System.setProperty("myzx.img_url", base + "img/");
            System.setProperty("myzx.img_cdn_url", base + "img/");
            System.setProperty("myzx.public_key", StandInServer.publicKey());
            return base;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Logs in through the app's own sign-in screen with the SMS code the server stand-in issued; returns the token. */
    public static String logIn(String phone) {
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = screen.get();
        ((EditText) login.findViewById(R.id.ed_username)).setText(phone);
        ((CheckBox) login.findViewById(R.id.login_check)).setChecked(true);
        login.findViewById(R.id.login_btn_layout).performClick();
        waitFor(() -> StandInServer.smsCode(phone) != null);
        VerifyCodeView code = login.findViewById(R.id.verify_code_view);
        waitFor(code::isShown);
        for (int i = 0; i < code.getChildCount(); i++) {
            if (code.getChildAt(i) instanceof EditText) {
                ((EditText) code.getChildAt(i)).setText(StandInServer.smsCode(phone));
            }
        }
        waitFor(login::isFinishing);
        // the finished screen is destroyed as the system would, which ends its code countdown's timer thread
        screen.pause().stop().destroy();
        resetRetrofit();
        return (String) BaseHelper.getSp(RuntimeEnvironment.getApplication()).getParam("token", "");
    }

    /** Retrofit's client is made once and its interceptor keeps the settings of the Application it met first. */
    public static void resetRetrofit() {
        try {
            Field api = HttpRequest.class.getDeclaredField("apiService");
            api.setAccessible(true);
            api.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds (replies come from OkHttp's threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        } while (System.currentTimeMillis() < end);
        throw new AssertionError("timed out waiting");
    }

    /** The texts of the shown TextViews under the view, in layout order. */
    public static List<String> visibleTexts(View view) {
        return texts(view, false);
    }

    /** The same, leaving out views laid out off the screen (other pages of a pager, a refresh header). */
    public static List<String> texts(View view, boolean onScreen) {
        List<String> texts = new ArrayList<>();
        collect(view, texts, onScreen);
        return texts;
    }

    private static void collect(View view, List<String> texts, boolean onScreen) {
        if (!view.isShown() || onScreen && !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts, onScreen);
            }
        }
    }
}
