/*
 * Hosts the app's four-slot bottom menu and shows one fragment at a time in the rL_show container.
 * Every tab choice goes through selectTab, whether it comes from a menu click, from init or from a
 * MessageEvent on EventBus. selectTab records currentTab at once and posts a message. tabHandler
 * then calls showFragment, which replaces the container's fragment and restyles the menu and
 * status bar. The activity also forwards activity results to the share SDK, requests runtime
 * permissions on Android M and later, logs local broadcasts, and makes back exit only when pressed
 * twice.
 */
package com.mobile.myzx.ui.main;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActionBar;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mobile.myzx.R;
import com.mobile.myzx.base.BaseApplicition;
import com.mobile.myzx.enity.MainVideoIntent;
import com.mobile.myzx.enity.MessageEvent;
import com.mobile.myzx.ui.home.homeFragment.home_fag;
import com.mobile.myzx.ui.microview.microviewFrg.microview_fag;
import com.mobile.myzx.ui.mine.mineFragment.mineFragment;
import com.mobile.myzx.utils.LogUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;

import unnamed.AppExitHelper;
import unnamed.DebugLog;
import unnamed.StatusBarUtil;

/**
 * Description：Main主页面
 */
public class MainActivity extends FragmentActivity{

    /**
     * Static handle set in onCreate; handleBackPress uses it as the Toast context.
     */
    public static MainActivity instance = null;

    /**
     * Request code passed to requestPermissions with the batch built in
     * requestRequiredPermissions.
     */
    private final int permissionRequestCode = 127;
    private String pendingPermissionMessage;

    //底部Tab菜单集合
    private ImageView menuIcons[] = new ImageView[4];
    private TextView menuTexts[] = new TextView[4];
    private LinearLayout menuLayouts[] = new LinearLayout[4];

    /**
     * The five arrays here line up with tab numbers 0 to 3. Slot i holds tab i's layout, icon and
     * text ids and its checked and unchecked icons, and init and updateMenuState walk them by the
     * same index.
     */
    private int menuLayoutIds[] = {R.id.ll_menu_0, R.id.ll_menu_1, R.id.ll_menu_2, R.id.ll_menu_3};
    private int menuIconIds[] = {R.id.iV_menu_0, R.id.iV_menu_1, R.id.iV_menu_2, R.id.iV_menu_3};
    private int menuTextIds[] = {R.id.tv_main_0, R.id.tv_main_1, R.id.tv_main_2, R.id.tv_main_3};
    private int menuCheckedIconIds[] = {R.mipmap.index_home_ckecked, R.mipmap.index_microview_checked,
            R.mipmap.index_short_video_cheched, R.mipmap.index_mine_checked};
    private int menuUncheckedIconIds[] = {R.mipmap.index_home, R.mipmap.index_microview,
            R.mipmap.index_short_video, R.mipmap.index_mine};

