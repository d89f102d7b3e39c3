/*
 * Robolectric tests that drive the app's personal-area screens against the local HTTP server that
 * AppTestSupport starts once for the class. The screens covered are login, profile, phone change,
 * settings, clause pages, patient records and feedback. Tests open activities through open(),
 * which records each controller so closeScreens can end them after the test. Outcomes are then
 * checked in three ways: server() posts form requests straight to the server, stored() reads the
 * app's saved preferences, and StandInServer's static accessors expose the SMS codes and feedback
 * it holds. Because the server and its data outlive each test, every test that logs in uses its
 * own phone number.
 */
package com.mobile.myzx.me;

import static com.mobile.myzx.AppTestSupport.logIn;
import static com.mobile.myzx.AppTestSupport.visibleTexts;
import static com.mobile.myzx.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mobile.myzx.AppTestSupport;
import com.mobile.myzx.MainActivity;
import com.mobile.myzx.R;
import com.mobile.myzx.help.BaseHelper;
import com.mobile.myzx.help.VerifyCodeView;
import com.mobile.myzx.order.MedicineOrderActivity;
import com.mobile.myzx.order.ReceivingAddressActivity;
import com.mobile.myzx.server.StandInServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MeTabTest {
    /**
     * Server root returned by startServer; paths such as "apps/..." and "clause/1.html" are
     * appended to it directly.
     */
    private static String base;
    /**
     * Controllers of the activities the current test opened, held statically and emptied after
     * every test.
     */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * Runs once per class, so every test shares one server and the users and records it keeps.
     */
    @BeforeClass
    public static void server() {
        base = AppTestSupport.startServer();
    }

    /**
     * Posts a form to base + "apps/" + path with the token first, then the pairs as key/value in
     * turn. For example, ("patient/lists", t, "p", "1", "limit", "10") sends
     * "token=t&p=1&limit=10". An odd number of pairs makes pairs[i + 1] go out of bounds. Returns
     * the raw response body.
     */
    private static String server(String path, String token, String... pairs) throws Exception {
        StringBuilder form = new StringBuilder("token=" + token);
        for (int i = 0; i < pairs.length; i += 2) {
            // Only the values are URL-encoded; the token and keys are appended as given.
            form.append('&').append(pairs[i]).append('=').append(URLEncoder.encode(pairs[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(base + "apps/" + path).openConnection();
        // With output enabled and a body written, HttpURLConnection sends the request as a POST.
        c.setDoOutput(true);
        c.getOutputStream().write(form.toString().getBytes(StandardCharsets.UTF_8));
        // getInputStream throws IOException on an HTTP error status, so a failed request fails the
        // calling test rather than returning a body.
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Reads a string preference with "" as the default, so an absent key and a cleared key both
     * read as "", which is what the logout assertions compare against.
     */
    private static String stored(String key) {
        return (String) BaseHelper.getSp(RuntimeEnvironment.getApplication()).getParam(key, "");
    }

    private static void toastIs(String text) {
        // The expected text is the receiver of equals, so polling before any toast exists (a null
        // latest toast) simply keeps waiting.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String started(Activity from) {
        // Takes the next queued start, so each call consumes one intent. Returns null when nothing
        // was started, which is the expected result for the watch-history button.
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume, so its views are ready when
        // this returns.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        opened.add(screen);
        return screen.get();
    }

    /** The screens a test opened end with it, as the system would end them, with their code countdowns' timer threads. */
    @After
    public void closeScreens() {
        // Runs the lifecycle in system order so each screen's onPause/onStop/onDestroy run before
        // the next test.
        for (ActivityController<?> screen : opened) screen.pause().stop().destroy();
        opened.clear();
    }

    /** Clicks and idles: butterknife takes one click per main-looper turn. */
    private static void click(View view) {
        view.performClick();
        waitFor(() -> true);
    }

    private static void enterCode(LoginActivity login, String code) {
        // Child 1 of the code view is taken as the EditText that receives the code; setting its
        // text alone is what triggers verification in the login tests.
        VerifyCodeView view = login.findViewById(R.id.verify_code_view);
        ((EditText) view.getChildAt(1)).setText(code);
    }

    @Test
    public void meTabShowsTheUserAndOpensEachEntryBehindTheLoginCheck() {
        // The "maim_home_action_tag" value 3 is what brings MainActivity up on the tab holding
        // textUserName and the me buttons.
        Intent tab = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("maim_home_action_tag", 3);
        MainActivity main = open(MainActivity.class, tab);
        // With no login, the name field shows the login/register prompt instead of a user.
        assertEquals("点击登录/注册", ((TextView) main.findViewById(R.id.textUserName)).getText().toString());
        click(main.findViewById(R.id.buttonMePatients));
        // The patients entry sits behind the login check: logged out, it starts LoginActivity and
        // passes tag 2 along.
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(2, login.getIntExtra("maim_home_action_tag", 0));
        // Settings has no login check and opens directly.
        click(main.findViewById(R.id.buttonMeSettings));
        assertEquals(MeSettingActivity.class.getName(), started(main));

        logIn("13711110001");
        // Drops the intents left over from the logged-out run, so started() only sees what the new
        // MainActivity starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        main = open(MainActivity.class, tab);
        // The phone shows with its middle four digits masked: 13711110001 becomes 137****0001.
        assertEquals("137****0001", ((TextView) main.findViewById(R.id.textUserName)).getText().toString());
        // This array and the opens array are parallel. The null last entry means the watch-history
        // button starts no activity at all.
        int[] buttons = {R.id.buttonMeProfile, R.id.buttonMeOrders, R.id.buttonMeAddress, R.id.buttonMeInquiryRecords,
                R.id.buttonMeFollowingDoctors, R.id.buttonMeWatchHistory};
        Class<?>[] opens = {MeUserMsg.class, MedicineOrderActivity.class, ReceivingAddressActivity.class,
                MeOrderActivity.class, MeFocusActivity.class, null};
        for (int i = 0; i < buttons.length; i++) {
            click(main.findViewById(buttons[i]));
            assertEquals(opens[i] == null ? null : opens[i].getName(), started(main));
        }
        click(main.findViewById(R.id.buttonMePatients));
        // Logged in, the patients entry opens the record list with activityType "2", the list mode
        // the records tests use for managing entries.
        assertEquals("2", shadowOf(main).getNextStartedActivity().getStringExtra("activityType"));
    }

    @Test
    public void loginRefusesABadPhoneAnUncheckedAgreementAndAWrongCode() {
        LoginActivity login = open(LoginActivity.class, null);
        EditText phone = login.findViewById(R.id.ed_username);
        // A seven-digit number is rejected before any SMS is requested; the assertNull below shows
        // no code went out while the agreement was also unchecked.
        phone.setText("1371111");
        click(login.findViewById(R.id.login_btn_layout));
        toastIs("请填写正确的手机号");
        phone.setText("13711110002");
        click(login.findViewById(R.id.login_btn_layout));
        toastIs("请勾选我已阅读并同意");
        assertNull(StandInServer.smsCode("13711110002"));

        click(login.findViewById(R.id.login_fuwu));
        // The two clause links pass types "4" and "1"; the settings test shows these are the
        // numbers in the clause page file names.
        assertEquals("4", shadowOf(login).getNextStartedActivity().getStringExtra("webinfo_data_info"));
        click(login.findViewById(R.id.login_yinsi));
        assertEquals("1", shadowOf(login).getNextStartedActivity().getStringExtra("webinfo_data_info"));

        click(login.findViewById(R.id.login_check));
        click(login.findViewById(R.id.login_btn_layout));
        // The code view only appears once the SMS request succeeds, after the agreement box is
        // ticked.
        waitFor(() -> login.findViewById(R.id.verify_code_view).isShown());
        String code = StandInServer.smsCode("13711110002");
        // Picks a code sure to differ from the real one: "1111" if the server sent "0000",
        // otherwise "0000".
        enterCode(login, code.equals("0000") ? "1111" : "0000");
        toastIs("验证码错误");
        assertFalse(login.isFinishing());
        // A rejected code leaves no token behind and keeps the login screen open.
        assertEquals("", stored("token"));
        enterCode(login, "");
        enterCode(login, code);
        // A correct code finishes the screen, returns to MainActivity and stores the phone and a
        // non-empty token.
        waitFor(login::isFinishing);
        assertEquals(MainActivity.class.getName(), started(login));
        assertEquals("13711110002", stored("phone"));
        assertTrue(stored("token").length() > 0);
    }

    @Test
    public void profileShowsTheUserAndCancellingTheAccountDeletesIt() throws Exception {
        // The token is kept so the server can be asked afterwards whether it still accepts it.
        String token = logIn("13711110003");
        MeUserMsg profile = open(MeUserMsg.class, null);
        // The profile shows the default user name built from the last four digits, along with the
        // masked phone.
        assertTrue(visibleTexts(profile.getWindow().getDecorView()).containsAll(Arrays.asList("用户0003", "137****0003")));
        click(profile.findViewById(R.id.head_right_text));
        assertEquals(MeDeleteUser.class.getName(), started(profile));

        MeDeleteUser delete = open(MeDeleteUser.class, null);
        click(delete.findViewById(R.id.me_delect_btn));
        // Cancelling the account clears the stored token and returns to MainActivity. The server
        // then answers the old token with code 403.
        toastIs("账户已注销！");
        assertEquals(MainActivity.class.getName(), started(delete));
        assertEquals("", stored("token"));
        assertTrue(server("user/rongToken", token).contains("\"code\":403"));
    }

    @Test
    public void changingThePhoneChecksTheOldPhoneThenBindsTheNewOne() {
        logIn("13711110004");
        String uid = stored("doctorId");
        MSUpdatePhone update = open(MSUpdatePhone.class, null);
        // Step one sends a code to the current number. Typing it in, with no further click, is
        // enough to reveal layout2 and retitle the screen.
        click(update.findViewById(R.id.ms_udpate_btn));
        waitFor(() -> StandInServer.smsCode("13711110004") != null);
        ((EditText) update.findViewById(R.id.ms_udpate_code)).setText(StandInServer.smsCode("13711110004"));
        waitFor(() -> update.findViewById(R.id.layout2).isShown());
        assertEquals("修改绑定手机号", ((TextView) update.findViewById(R.id.head_text)).getText().toString());

        ((EditText) update.findViewById(R.id.ms_update_phone)).setText("13711110005");
        // Step two sends a code to the new number. Confirming it saves the new phone and closes
        // the screen.
        click(update.findViewById(R.id.ms_update_code_btn));
        waitFor(() -> StandInServer.smsCode("13711110005") != null);
        ((EditText) update.findViewById(R.id.ms_update_code)).setText(StandInServer.smsCode("13711110005"));
        click(update.findViewById(R.id.ms_update_btn));
        toastIs("手机号修改成功");
        assertTrue(update.isFinishing());
        assertEquals("13711110005", stored("phone"));
        // Logging in with the new number gives back the same doctorId, so the account was rebound
        // rather than a new one created.
        logIn("13711110005");
        assertEquals(uid, stored("doctorId"));
    }

    @Test
    public void settingsShowTheClausesAndClearTheCacheAndCheckTheVersion() throws Exception {
        // A 2048-byte cache file makes the size show as 2048 / 1024 = 2.00 with unit KB. After
        // cleaning it reads "0.00B" and the file is gone.
        File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[2048]);
        }
        MeSettingActivity settings = open(MeSettingActivity.class, null);
        TextView size = settings.findViewById(R.id.me_setting_clear_text);
        assertEquals("2.00KB", size.getText().toString());
        // No one is logged in here, so the logout row stays hidden.
        assertFalse(settings.findViewById(R.id.me_setting_logout).isShown());
        click(settings.findViewById(R.id.me_setting_clean));
        assertEquals("0.00B", size.getText().toString());
        assertFalse(junk.exists());

        click(settings.findViewById(R.id.rl_setting_updata));
        toastIs(settings.getString(R.string.latest_version));

        click(settings.findViewById(R.id.me_setting_update_phone));
        // The phone-change entry passes settingLogin = true to the screen it starts.
        assertTrue(shadowOf(settings).getNextStartedActivity().getBooleanExtra("settingLogin", false));

        int[] entries = {R.id.me_setting_privacy_policy, R.id.me_setting_service};
        String[] types = {"1", "4"}, titles = {"隐私条款", "服务条款"};
        for (int i = 0; i < 2; i++) {
            click(settings.findViewById(entries[i]));
            // The web screen is opened with the intent settings actually started, so the extras
            // under test come from the app. Type "1" loads base + "clause/1.html" and shows the
            // privacy title; type "4" loads clause/4.html with the service title.
            WebInfoActivity web = open(WebInfoActivity.class, shadowOf(settings).getNextStartedActivity());
            WebView page = web.findViewById(R.id.wv_webinfo);
            String url = base + "clause/" + types[i] + ".html";
            waitFor(() -> url.equals(shadowOf(page).getLastLoadedUrl()));
            assertEquals(titles[i], ((TextView) web.findViewById(R.id.head_text)).getText().toString());
        }
    }

    @Test
    public void logoutDropsTheServerSessionAndTheStoredLogin() throws Exception {
        String token = logIn("13711110006");
        MeSettingActivity settings = open(MeSettingActivity.class, null);
        // Logout is checked the same way as account cancellation: toast, cleared token,
        // MainActivity started, and a 403 from the server for the old token.
        click(settings.findViewById(R.id.me_setting_logout));
        toastIs("退出成功");
        assertEquals("", stored("token"));
        assertEquals(MainActivity.class.getName(), started(settings));
        assertTrue(server("user/rongToken", token).contains("\"code\":403"));
    }

    @Test
    public void aStaleTokenSignsTheUserOutAndOpensTheLogin() {
        // A token the server does not know makes the records request fail. That failure clears
        // token and userName and opens LoginActivity.
        BaseHelper.getSp(RuntimeEnvironment.getApplication()).setParam("token", "stale");
        BaseHelper.getSp(RuntimeEnvironment.getApplication()).setParam("userName", "someone");
        MeHealthRecordsActivity records = open(MeHealthRecordsActivity.class, new Intent().putExtra("activityType", "2"));
        waitFor(() -> stored("token").isEmpty());
        assertEquals("", stored("userName"));
        assertEquals(LoginActivity.class.getName(), started(records));
    }

    @Test
    public void aPageOpenedByItsAddressShowsThatPage() {
        // A direct title and URL are passed instead of a clause type.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebInfoActivity.class)
                .putExtra("webinfo_data_title", "认证").putExtra("webinfo_data_url", base + "clause/4.html");
        WebView page = open(WebInfoActivity.class, intent).findViewById(R.id.wv_webinfo);
        // Turns the looper for 1.5 s of wall time so any delayed error toast would have appeared.
        // The page must load the given URL unchanged and raise no toast.
        for (long end = System.currentTimeMillis() + 1500; System.currentTimeMillis() < end; ) waitFor(() -> true);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(base + "clause/4.html", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void privacyPopupIsShownEvenWhenItsClauseCannotBeFetched() {
        // failNext makes the next clause request fail. The privacy dialog and its confirm button
        // still show.
        StandInServer.failNext("apps/dv2/bbs/get_clause");
        open(MainActivity.class, null);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.buttonConfirm).isShown());
    }

    @Test
    public void privacyPopupShowsTheClauseAtStartUntilAgreed() {
        // A start with no intent shows the privacy dialog loading clause 1.
        open(MainActivity.class, null);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog popup = ShadowDialog.getLatestDialog();
        WebView page = popup.findViewById(R.id.webView);
        assertEquals(base + "clause/1.html", shadowOf(page).getLastLoadedUrl());
        click(popup.findViewById(R.id.buttonConfirm));
        assertFalse(popup.isShowing());
        // reset() clears ShadowDialog's record, so an empty latest dialog after the next start
        // shows the agreement was remembered.
        ShadowDialog.reset();
        open(MainActivity.class, null);
        waitFor(() -> true);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void addingAPatientChecksItsFieldsAndTheListShowsIt() {
        logIn("13711110007");
        MeHealthRecordsActivity records = open(MeHealthRecordsActivity.class,
                new Intent().putExtra("activityType", "2"));
        click(records.findViewById(R.id.me_archives_btn));
        assertEquals(MeAddRecordAct.class.getName(), started(records));

        MeAddRecordAct add = open(MeAddRecordAct.class, null);
        View save = add.findViewById(R.id.head_right_text);
        // Saving checks the fields in this order: relation, name, phone, ID card.
        click(save);
        toastIs("请选择关系");
        click(add.findViewById(R.id.meAddRecord_guanxi));
        // The relation choices open in a PopupWindow, found through the application shadow.
        PopupWindow relations = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(relations.getContentView().findViewById(R.id.ziji));
        click(save);
        toastIs("请填写姓名");
        ((EditText) add.findViewById(R.id.meAddRecord_name)).setText("张三");
        click(add.findViewById(R.id.meAddRecord_sex_rb_nan));
        click(add.findViewById(R.id.meAddRecord_birth));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so (1990, 4, 6) is 6 May 1990, matching the 19900506
        // inside both ID numbers.
        date.updateDate(1990, 4, 6);
        click(date.getButton(DatePickerDialog.BUTTON_POSITIVE));
        ((EditText) add.findViewById(R.id.meAddRecord_phone)).setText("1234");
        click(save);
        toastIs("请填写正确的手机号");
        ((EditText) add.findViewById(R.id.meAddRecord_phone)).setText("13711110007");
        ((EditText) add.findViewById(R.id.meAddRecord_card)).setText("110101199005060011");
        click(save);
        toastIs("请填写正确的身份证号");
        ((EditText) add.findViewById(R.id.meAddRecord_card)).setText("11010119900506001X");
        click(save);
        waitFor(add::isFinishing);

        // A freshly opened list must show the saved patient's name and sex.
        records = open(MeHealthRecordsActivity.class, new Intent().putExtra("activityType", "2"));
        View list = records.findViewById(R.id.me_archives_rv);
        waitFor(() -> visibleTexts(list).contains("张三"));
        assertTrue(visibleTexts(list).contains("男"));
    }

    @Test
    public void aRecordIsDeletedWhileEditingAndPickedForAResult() throws Exception {
        String token = logIn("13711110008");
        for (String name : new String[]{"李四", "王五"}) {
            // Two records are created through the server, so the screen has existing entries to
            // delete and pick.
            server("patient/create", token, "relation", "父母", "relation_type", "3", "uname", name, "sex", "0",
                    "birthdate", "1960-1-1");
        }
        MeHealthRecordsActivity records = open(MeHealthRecordsActivity.class, new Intent().putExtra("activityType", "2"));
        RecyclerView list = records.findViewById(R.id.me_archives_rv);
        waitFor(() -> visibleTexts(list).contains("王五"));
        // head_right_text switches the list into edit mode, where each row shows its delete
        // control.
        click(records.findViewById(R.id.head_right_text));
        // Row 0 is expected to be the first record created; the assertions after the delete check
        // that exactly that name is gone from the list and the server.
        click(list.getChildAt(0).findViewById(R.id.me_head_records_del));
        // In this confirm dialog, btn_neg is the button that goes ahead with the delete.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_neg));
        toastIs("删除成功");
        assertFalse(visibleTexts(list).contains("李四"));
        assertFalse(server("patient/lists", token, "p", "1", "limit", "10").contains("李四"));

        // activityType "1" turns the list into a picker. Tapping a row finishes it with result
        // code 3 and the record's name in the "name" extra.
        MeHealthRecordsActivity pick = open(MeHealthRecordsActivity.class, new Intent().putExtra("activityType", "1"));
        RecyclerView choices = pick.findViewById(R.id.me_archives_rv);
        waitFor(() -> visibleTexts(choices).contains("王五"));
        click(choices.getChildAt(0).findViewById(R.id.me_head_records_layout));
        assertTrue(pick.isFinishing());
        assertEquals(3, shadowOf(pick).getResultCode());
        assertEquals("王五", shadowOf(pick).getResultIntent().getStringExtra("name"));
    }

    @Test
    public void feedbackNeedsTextThenUploadsItsImageAndIsStoredAndAFailedSendCanBeRetriedWithFewerImages() throws Exception {
        logIn("13711110009");
        // Storage permission is granted up front, so tapping the image slot goes on to start the
        // picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MeFeedbackActivity feedback = open(MeFeedbackActivity.class, null);
        EditText text = feedback.findViewById(R.id.me_feedback_edit);
        text.setText("ab");
        // "ab" is too short and is refused before anything is sent.
        click(feedback.findViewById(R.id.me_feedback_btn));
        toastIs("请输入详细问题或建议");

        RecyclerView images = feedback.findViewById(R.id.me_feedback_rv);
        // With no images yet, child 0 is the add slot.
        click(images.getChildAt(0));
        Intent pick = shadowOf(feedback).getNextStartedActivityForResult().intent;
        File photo = new File(feedback.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 40x40 PNG in the cache is returned as the picker's file URI.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        text.setText("预约时间选不了");
        // me_feedback_right selects the category that the stored feedback records as type "2".
        click(feedback.findViewById(R.id.me_feedback_right));
        click(feedback.findViewById(R.id.me_feedback_btn));
        toastIs("您的反馈信息我们已收到。");
        assertTrue(feedback.isFinishing());
        String held = StandInServer.feedbackJson();
        assertTrue(held.contains("\"content\":\"预约时间选不了\",\"type\":\"2\""));
        // An image URL under base + "uploads/" shows the picture was uploaded before the feedback
        // was submitted.
        assertTrue(held.contains(base + "uploads/"));

        feedback = open(MeFeedbackActivity.class, null);
        RecyclerView grid = feedback.findViewById(R.id.me_feedback_rv);
        // Each added image sits ahead of the add slot. After the first one, the slot moves to
        // child 1, which is why the loop clicks child i.
        for (int i = 0; i < 2; i++) {
            click(grid.getChildAt(i));
            shadowOf(feedback).receiveResult(shadowOf(feedback).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().setData(Uri.fromFile(photo)));
            waitFor(() -> true);
        }
        ((EditText) feedback.findViewById(R.id.me_feedback_edit)).setText("第二条反馈");
        // The submit request is made to fail. The wait ends once the dialog shown during sending
        // has closed again.
        StandInServer.failNext("apps/feedback/submit");
        click(feedback.findViewById(R.id.me_feedback_btn));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        // One of the two images is removed before retrying, so the retry must carry a single
        // upload.
        click(grid.getChildAt(0).findViewById(R.id.iv_del));
        click(feedback.findViewById(R.id.me_feedback_btn));
        toastIs("您的反馈信息我们已收到。");
        // Keeps the JSON between the second feedback's text and its next "time" field. Splitting
        // on "uploads/" gives one more piece than there are matches: "a uploads/x" splits into 2
        // pieces, which counts 1 image.
        String sent = StandInServer.feedbackJson().split("第二条反馈")[1].split("time")[0];
        assertEquals(1, sent.split("uploads/").length - 1);
    }

    @Test
    public void followedDoctorsAndConditionsAreTitledScreensThatBackCloses() {
        // Both screens open without a login, show their titles, and finish when lift_image is
        // tapped.
        MeFocusActivity focus = open(MeFocusActivity.class, null);
        assertEquals("我关注的医生", ((TextView) focus.findViewById(R.id.head_text)).getText().toString());
        click(focus.findViewById(R.id.lift_image));
        assertTrue(focus.isFinishing());
        MSConditions conditions = open(MSConditions.class, null);
        assertEquals("XX条款", ((TextView) conditions.findViewById(R.id.head_text)).getText().toString());
        click(conditions.findViewById(R.id.lift_image));
        assertTrue(conditions.isFinishing());
    }
}
