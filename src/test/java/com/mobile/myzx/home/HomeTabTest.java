/*
 * Drives the home tab and the screens it leads to under Robolectric against the server that
 * AppTestSupport starts: search and its history, departments, messages, the city picker, the
 * booking week and the older HomeFragment. Tests open screens with launch, press views and rows
 * with click and clickRow, and read each started screen with next, which pops Robolectric's queue
 * of started intents, so expected starts are checked in order. newUser logs in a fresh phone
 * number and drains the starts left by login, while post and send call the server's apps/
 * endpoints directly to seed patients and orders or to read counts. await, olderHome and
 * departments wait out animations and loads before a test acts.
 */
package com.mobile.myzx.home;

import static com.mobile.myzx.AppTestSupport.visibleTexts;
import static com.mobile.myzx.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mobile.myzx.AppTestSupport;
import com.mobile.myzx.MainActivity;
import com.mobile.myzx.R;
import com.mobile.myzx.adapter.CallPhysicianWeekAdapter;
import com.mobile.myzx.adapter.HomeSearchHistoryAdapter;
import com.mobile.myzx.cities.CityListBottomPopupView;
import com.mobile.myzx.home.chat.WaitDoctoRovercharge;
import com.mobile.myzx.home.doctor.HomeDoctorDetailsActivity;
import com.mobile.myzx.home.doctor.video.VideoDetailsActivity;
import com.mobile.myzx.me.LoginActivity;
import com.mobile.myzx.me.WebInfoActivity;
import com.mobile.myzx.server.StandInServer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    private static String base;
    /**
     * Counts the accounts made so far in this class run; each newUser raises it, so no two tests
     * share a phone number.
     */
    private static int phones;

    @BeforeClass
    public static void server() {
        base = AppTestSupport.startServer();
    }

    private static String newUser() {
        // With phones at 1 the number is 13910000001; %04d pads to four digits.
        String token = AppTestSupport.logIn("1391000" + String.format("%04d", ++phones));
        // Logging in starts screens; popping them here keeps them from being read as the next
        // start a test expects, and idling runs work those starts posted.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        return token;
    }

    private static JsonObject post(String path, String token, String... kv) {
        try {
            // Checked exceptions become IllegalStateException so post can be called inside waitFor
            // lambdas, as the unread-count wait does.
            return send(path, token, kv);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject send(String path, String token, String... kv) throws Exception {
        // kv holds key, value pairs; only values are URL-encoded, while keys and the token go in
        // as given. send("order/pay", "t", "id", "9") sends token=t&id=9.
        StringBuilder body = new StringBuilder("token=" + token);
        for (int i = 0; i < kv.length; i += 2) {
            body.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(base + "apps/" + path).openConnection();
        // Turning on output makes HttpURLConnection send the request as a POST carrying the form
        // body.
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
            // The \A delimiter matches only the start of input, so next() returns the whole
            // response as one token.
            return JsonParser.parseString(in.useDelimiter("\\A").next()).getAsJsonObject();
        }
    }

    private static String textOrder(String token, String patient) {
        // Every order goes to doctor 101 with the same description; the server's new order id
        // comes back under data.id.
        return post("visit/createorder", token, "doctor_id", "101", "patient_id", patient, "desc", "头痛三天")
                .getAsJsonObject("data").get("id").getAsString();
    }

    private static <A extends Activity> A launch(Class<A> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < extras.length; i += 2) {
            // extras are name, value pairs, all strings.
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static HomeFragmentNew home(MainActivity main) {
        return (HomeFragmentNew) ((com.hjq.base.BaseFragmentAdapter<?>) ((androidx.viewpager.widget.ViewPager)
                main.findViewById(R.id.vp_home_pager)).getAdapter()).getItem(0);
    }

    private static void click(View view) {
        view.performClick();
        // performClick runs the listener at once; idling then runs whatever it posted to the main
        // looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void clickRow(RecyclerView list, int position) {
        // A row has no view holder until the list lays it out, so the click waits for one.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Waits while the clock runs: the refresh layouts animate and delay their starts. */
    private static void await(BooleanSupplier condition) {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /** The adapter position of the laid-out row that holds the text, or -1. */
    private static int rowOf(RecyclerView list, String text) {
        // Only children laid out now are searched, so a row that is off screen also gives -1.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (holds(list.getChildAt(i), text)) {
                return list.getChildAdapterPosition(list.getChildAt(i));
            }
        }
        return -1;
    }

    private static boolean holds(View view, String text) {
        // contentEquals compares characters only, so styled text still matches; the search goes
        // depth-first through every ViewGroup.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (holds(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private static Intent next(Activity activity, Class<?> expected) {
        // Pops the oldest start not yet read; if none is left, next is null and getComponent
        // throws.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    private static Dialog dialogWith(int id) {
        // The first dialog still showing that contains the id is returned; isShowing skips dialogs
        // shown and dismissed earlier.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                return dialog;
            }
        }
        throw new AssertionError("no popup shown");
    }

    private static void toastShown(String text) {
        waitFor(() -> ShadowToast.showedToast(text));
    }

    @Test
    public void homeTabShowsHotDoctorsPerDepartmentAndPagedVideos() {
        MainActivity main = launch(MainActivity.class);
        HomeFragmentNew home = home(main);
        // Four videos and the first department's doctors must both load before paging; row 2
        // holding 宝宝发热的正确处理 checks their order.
        waitFor(() -> home.listVideos.getAdapter().getItemCount() == 4);
        waitFor(() -> visibleTexts(home.pager).contains("王建国"));
        waitFor(() -> rowOf(home.listVideos, "宝宝发热的正确处理") == 2);

        // Loading more leaves the count at 4, so the extra page adds no rows.
        home.refreshLayout.autoLoadMore();
        await(() -> home.refreshLayout.getState() == RefreshState.None);
        assertEquals(4, home.listVideos.getAdapter().getItemCount());
        clickRow(home.listVideos, 0);
        assertEquals("601", next(main, VideoDetailsActivity.class).getStringExtra("vid"));

        // Selecting the second department tab swaps the doctor pager to that department's doctors.
        home.tabLayout.getTabAt(1).select();
        waitFor(() -> visibleTexts(home.pager).contains("李秀英"));
        assertFalse(visibleTexts(home.pager).contains("王建国"));
        // FragmentStateAdapter tags its fragments f plus the item id, so f1 is the second
        // department's page.
        HomeHotDoctorsFragment kids = (HomeHotDoctorsFragment) home.getChildFragmentManager().findFragmentByTag("f1");
        clickRow(kids.findViewById(R.id.list), 0);
        assertEquals("102", next(main, HomeDoctorDetailsActivity.class).getStringExtra("id"));
    }

    @Test
    public void homeButtonsOpenTheirScreensBehindTheLoginCheck() {
        MainActivity main = launch(MainActivity.class);
        // Before login the inquiry and message buttons lead to LoginActivity, while search and
        // find-doctor open the same search screen with different type extras.
        click(main.findViewById(R.id.buttonHomeQuickInquiry));
        next(main, LoginActivity.class);
        click(main.findViewById(R.id.buttonHomeNewMessage));
        next(main, LoginActivity.class);
        click(main.findViewById(R.id.buttonHomeSearch));
        assertEquals("search", next(main, HomeSerchActivity.class).getStringExtra("type"));
        click(main.findViewById(R.id.buttonHomeFindDoctor));
        assertEquals("lookDoctor", next(main, HomeSerchActivity.class).getStringExtra("type"));
        // The three cards open WebInfoActivity on clause pages numbered from 10; the third card
        // loads base + clause/12.html.
        int[] cards = {R.id.buttonHomeAppointment, R.id.buttonHomePsychologicalCounselling, R.id.buttonHomeHealthyCheckup};
        for (int i = 0; i < cards.length; i++) {
            click(main.findViewById(cards[i]));
            WebView page = Robolectric.buildActivity(WebInfoActivity.class, next(main, WebInfoActivity.class)).setup().get().findViewById(R.id.wv_webinfo);
            String url = base + "clause/" + (10 + i) + ".html";
            waitFor(() -> url.equals(shadowOf(page).getLastLoadedUrl()));
        }

        // After login the same buttons reach their own screens and the unread badge appears.
        newUser();
        main = launch(MainActivity.class);
        View badge = main.findViewById(R.id.viewNewMessageBadge);
        waitFor(() -> badge.getVisibility() == View.VISIBLE);
        click(main.findViewById(R.id.buttonHomeNewMessage));
        next(main, HomeMessage.class);
        click(main.findViewById(R.id.buttonHomeTellInquiry));
        Intent inquiry = next(main, HomeInquiryAct.class);
        assertEquals("1", inquiry.getStringExtra("inquiryType"));
        assertEquals("1", inquiry.getStringExtra("type"));
    }

    @Test
    public void searchTakesTheKeywordFromTheHistoryScreenAndListsDoctors() {
        // Opening search with type search starts the history screen at once; its result is handed
        // back through receiveResult below.
        HomeSerchActivity search = launch(HomeSerchActivity.class, "type", "search");
        Intent ask = next(search, HomeSearchHistoryActivity.class);
        HomeSearchHistoryActivity history = Robolectric.buildActivity(HomeSearchHistoryActivity.class, ask).setup().get();
        ((EditText) history.findViewById(R.id.home_search_historyedit)).setText("高血压");
        click(history.findViewById(R.id.home_search_historyimg));
        assertTrue(history.isFinishing());
        // The history screen finishes with result code 3 and the keyword under result.
        assertEquals(3, shadowOf(history).getResultCode());
        Intent result = shadowOf(history).getResultIntent();
        assertEquals("高血压", result.getStringExtra("result"));

        shadowOf(search).receiveResult(ask, 3, result);
        RecyclerView list = search.findViewById(R.id.home_search_rv);
        waitFor(() -> visibleTexts(list).contains("王建国"));
        assertEquals(1, list.getAdapter().getItemCount());
        clickRow(list, 0);
        assertEquals("101", next(search, HomeDoctorDetailsActivity.class).getStringExtra("id"));

        // Clearing the box and searching gives a prompt toast, and the list goes back to all 5
        // doctors.
        click(search.findViewById(R.id.home_search_del));
        click(search.findViewById(R.id.home_search_img));
        toastShown("请输入搜索内容");
        waitFor(() -> list.getAdapter().getItemCount() == 5);
    }

    @Test
    public void searchHistoryKeepsTheTenNewestOnceEachAndIsCleared() {
        // Thirteen entries: a to k overflow ten slots, c repeats, and a blank comes last.
        for (String word : new String[]{"a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "c", " "}) {
            HomeSearchHistoryActivity history = launch(HomeSearchHistoryActivity.class);
            ((EditText) history.findViewById(R.id.home_search_historyedit)).setText(word);
            click(history.findViewById(R.id.home_search_historyimg));
        }
        HomeSearchHistoryActivity history = launch(HomeSearchHistoryActivity.class, "home_search_history_content", "k");
        assertEquals("k", ((EditText) history.findViewById(R.id.home_search_historyedit)).getText().toString());
        RecyclerView list = history.findViewById(R.id.home_search_historyrv);
        // After a to k the ten newest are k down to b, so a drops out; searching c again moves it
        // to the front without a copy, and the blank is not stored: c, k, j, i, h, g, f, e, d, b.
        assertEquals(List.of("c", "k", "j", "i", "h", "g", "f", "e", "d", "b"), ((HomeSearchHistoryAdapter) list.getAdapter()).getData());
        clickRow(list, 2);
        assertEquals("j", shadowOf(history).getResultIntent().getStringExtra("result"));

        history = launch(HomeSearchHistoryActivity.class);
        click(history.findViewById(R.id.home_search_historydel));
        // The delete button leaves the screen open.
        assertFalse(history.isFinishing());
        click(history.findViewById(R.id.home_search_historyclean));
        assertEquals(3, shadowOf(history).getResultCode());
        assertEquals("", shadowOf(history).getResultIntent().getStringExtra("result"));
        // After the delete and clean buttons, a fresh history screen lists nothing.
        list = launch(HomeSearchHistoryActivity.class).findViewById(R.id.home_search_historyrv);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void departmentTilesOpenTheSearchForTheirDepartment() {
        DepartmentListActivity departments = launch(DepartmentListActivity.class);
        // The home_keshi_erke tile searches with parent 3, and the search screen's header then
        // shows 儿科.
        click(departments.findViewById(R.id.home_keshi_erke));
        Intent erke = next(departments, HomeSerchActivity.class);
        assertEquals("department", erke.getStringExtra("type"));
        assertEquals("3", erke.getStringExtra("parent"));
        HomeSerchActivity search = Robolectric.buildActivity(HomeSerchActivity.class, erke).setup().get();
        RecyclerView list = search.findViewById(R.id.home_search_rv);
        waitFor(() -> visibleTexts(list).contains("李秀英"));
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(visibleTexts(search.findViewById(R.id.head_text)).contains("儿科"));

        click(departments.findViewById(R.id.home_keshi_guke));
        search = Robolectric.buildActivity(HomeSerchActivity.class, next(departments, HomeSerchActivity.class)).setup().get();
        RecyclerView guke = search.findViewById(R.id.home_search_rv);
        waitFor(() -> visibleTexts(guke).contains("陈志强"));
        // A department with no doctors shows the empty-list text instead of rows.
        click(departments.findViewById(R.id.home_keshi_yanke));
        search = Robolectric.buildActivity(HomeSerchActivity.class, next(departments, HomeSerchActivity.class)).setup().get();
        RecyclerView yanke = search.findViewById(R.id.home_search_rv);
        waitFor(() -> visibleTexts(yanke).contains("没有找到相关医生"));
    }

    @Test
    public void messageCentreShowsUnreadAndMarksAllRead() {
        String token = newUser();
        HomeMessage message = launch(HomeMessage.class);
        View dot = message.findViewById(R.id.home_msg_system_redview);
        waitFor(() -> dot.getVisibility() == View.VISIBLE);
        // The header's right text marks everything read; the server's unread count is checked too,
        // not just the dot.
        click(message.findViewById(R.id.head_right_text));
        waitFor(() -> dot.getVisibility() == View.GONE);
        assertEquals(0, post("message/getSystemSum", token).getAsJsonObject("data").get("num").getAsInt());
        click(message.findViewById(R.id.home_msg_system));
        next(message, HomeMsgSystem.class);
    }

    @Test
    public void systemMessagesPageAndOpenWhatTheirTypeNames() {
        String token = newUser();
        // A patient and 22 text orders seed the messages: first is the oldest, then 20 more, then
        // one that is paid, marked paid and cancelled.
        String patient = post("patient/create", token, "uname", "王小明", "sex", "1", "birthdate", "1990-01-01")
                .getAsJsonObject("data").get("id").getAsString();
        String first = textOrder(token, patient);
        for (int i = 0; i < 20; i++) {
            textOrder(token, patient);
        }
        String paid = textOrder(token, patient);
        post("order/pay", token, "id", paid, "type", "1", "pay_type", "2");
        StandInServer.markPaid(paid);
        post("order/cancelOrder", token, "id", paid);

        HomeMsgSystem messages = launch(HomeMsgSystem.class);
        RecyclerView list = messages.findViewById(R.id.home_msg_system_rv);
        // The first page holds 20 messages with the cancellation on top; one load more brings the
        // total to 25.
        await(() -> list.getAdapter().getItemCount() == 20);
        assertEquals("订单已取消", visibleTexts(list).get(0));
        SmartRefreshLayout refresh = messages.findViewById(R.id.home_msg_system_rf);
        refresh.autoLoadMore();
        await(() -> list.getAdapter().getItemCount() == 25);

        clickRow(list, 0);
        Intent refund = next(messages, HomeOrderReimburse.class);
        // The cancellation opens the refund screen for the paid order with type 3.
        assertEquals(paid, refund.getStringExtra("orderId"));
        assertEquals("3", refund.getStringExtra("type"));
        // Opening one message marks it read, leaving 24 unread on the server.
        waitFor(() -> post("message/getSystemSum", token).getAsJsonObject("data").get("num").getAsInt() == 24);

        // Rows 23 and 24 are off screen, so the list scrolls first; row 23 is the first order's
        // message and opens it as inquiry type 2, while row 24 starts nothing.
        list.scrollToPosition(23);
        clickRow(list, 23);
        Intent order = next(messages, WaitDoctoRovercharge.class);
        assertEquals(first, order.getStringExtra("orderId"));
        assertEquals("2", order.getStringExtra("inquiryType"));
        list.scrollToPosition(24);
        clickRow(list, 24);
        assertNull(shadowOf(messages).getNextStartedActivity());
    }

    @Test
    public void cityPickerGoesFromProvinceToCityToDistrict() {
        DepartmentListActivity host = launch(DepartmentListActivity.class);
        AtomicReference<String> picked = new AtomicReference<>();
        CityListBottomPopupView.show(host, (province, city, district) ->
                picked.set(province.getName() + city.getName() + district.getName()));
        // The popup is found by its hot-cities list; provinces, cities and districts then take
        // turns in the same list.
        RecyclerView list = dialogWith(R.id.listHotCities).findViewById(R.id.list);
        waitFor(() -> rowOf(list, "广东省") >= 0);
        clickRow(list, rowOf(list, "广东省"));
        waitFor(() -> rowOf(list, "深圳市") >= 0);
        clickRow(list, rowOf(list, "深圳市"));
        waitFor(() -> rowOf(list, "南山区") >= 0);
        // Row 0 of the district list is 南山区, the expected pick.
        clickRow(list, 0);
        waitFor(() -> picked.get() != null);
        assertEquals("广东省深圳市南山区", picked.get());
    }

    @Test
    public void olderHomeFragmentOpensWithItsDoctorListAndDepartmentPicker() {
        MainActivity main = launch(MainActivity.class);
        HomeFragment old = HomeFragment.newInstance();
        // The older HomeFragment is added over MainActivity's content view; commitNow makes its
        // view exist before the wait reads homeRv.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, old).commitNow();
        waitFor(() -> old.homeRv.getAdapter().getItemCount() == 5);
        click(old.findViewById(R.id.home_search_ll_department));
        waitFor(() -> old.getChildFragmentManager().findFragmentById(R.id.home_look_doctor_fragment) != null);
        LookDoctorFragment picker = (LookDoctorFragment) old.getChildFragmentManager().findFragmentById(R.id.home_look_doctor_fragment);
        RecyclerView left = picker.getView().findViewById(R.id.look_docotr_rv_left);
        waitFor(() -> rowOf(left, "儿科") >= 0);
        clickRow(left, rowOf(left, "儿科"));
        RecyclerView right = picker.getView().findViewById(R.id.look_docotr_rv_right);
        waitFor(() -> rowOf(right, "小儿内科") >= 0);
        // Choosing 小儿内科 narrows the list from 5 doctors to 1.
        clickRow(right, 0);
        waitFor(() -> old.homeRv.getAdapter().getItemCount() == 1);
        assertEquals(0, rowOf(old.homeRv, "李秀英"));
    }

    @Test
    public void aWeekRowReusedForADayWhoseMorningIsOpenShowsItBlue() {
        HomeDoctorCallPhysician booking = launch(HomeDoctorCallPhysician.class, "did", "101", "doctorId", "101");
        RecyclerView week = booking.findViewById(R.id.time_rv);
        waitFor(() -> week.getAdapter().getItemCount() == 7);
        CallPhysicianWeekAdapter days = (CallPhysicianWeekAdapter) week.getAdapter();
        int closed = 0, open = 0;
        while (days.getItem(closed).getAM() != 0) closed++;
        while (days.getItem(open).getAM() != 1) open++;
        BaseViewHolder row = days.createViewHolder(week, days.getItemViewType(closed));
        days.bindViewHolder(row, closed);
        // Binding a closed day and then an open day to the same holder checks that the reused row
        // takes the blue c007cff background.
        days.bindViewHolder(row, open);
        assertEquals(booking.getColor(R.color.c007cff), ((ColorDrawable) row.getView(R.id.callPhysician_yuyue).getBackground()).getColor());
    }

    /** The older home page over MainActivity's, once the hot doctors showed; its own first load fails if asked. */
    private static HomeFragment olderHome(boolean firstLoadFails) {
        MainActivity main = launch(MainActivity.class);
        // Waiting for MainActivity's hot doctors first lets its own loads finish, so the failure
        // set up next is met by the older fragment's first doctor search.
        waitFor(() -> visibleTexts(home(main).pager).contains("王建国"));
        if (firstLoadFails) {
            StandInServer.failNext("apps/doctor/searchdoctor");
        }
        HomeFragment old = HomeFragment.newInstance();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, old).commitNow();
        // String.valueOf turns a missing toast into "null", so the wait keeps polling instead of
        // throwing.
        waitFor(() -> firstLoadFails ? String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("HTTP 500")
                : old.homeRv.getAdapter().getItemCount() == 5);
        return old;
    }

    /** Opens the department picker and waits for its departments; returns the picker. */
    private static LookDoctorFragment departments(HomeFragment old) {
        click(old.findViewById(R.id.home_search_ll_department));
        waitFor(() -> old.getChildFragmentManager().findFragmentById(R.id.home_look_doctor_fragment) != null);
        LookDoctorFragment picker = (LookDoctorFragment) old.getChildFragmentManager().findFragmentById(R.id.home_look_doctor_fragment);
        // The picker counts as ready only once its left list shows 儿科.
        waitFor(() -> rowOf(picker.getView().findViewById(R.id.look_docotr_rv_left), "儿科") >= 0);
        return picker;
    }

    @Test
    public void olderHomeFragmentAsksTheFirstPageForANewFilterAfterLoadingMore() {
        HomeFragment old = olderHome(true);
        // A load more after the failed first load must not stop the later filter from asking for
        // page one; 李秀英 on row 0 shows it did.
        old.meRefresh.autoLoadMore();
        await(() -> old.meRefresh.getState() == RefreshState.None);
        LookDoctorFragment picker = departments(old);
        RecyclerView left = picker.getView().findViewById(R.id.look_docotr_rv_left);
        clickRow(left, rowOf(left, "儿科"));
        RecyclerView right = picker.getView().findViewById(R.id.look_docotr_rv_right);
        waitFor(() -> rowOf(right, "小儿内科") >= 0);
        clickRow(right, 0);
        waitFor(() -> rowOf(old.homeRv, "李秀英") == 0);
    }

    @Test
    public void olderHomeFragmentPickerFillsItsListsAgainWhenItsViewIsRemade() {
        HomeFragment old = olderHome(false);
        LookDoctorFragment picker = departments(old);
        View first = picker.getView();
        // Detach and attach destroy and remake the fragment's view and the picker's with it; the
        // wait needs a new picker view whose left list is filled again.
        old.getParentFragmentManager().beginTransaction().detach(old).commitNow();
        old.getParentFragmentManager().beginTransaction().attach(old).commitNow();
        waitFor(() -> picker.getView() != null && picker.getView() != first
                && rowOf(picker.getView().findViewById(R.id.look_docotr_rv_left), "儿科") >= 0);
    }
}