    /**
     * Maps a tapped menu layout to its tab index by view id; init attaches it to every menu
     * layout.
     */
    private View.OnClickListener menuClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_menu_0:  //首页
                    selectTab(0);
                    break;
                case R.id.ll_menu_1: //微视
                    selectTab(1);
                    break;
                case R.id.ll_menu_3: //我的
                    selectTab(3);
                    break;
            }
        }
    };

    /**
     * Index of the most recently requested tab, -1 until init calls selectTab(0). updateMenuState
     * indexes the menu arrays with it, so it must already hold a value from 0 to 3 when a fragment
     * is shown.
     */
    private int currentTab = -1;
    /**
     * Created while the activity is constructed, so it handles messages on that thread's looper
     * (the main thread), where the fragment transactions and view updates run.
     */
    @SuppressLint("HandlerLeak")
    private Handler tabHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // A swap queued just before the activity began finishing is dropped rather than
            // committed.
            if (isFinishing()) {
                return;
            }

            switch (msg.what) {
                // 225 is the what code that selectTab posts; arg1 carries the tab index to show.
                case 225:
                    showFragment(msg.arg1);
                    break;
            }
        }
    };
    //homefragment
    private home_fag homeFragment = null;
    //微视fragment
    private microview_fag microviewFragment;
    //我的fragment
    private mineFragment mineFragment = null;
    //片管理器
    private FragmentManager fragmentManager = getSupportFragmentManager();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_main);
        instance = this;

        ActionBar abar = getActionBar();
        if (abar != null) {
            abar.hide();
        }

        // init registers with EventBus, finds the menu views and attaches the click listener,
        // shows tab 0, requests permissions, then registers the broadcast receiver. The views must
        // be found before selectTab so that updateMenuState has them when the posted swap runs.
        init();
    }

    /**
     * 初始化页面
     */
    public void init(){
        // 初始化Eventbus
        EventBus.getDefault().register(this);

        //初始化菜单
        for (int i = 0; i < menuIcons.length; i++) {
            menuIcons[i] = (ImageView) findViewById(menuIconIds[i]);
            menuTexts[i] = (TextView) findViewById(menuTextIds[i]);
            menuLayouts[i] = (LinearLayout) findViewById(menuLayoutIds[i]);
            menuLayouts[i].setOnClickListener(menuClickListener);
        }

        //默认显示首页
        selectTab(0);

        //申请权限
        requestRequiredPermissions();

        //注册消息广播接收器
        registerMessageReceiver();
    }

    /**
     * Static, set in onResume and cleared in onPause, so it reads true only while this activity is
     * in the foreground.
     */
    public static boolean isResumed = false;
    /**
     * A local broadcast must carry this action for MessageReceiver to log it; EXTRA_MESSAGE and
     * EXTRA_EXTRAS name its string extras.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.mobile.myzx.MESSAGE_RECEIVED_ACTION";
    public static final String EXTRA_MESSAGE = "message";
    public static final String EXTRA_EXTRAS = "extras";
    private static MessageReceiver messageReceiver;
    LocalBroadcastManager localBroadcastManager;

    /**
     * 注册消息广播接收器
     */
    public void registerMessageReceiver(){
        // Uses the application-wide LocalBroadcastManager, so only broadcasts sent inside this app
        // reach the receiver. onDestroy unregisters this same receiver instance.
        localBroadcastManager = LocalBroadcastManager.getInstance(BaseApplicition.getInstance());
        messageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(1000);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        localBroadcastManager.registerReceiver(messageReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing both registrations here stops a destroyed activity from getting broadcasts or
        // MessageEvents and from staying referenced by EventBus.
        localBroadcastManager.unregisterReceiver(messageReceiver);

        EventBus.getDefault().unregister(this);
    }

    /**
     * Description：接收消息广播
     */
    public class MessageReceiver  extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent){
            try {
                // Any other action is ignored. For a message "hi", the logged text is "message :
                // hi" followed by a newline.
                if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                    String message = intent.getStringExtra(EXTRA_MESSAGE);
                    String extras = intent.getStringExtra(EXTRA_EXTRAS);
                    StringBuilder showMsg = new StringBuilder();
                    showMsg.append(EXTRA_MESSAGE + " : " + message + "\n");

                    DebugLog.log("" + showMsg.toString());
                }
            } catch (Exception e){
                // An Exception while reading or logging is logged by its message and does not
                // escape onReceive.
                LogUtil.log(e.getMessage());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets the share SDK deliver the results of flows it started from
        // this activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Runtime permissions exist only from Android M, so below that this does nothing. It collects
     * still-needed permissions into one list and requests them all in a single call with code 127,
     * making no request when the list is empty. Example: fine location denied, and storage denied
     * with no rationale due, gives [ACCESS_FINE_LOCATION, WRITE_EXTERNAL_STORAGE].
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void requestRequiredPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            ArrayList<String> permissionArray = new ArrayList<String>();

            if (checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissionArray.add(android.Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if (checkSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissionArray.add(android.Manifest.permission.ACCESS_COARSE_LOCATION);
            }

            // Storage and phone state go through checkPermission, which adds them to the list only
            // when they are denied with no rationale to show; a true result appends a line to
            // pendingPermissionMessage.
            if (checkPermission(permissionArray, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                pendingPermissionMessage += "Manifest.permission.WRITE_EXTERNAL_STORAGE Deny \n";
            }

            if (checkPermission(permissionArray, android.Manifest.permission.READ_PHONE_STATE)) {
                pendingPermissionMessage += "Manifest.permission.READ_PHONE_STATE Deny \n";
            }

            if (permissionArray.size() > 0) {
                requestPermissions(permissionArray.toArray(new String[permissionArray.size()]), permissionRequestCode);
            }
        }
    }

    /**
     * Returns false and adds the permission to the list only when it is denied and
     * shouldShowRequestPermissionRationale is false. A granted permission, or a denied one with a
     * rationale due, returns true and leaves the list unchanged.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private boolean checkPermission(ArrayList<String> permissionArray, String permission) {
        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            if (shouldShowRequestPermissionRationale(permission)) {
                return true;
            } else {
                permissionArray.add(permission);
                return false;
            }
        }
        return true;
    }

    /**
     * Description：tab页的菜单样式设置
     * @param index
     */
    private void applyTabStyle(int index) {
        // updateMenuState highlights currentTab, not index; index only decides the status bar
        // handling below.
        updateMenuState();

        // Lets the window content extend under the status bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        if (index != 3) {
            // Every tab except 3 gets a fully transparent status bar, so the content drawn under
            // it shows through; tab 3 keeps whatever color was set before.
            StatusBarUtil.setStatusBarColor(this, Color.parseColor("#00000000"), true);
        }
    }

    /**
     * Resets all four slots to the unchecked icon and the soft_text color, then marks only
     * currentTab as checked, so exactly one slot looks selected after each call.
     */
    private void updateMenuState() {
        for (int i = 0; i < menuLayouts.length; i++) {
            menuIcons[i].setImageResource(menuUncheckedIconIds[i]);
            menuTexts[i].setTextColor(getResources().getColor(R.color.soft_text));
        }
        menuIcons[currentTab].setImageResource(menuCheckedIconIds[currentTab]);
        menuTexts[currentTab].setTextColor(getResources().getColor(R.color.home_item_select));
    }

    /**
     * Description：去选择其中一个tab
     */
    public void selectTab(int index) {
        // currentTab changes now, but the fragment swap and menu restyle run later, when
        // tabHandler handles the message after the caller returns. For the selectTab(0) in init,
        // that is after onCreate completes.
        currentTab = index;
        Message msg = Message.obtain();
        msg.what = 225;
        msg.arg1 = index;
        tabHandler.sendMessage(msg);
    }

    /**
     * Description：收到消息事件时切换到微视tab
     */
    @Subscribe
    public void onEventMainThread(MessageEvent event) {
        // Any MessageEvent, whatever it carries, switches to tab 1.
        selectTab(1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResumed = true;
        // MobclickAgent.onResume and onPause are called in pairs around the period the activity is
        // in the foreground.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResumed = false;
        MobclickAgent.onPause(this);
    }

    /**
     * Description：TAB切换，展示fragment
     */
    private void showFragment(int index) {
        // Each tab's fragment is created on first use and reused afterwards. The replace runs only
        // when that fragment is not added, not visible and not being removed, so choosing the tab
        // already on screen commits nothing and leaves the styling untouched.
        // commitAllowingStateLoss lets the swap commit even after state was saved, but then the
        // change is not restored.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Fade in for the incoming fragment, fade out for the one it replaces.
        fragmentTransaction.setCustomAnimations(R.anim.my_abc_fade_in, R.anim.my_abc_fade_out);
        switch (index) {
            case 0: //首页
                if (homeFragment == null) {
                    homeFragment = new home_fag();
                }

                if (!homeFragment.isAdded() && !homeFragment.isVisible() && !homeFragment.isRemoving()) {
                    fragmentTransaction.replace(R.id.rL_show, homeFragment, homeFragment.getClass().getName())
                            .commitAllowingStateLoss();
                    // Only "not 3" matters for this argument, so tab 0 gets the transparent status
                    // bar.
                    applyTabStyle(1);
                }
                break;
            case 1: //微视
                if (microviewFragment == null) {
                    microviewFragment = new microview_fag();
                }
                if (!microviewFragment.isAdded() && !microviewFragment.isVisible() && !microviewFragment.isRemoving()) {
                    fragmentTransaction.replace(R.id.rL_show, microviewFragment, microviewFragment.getClass().getName())
                            .commitAllowingStateLoss();
                    applyTabStyle(1);
                }
                break;
            // Index 2 has no fragment of its own and falls through to show the mine fragment, as
            // index 3 does.
            case 2: //短剧
            case 3: //我的
                if (mineFragment == null) {
                    mineFragment = new mineFragment();
                }

                if (!mineFragment.isAdded() && !mineFragment.isVisible() && !mineFragment.isRemoving()) {
                    fragmentTransaction.replace(R.id.rL_show, mineFragment, mineFragment.getClass().getName())
                            .commitAllowingStateLoss();
                    applyTabStyle(3);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Time in ms of the last back press that showed the exit toast; starting at 0 makes the first
     * press always show it.
     */
    private long lastBackPressTime = 0;

    /**
     * Returning true for KEYCODE_BACK without calling super keeps the superclass's key-up back
     * handling from running; other keys go to super.
     */
    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                handleBackPress();
                return true;
            default:
                break;
        }
        return super.onKeyUp(keyCode, event);
    }

    private void handleBackPress(){

        // Each back press through this path first posts a MainVideoIntent to EventBus, before the
        // intercept check, so subscribers see it even when the press does nothing else.
        MainVideoIntent mainVideoIntentIntent = new MainVideoIntent("123");
        EventBus.getDefault().post(mainVideoIntentIntent);

        // 回退事件已被处理时，不执行Activity的回退事件
        if(AppExitHelper.interceptBackPress(this)) {
            return;
        }

        // 双击退出程序
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            // Example: with the last toast at 10000 ms, a press at 11500 ms is 1500 ms later, not
            // over 2000, so finish runs. A press at 12500 ms would show the toast again and
            // restart the window.
            Toast.makeText(instance, "再按一次退出程序", Toast.LENGTH_SHORT).show();

            lastBackPressTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    /**
     * Reached when back arrives through the framework's onBackPressed rather than through onKeyUp.
     * It posts its own MainVideoIntent, then runs the default back behavior.
     */
    @Override
    public void onBackPressed() {
        MainVideoIntent mainVideoIntentIntent = new MainVideoIntent("22");

        EventBus.getDefault().post(mainVideoIntentIntent);
        super.onBackPressed();
    }
}
