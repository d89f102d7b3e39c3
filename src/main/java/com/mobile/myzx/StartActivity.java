/*
 * Splash screen that forwards to MainActivity about a second after initView, or at once when its
 * text is tapped, and sets two tutorial flags along the way. When it is launched from the launcher
 * on top of an existing task, it closes itself instead.
 */
package com.mobile.myzx;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mobile.myzx.base.MyActivity;
import com.mobile.myzx.help.BaseHelper;
import com.mobile.myzx.help.SharedPreferencesUtils;

public class StartActivity extends MyActivity {
    private static final String TAG = "StartActivity";
    @BindView(R.id.welcome_text)
    TextView welcomeText;
    /**
     * Counts down once per handler tick. The first tick takes it from 2 to 1, which opens the main
     * page.
     */
    private int time = 2;
    private SharedPreferencesUtils sp;
    private SharedPreferencesUtils sharedPreferencesUtils;

    @Override
    protected void initLayout() {
        // The theme and a null window background are applied before the base initLayout runs.
        setTheme(R.style.AppTheme);
        getWindow().setBackgroundDrawable(null);
        super.initLayout();
    }

    /**
     * Built with the no-argument constructor during field setup, so it posts to the thread that
     * created the activity. Each tick reschedules itself one second later.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            time--;
            if (time == 1) {
                handler.removeMessages(1);
                openMainPage();
            }
            handler.sendEmptyMessageDelayed(1, 1000);
        }
    };

    @Override
    public void initView() {
        handler.sendEmptyMessageDelayed(1, 1000);
        sp = BaseHelper.getSp(this);
        sharedPreferencesUtils = new SharedPreferencesUtils(this, "isShowTutorial");
        String isQuizAct = (String) sharedPreferencesUtils.getParam("isQuizAct", "");
        String isArticleAct = (String) sharedPreferencesUtils.getParam("isArticleAct", "");
        // Any stored value other than "2", including the empty default on a first launch, becomes
        // "1", while "2" is kept. The next flag follows the same rule.
        if (!isQuizAct.equals("2")) {
            sharedPreferencesUtils.setParam("isQuizAct", "1");
        }
        if (!isArticleAct.equals("2")) {
            sharedPreferencesUtils.setParam("isArticleAct", "1");
        }
    }

    @Override
    protected void initData() {
        //判断app是哪启动的
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action.equals(Intent.ACTION_MAIN)) {
                finish();
            }
        }

    }

    @Override
    @OnClick(R.id.welcome_text)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.welcome_text:
                openMainPage();
                // Setting time to 0 makes a later tick count down to -1, not 1, so the main page
                // is not opened twice.
                time = 0;
                break;
        }
    }

    /*跳转主页*/
    public void openMainPage() {
        Intent intent = new Intent(StartActivity.this, MainActivity.class);
        // Extras are copied only when a push target id is present, so a launch from a push hands
        // its data on to MainActivity.
        if (getIntent().hasExtra("push_home_targetid")) {
            intent.putExtras(getIntent());
        }
        startActivity(intent);
        // Finishing removes the splash from the back stack.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The ticks end with the screen.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_welcome;
    }
}
