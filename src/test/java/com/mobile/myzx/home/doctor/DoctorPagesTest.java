/*
 * Robolectric tests that drive the doctor screens against a local server started once for the
 * class: the doctor page with its services, announcement and comments, the doctor space tabs, the
 * article, question, voice and video detail screens, and the weekly phone-booking picker. Each
 * test builds activities from intents with launch or piece. It runs the main looper until the
 * expected text or state shows up, then clicks and checks the component and extras of the next
 * started activity. Sign-in goes through AppTestSupport, and newUser gives each signed-in test a
 * fresh account.
 */
package com.mobile.myzx.home.doctor;

import static com.mobile.myzx.AppTestSupport.visibleTexts;
import static com.mobile.myzx.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.mobile.myzx.AppTestSupport;
import com.mobile.myzx.R;
import com.mobile.myzx.adapter.CallPhysicianWeekAdapter;
import com.mobile.myzx.bean.ArticleDetailsBean;
import com.mobile.myzx.bean.PageSearchListBean;
import com.mobile.myzx.home.HomeDocrorEvaluationDetails;
import com.mobile.myzx.home.HomeDoctorCallPhysician;
import com.mobile.myzx.home.HomeInquiryAct;
import com.mobile.myzx.home.doctor.video.VideoDetailsActivity;
import com.mobile.myzx.me.LoginActivity;
import com.mobile.myzx.server.StandInServer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class DoctorPagesTest {
    /**
     * Counter shared by every test in the class; each newUser call bumps it so no two logins in
     * one run reuse a number, e.g. the first call pads 1 to "0001" and logs in as 13920000001.
     */
    private static int phones;
    /**
     * Server root returned by startServer; the voice test appends a media path to it so the shadow
     * media player knows that exact URL.
     */
    private static String base;

    /**
     * Runs once before any test, so every test talks to the same server.
     */
    @BeforeClass
    public static void server() {
        base = AppTestSupport.startServer();
    }

    /**
     * Pre-increment means the first suffix is 0001, never 0000; past 9999 the format gives five
     * digits and the number grows a digit.
     */
    private static void newUser() {
        AppTestSupport.logIn("1392000" + String.format("%04d", ++phones));
        // Drops the activity starts queued by the login itself, so the next call to next() only
        // sees starts the test triggers afterwards.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /**
     * Idles the main looper after the click so handlers the click posted have run before the
     * caller asserts.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Extras are read as key/value pairs, so an odd count throws on extras[i + 1]; setup() carries
     * the activity through create, start and resume before it is returned.
     */
    private static <A extends Activity> A launch(Class<A> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Passes the id wrapped in a PageSearchListBean.DataBean under the "data" extra, the same
     * shape the list rows put in the intents checked by the doctor page and space tests.
     */
    private static <A extends Activity> A piece(Class<A> type, String id) {
        PageSearchListBean.DataBean bean = new PageSearchListBean.DataBean();
        bean.setId(id);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("data", bean);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so calls must follow the order of
     * starts; if nothing was started it returns null and the getComponent call fails the test with
     * an exception rather than an assertion.
     */
    private static Intent next(Activity activity, Class<?> expected) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Scrolling only requests a layout, so the holder for the position is bound only after the
     * looper runs; each check advances the clock 100 ms until the holder exists.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void clickRow(RecyclerView list, int position) {
        click(row(list, position));
    }

    /**
     * Before each check the view's full bounds are asked onto the screen with immediate scrolling,
     * because the check reads the visible texts and content below the fold would otherwise not
     * count.
     */
    private static void waitForText(View view, String text) {
        waitFor(() -> {
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return visibleTexts(view).contains(text);
        });
    }

    /**
     * Children of lin_service in order: index 0 opens the text inquiry, 1 the phone booking, and 2
     * starts nothing in these tests.
     */
    private static View service(Activity page, int index) {
        return ((ViewGroup) page.findViewById(R.id.doctorServiceView).findViewById(R.id.lin_service)).getChildAt(index);
    }

    /**
     * FragmentStateAdapter tags each page fragment "f" plus its item id, which here is the page
     * position; the wait covers both the fragment being added and its view being created.
     */
    private static RecyclerView pageList(FragmentActivity host, int page) {
        waitFor(() -> host.getSupportFragmentManager().findFragmentByTag("f" + page) != null
                && host.getSupportFragmentManager().findFragmentByTag("f" + page).getView() != null);
        return host.getSupportFragmentManager().findFragmentByTag("f" + page).getView().findViewById(R.id.recyclerview);
    }

    /**
     * Null until some popup has been shown, which the closed half-day test relies on.
     */
    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static String popupText() {
        // Checked first so a popup that was created and already dismissed is not read as if it
        // were on screen.
        assertTrue(latestPopup().isShowing());
        return ((TextView) latestPopup().getContentView().findViewById(R.id.tv_content)).getText().toString();
    }

    /**
     * Doctor 101 has content in all four space tabs: videos at position 0, then voice, questions
     * and articles.
     */
    @Test
    public void doctorPageShowsTheDoctorServicesCommentsAndPieces() {
        HomeDoctorDetailsActivity page = launch(HomeDoctorDetailsActivity.class, "id", "101");
        View root = page.getWindow().getDecorView();
        waitForText(root, "王建国");
        assertTrue(visibleTexts(root).contains("主任医师  心血管内科"));
        waitForText(page.findViewById(R.id.doctorServiceView), "49元/次");
        assertTrue(visibleTexts(page.findViewById(R.id.doctorServiceView)).contains("99元/20分钟"));
        waitForText(page.findViewById(R.id.lin_evaluation), "赵**");
        waitForText(page.findViewById(R.id.doctorSpaceView), "一分钟看懂高血压");

        // Second video row; the intent must carry vid 602 and the space flag set to true.
        clickRow(pageList(page, 0), 1);
        Intent video = next(page, VideoDetailsActivity.class);
        assertEquals("602", video.getStringExtra("vid"));
        assertTrue(video.getBooleanExtra("space", false));
        String[] firsts = {"冠心病患者如何安全运动", "早上起床头晕，血压150/95要紧吗？", "高血压患者的日常血压管理"};
        Class<?>[] opens = {VoiceDetailsActivity.class, QuestionsDetailsActivity.class, ArticleDetailsActivity.class};
        // Tabs 1 to 3 map to firsts and opens through tab - 1; switching without smooth scroll
        // creates the page fragment at once, so pageList can find it.
        for (int tab = 1; tab <= 3; tab++) {
            page.<ViewPager2>findViewById(R.id.doctor_space_vp).setCurrentItem(tab, false);
            RecyclerView list = pageList(page, tab);
            waitForText(list, firsts[tab - 1]);
            assertEquals(1, list.getAdapter().getItemCount());
            clickRow(list, 0);
            // The started screen receives the row's DataBean, and its title is compared with the
            // row's text.
            assertEquals(firsts[tab - 1], ((PageSearchListBean.DataBean) next(page, opens[tab - 1]).getSerializableExtra("data")).getTitle());
        }
        // tv_more is looked up inside doctorSpaceView because the same id also sits in
        // doctorDetailsView, which toggles the skills text instead.
        click(page.findViewById(R.id.doctorSpaceView).findViewById(R.id.tv_more));
        assertEquals("101", next(page, DoctorSpaceViewActivity.class).getStringExtra("did"));
    }

    /**
     * Doctor 105 has no pieces: the doctor page section shows one empty message and the space
     * screen's first tab shows another.
     */
    @Test
    public void aDoctorWithoutPiecesShowsTheEmptyLists() {
        HomeDoctorDetailsActivity page = launch(HomeDoctorDetailsActivity.class, "id", "105");
        waitForText(page.getWindow().getDecorView(), "刘洋");
        waitForText(page.findViewById(R.id.doctorSpaceView), "暂无数据");
        DoctorSpaceViewActivity space = launch(DoctorSpaceViewActivity.class, "did", "105");
        waitForText(pageList(space, 0), "暂无内容");
    }

    @Test
    public void servicesOpenTheTextInquiryOrThePhoneBookingOnceSignedIn() {
        HomeDoctorDetailsActivity page = launch(HomeDoctorDetailsActivity.class, "id", "101");
        waitForText(page.getWindow().getDecorView(), "王建国");
        // The first click must lead to LoginActivity, so this part needs no user signed in when
        // the test starts.
        click(service(page, 0).findViewById(R.id.tv_open_service));
        next(page, LoginActivity.class);

        newUser();
        // A new page is built after sign-in and the first one is not reused.
        page = launch(HomeDoctorDetailsActivity.class, "id", "101");
        waitForText(page.getWindow().getDecorView(), "王建国");
        click(service(page, 0).findViewById(R.id.tv_open_service));
        Intent text = next(page, HomeInquiryAct.class);
        assertEquals("101", text.getStringExtra("doctor_id"));
        // The text inquiry is sent with inquiryType "2", while the phone order from the booking
        // test carries "1".
        assertEquals("2", text.getStringExtra("inquiryType"));
        click(service(page, 1).findViewById(R.id.tv_open_service));
        Intent phone = next(page, HomeDoctorCallPhysician.class);
        assertEquals("101", phone.getStringExtra("did"));
        assertEquals("101", phone.getStringExtra("doctorId"));
        click(service(page, 2).findViewById(R.id.tv_open_service));
        // The third service starts no activity even when signed in.
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    /**
     * Doctor 103 has the first service priced but not the second, which shows a text in place of a
     * price and a visible mask.
     */
    @Test
    public void aServiceTheDoctorHasNotOpenedIsMaskedAndOpensNothing() {
        newUser();
        HomeDoctorDetailsActivity page = launch(HomeDoctorDetailsActivity.class, "id", "103");
        waitForText(page.getWindow().getDecorView(), "陈志强");
        assertEquals("19元/次", ((TextView) service(page, 0).findViewById(R.id.tv_service_money)).getText().toString());
        assertEquals("暂未开通", ((TextView) service(page, 1).findViewById(R.id.tv_service_money)).getText().toString());
        assertEquals(View.VISIBLE, service(page, 1).findViewById(R.id.view_mask).getVisibility());
        click(service(page, 1).findViewById(R.id.tv_open_service));
        // Even with a user signed in, clicking the masked service starts no activity.
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void announcementMoreAndAllCommentsOnTheDoctorPage() {
        HomeDoctorDetailsActivity page = launch(HomeDoctorDetailsActivity.class, "id", "101");
        waitForText(page.getWindow().getDecorView(), "王建国");
        click(page.findViewById(R.id.tv_announcement));
        // The announcement opens a popup whose text starts with the notice label.
        assertTrue(popupText().startsWith("医生公告："));

        TextView skills = page.findViewById(R.id.tv_good_professional);
        // Each click toggles the skills text, from two lines to 1000 lines and back.
        click(page.findViewById(R.id.doctorDetailsView).findViewById(R.id.tv_more));
        assertEquals(1000, skills.getMaxLines());
        click(page.findViewById(R.id.doctorDetailsView).findViewById(R.id.tv_more));
        assertEquals(2, skills.getMaxLines());

        // The add-comment button sends a signed-out user to login and a signed-in one to the
        // comment list with the doctor id.
        click(page.findViewById(R.id.home_doctor_des_head_score_add));
        next(page, LoginActivity.class);
        newUser();
        page = launch(HomeDoctorDetailsActivity.class, "id", "101");
        click(page.findViewById(R.id.home_doctor_des_head_score_add));
        assertEquals("101", next(page, HomeDocrorEvaluationDetails.class).getStringExtra("id"));
    }

    @Test
    public void allCommentsListsTheDoctorsCommentsAndScores() {
        HomeDocrorEvaluationDetails comments = launch(HomeDocrorEvaluationDetails.class, "id", "101");
        RecyclerView list = comments.findViewById(R.id.home_doctor_isevaluation_rv);
        waitForText(list, "张**");
        // Doctor 101 has two comments in total with an overall score of 4.8.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("4.8", ((TextView) comments.findViewById(R.id.isevaluation_pf)).getText().toString());
        SmartRefreshLayout paging = comments.findViewById(R.id.home_doctor_isevaluation_rf);
        // The initial load must have ended first, since autoLoadMore also refuses while the layout
        // is busy and the false result would then prove nothing.
        waitFor(() -> paging.getState() == RefreshState.None);
        // false here means no further page was requested after both comments were already shown.
        assertFalse(paging.autoLoadMore());
    }

    @Test
    public void doctorSpaceListsEachKindOfPieceAndOpensIt() {
        DoctorSpaceViewActivity space = launch(DoctorSpaceViewActivity.class, "did", "101");
        RecyclerView videos = pageList(space, 0);
        waitForText(videos, "降压药什么时候吃最好");
        // The refresh layout is found through the list's parent, because each page fragment holds
        // its own layout and list.
        SmartRefreshLayout paging = ((View) videos.getParent()).findViewById(R.id.pulltorefreshlayout);
        // Advances the looper clock on each check so server replies are delivered while the
        // spinner state is read.
        BooleanSupplier settled = () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return paging.getState() == RefreshState.None;
        };
        waitFor(settled);
        // The first load-more is accepted; after it settles there are two videos and a second
        // attempt is refused.
        assertTrue(paging.autoLoadMore());
        waitFor(settled);
        assertEquals(2, videos.getAdapter().getItemCount());
        assertFalse(paging.autoLoadMore());
        clickRow(videos, 0);
        assertEquals("601", next(space, VideoDetailsActivity.class).getStringExtra("vid"));
        String[] ids = {"401", "201", "301"};
        Class<?>[] opens = {VoiceDetailsActivity.class, QuestionsDetailsActivity.class, ArticleDetailsActivity.class};
        for (int tab = 1; tab <= 3; tab++) {
            space.<ViewPager2>findViewById(R.id.doctor_space_vp).setCurrentItem(tab, false);
            RecyclerView list = pageList(space, tab);
            // The adapter's data size is checked instead of getItemCount, which for a
            // BaseQuickAdapter can also count header, footer or empty views.
            waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
            clickRow(list, 0);
            assertEquals(ids[tab - 1], ((PageSearchListBean.DataBean) next(space, opens[tab - 1]).getSerializableExtra("data")).getId());
        }
        // After the last tab switch the header shows the article tab's title.
        assertEquals("医生文章", ((TextView) space.findViewById(R.id.head_text)).getText().toString());
    }

    @Test
    public void aFailedLoadMoreOfASpaceListStopsItsSpinnerAndKeepsItsRows() {
        DoctorSpaceViewActivity space = launch(DoctorSpaceViewActivity.class, "did", "101");
        // Covers every tab: wait for the first page and for the spinner to stop, record the row
        // count, make the next page request fail, then check that the spinner stops and the rows
        // stay.
        for (int tab = 0; tab <= 3; tab++) {
            space.<ViewPager2>findViewById(R.id.doctor_space_vp).setCurrentItem(tab, false);
            RecyclerView list = pageList(space, tab);
            SmartRefreshLayout paging = ((View) list.getParent()).findViewById(R.id.pulltorefreshlayout);
            waitFor(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return paging.getState() == RefreshState.None && list.getAdapter().getItemCount() > 0;
            });
            int rows = list.getAdapter().getItemCount();
            // The video tab pages through a different server path from the other three tabs, so
            // the path to fail is chosen by the tab index.
            StandInServer.failNext(tab == 0 ? "Portal/Sphinx/volist" : "Portal/Sphinx/getPageSearchList");
            assertTrue(paging.autoLoadMore());
            waitFor(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return paging.getState() == RefreshState.None;
            });
            // The failed page must neither clear nor append rows.
            assertEquals(rows, list.getAdapter().getItemCount());
        }
    }

    @Test
    public void articleShowsItsDoctorAndARecommendationReloadsTheScreen() {
        ArticleDetailsActivity article = piece(ArticleDetailsActivity.class, "301");
        View root = article.getWindow().getDecorView();
        waitForText(root, "高血压患者的日常血压管理");
        assertTrue(visibleTexts(root).contains("王建国"));
        // The read counter text must begin with the label followed by 15.
        assertTrue(((TextView) article.findViewById(R.id.tv_read_number)).getText().toString().startsWith("浏览量 15"));
        RecyclerView recommended = article.findViewById(R.id.recyclerview);
        waitFor(() -> recommended.getAdapter().getItemCount() > 0);
        // The first recommendation's title is read before the click so the wait afterwards can
        // compare the reloaded title with it.
        String other = ((ArticleDetailsBean.RecomdBean) ((BaseQuickAdapter<?, ?>) recommended.getAdapter()).getItem(0)).getTitle();
        clickRow(recommended, 0);
        waitFor(() -> ((TextView) article.findViewById(R.id.tv_title)).getText().toString().equals(other));
        // The recommendation reloads the same screen in place; no new activity is started.
        assertNull(shadowOf(article).getNextStartedActivity());
    }

    @Test
    public void questionShowsTheCaseAndTheAnswer() {
        QuestionsDetailsActivity question = piece(QuestionsDetailsActivity.class, "201");
        View root = question.getWindow().getDecorView();
        waitForText(root, "早上起床头晕，血压150/95要紧吗？");
        // The case text and the answer are checked in separate views, the description and the
        // content.
        assertTrue(((TextView) question.findViewById(R.id.tv_des)).getText().toString().contains("自测血压150/95"));
        assertTrue(((TextView) question.findViewById(R.id.tv_content)).getText().toString().startsWith("晨起血压偏高较常见"));
        assertTrue(visibleTexts(root).contains("王建国"));
        RecyclerView recommended = question.findViewById(R.id.recyclerview);
        waitFor(() -> recommended.getAdapter().getItemCount() > 0);
        clickRow(recommended, 0);
        // Picking a recommendation reloads this screen with the recommended question's title.
        waitForText(root, "久坐后腰痛，是腰椎间盘突出吗？");
    }

    @Test
    public void voiceShowsTheAnswerAndPlaysIt() {
        VoiceDetailsActivity voice = piece(VoiceDetailsActivity.class, "401");
        View root = voice.getWindow().getDecorView();
        waitForText(root, "冠心病患者如何安全运动");
        assertTrue(visibleTexts(root).contains("03:20"));
        assertTrue(visibleTexts(root).contains("王建国"));
        // Registers the voice URL with the shadow media player with a length of 200000 ms and no
        // preparation delay; 200000 ms is 3 minutes 20 seconds, matching the 03:20 shown on the
        // page.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(base + "media/voice401.mp3"), new ShadowMediaPlayer.MediaInfo(200000, 0));
        ImageView play = voice.findViewById(R.id.iv_play);
        click(play);
        // Playing switches the button to the chat_puse drawable; the shadow reports which resource
        // the drawable was created from.
        waitFor(() -> shadowOf(play.getDrawable()).getCreatedFromResId() == R.drawable.chat_puse);
        RecyclerView recommended = voice.findViewById(R.id.recyclerview);
        waitFor(() -> recommended.getAdapter().getItemCount() > 0);
        clickRow(recommended, 0);
        waitForText(root, "儿童咳嗽的家庭护理");
    }

    @Test
    public void videoPlaysListsRecommendationsSharesAndOpensItsDoctor() {
        // Video 602 opened without the space flag: its doctor header leads to the doctor page.
        VideoDetailsActivity video = launch(VideoDetailsActivity.class, "vid", "602");
        View root = video.getWindow().getDecorView();
        waitForText(root, "降压药什么时候吃最好");
        StandardGSYVideoPlayer player = video.findViewById(R.id.video_player);
        assertEquals("降压药什么时候吃最好", player.getTitleTextView().getText().toString());
        // The doctor list becomes visible only once its data has arrived, so both lists are
        // checked after that point.
        waitFor(() -> root.findViewById(R.id.doctor_recyclerview).getVisibility() == View.VISIBLE);
        assertTrue(((RecyclerView) video.findViewById(R.id.recyclerview)).getAdapter().getItemCount() > 0);
        assertTrue(((RecyclerView) video.findViewById(R.id.doctor_recyclerview)).getAdapter().getItemCount() > 0);

        click(video.findViewById(R.id.iv_more));
        // The more button opens a popup holding the video's description.
        assertEquals("服用降压药的时间与注意事项。", popupText());
        click(video.findViewById(R.id.iv_share));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        click(video.findViewById(R.id.iv_head));
        Intent doctor = next(video, HomeDoctorDetailsActivity.class);
        // The intent the header produced is used to build the doctor page, which must load the
        // same doctor.
        waitForText(Robolectric.buildActivity(HomeDoctorDetailsActivity.class, doctor).setup().get().getWindow().getDecorView(), "王建国");

        // Opened with the space flag, the video screen starts nothing from the doctor header.
        VideoDetailsActivity fromSpace = Robolectric.buildActivity(VideoDetailsActivity.class,
                new Intent().putExtra("vid", "601").putExtra("space", true)).setup().get();
        waitForText(fromSpace.getWindow().getDecorView(), "一分钟看懂高血压");
        click(fromSpace.findViewById(R.id.iv_head));
        assertNull(shadowOf(fromSpace).getNextStartedActivity());
    }

    @Test
    public void aVideoReloadedOnItsScreenLeavesOneOrientationListener() {
        // An accelerometer is added so the player's orientation listener can register with the
        // sensor manager.
        ShadowSensorManager sensors = shadowOf(RuntimeEnvironment.getApplication().getSystemService(SensorManager.class));
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        VideoDetailsActivity video = launch(VideoDetailsActivity.class, "vid", "602");
        RecyclerView recommended = video.findViewById(R.id.recyclerview);
        waitFor(() -> recommended.getAdapter().getItemCount() > 0);
        // Two rounds of full screen, lock, unlock and back; between them a recommendation reloads
        // the video on the same screen. After both rounds exactly one listener may remain.
        for (int load = 0; load < 2; load++) {
            // full screen, lock and unlock (rotation turns on again), back out of full screen
            click(video.<StandardGSYVideoPlayer>findViewById(R.id.video_player).getFullscreenButton());
            // The full-screen player is taken from the GSYVideoManager singleton, since it is not
            // part of the activity's own layout.
            View lock = GSYVideoManager.instance().getFullPlayer().findViewById(R.id.lock_screen);
            click(lock);
            click(lock);
            video.onBackPressed();
            if (load == 0) {
                String other = ((TextView) row(recommended, 0).findViewById(R.id.tv_title)).getText().toString();
                clickRow(recommended, 0);
                // The reload is complete once the title matches the recommendation read before the
                // click.
                waitFor(() -> ((TextView) video.findViewById(R.id.tv_video_title)).getText().toString().equals(other));
            }
        }
        assertEquals(1, sensors.getListeners().size());
    }

    @Test
    public void pickingATimeInTheWeekGoesOnToThePhoneOrder() {
        newUser();
        HomeDoctorCallPhysician booking = launch(HomeDoctorCallPhysician.class, "did", "101", "doctorId", "101");
        waitForText(booking.getWindow().getDecorView(), "王建国");
        RecyclerView week = booking.findViewById(R.id.time_rv);
        // The week list always holds seven days once loaded.
        waitFor(() -> week.getAdapter().getItemCount() == 7);
        int day = 0;
        CallPhysicianWeekAdapter days = (CallPhysicianWeekAdapter) week.getAdapter();
        // Finds the first day with a nonzero AM value; if none of the seven has one, getItem runs
        // past the end and the test fails with an exception.
        while (days.getItem(day).getAM() == 0) {
            day++;
        }
        String date = days.getItem(day).getDay();
        // callPhysician_yuyue is the morning button; its popup title must read the day's date
        // followed by the morning label.
        click(row(week, day).findViewById(R.id.callPhysician_yuyue));
        waitFor(() -> latestPopup() != null && latestPopup().isShowing());
        View popup = latestPopup().getContentView();
        assertEquals(date + " 上午", ((TextView) popup.findViewById(R.id.cpPopu_time)).getText().toString());
        RecyclerView slots = popup.findViewById(R.id.cpPopu_rv);
        waitForText(slots, "08:30-08:50");
        clickRow(slots, 0);
        // Idles 300 ms after picking a slot before the started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Intent order = next(booking, HomeInquiryAct.class);
        // dialtime joins the day's date and the slot with a space, e.g. the date followed by
        // 08:30-08:50.
        assertEquals(date + " 08:30-08:50", order.getStringExtra("dialtime"));
        assertEquals("1", order.getStringExtra("inquiryType"));
        assertEquals("101", order.getStringExtra("doctor_id"));
        // The booking screen finishes itself once it has handed over to the order form.
        assertTrue(booking.isFinishing());
        HomeInquiryAct form = Robolectric.buildActivity(HomeInquiryAct.class, order).setup().get();
        // The order form shows 99, the same price as the phone service on the doctor page.
        waitFor(() -> ((TextView) form.findViewById(R.id.home_inquiry_money)).getText().toString().equals("￥99"));
    }

    @Test
    public void aClosedHalfDayOffersNoTimesAndThePopupClosesWithoutAPick() {
        HomeDoctorCallPhysician booking = launch(HomeDoctorCallPhysician.class, "did", "101", "doctorId", "101");
        RecyclerView week = booking.findViewById(R.id.time_rv);
        waitFor(() -> week.getAdapter().getItemCount() == 7);
        CallPhysicianWeekAdapter days = (CallPhysicianWeekAdapter) week.getAdapter();
        int closed = 0;
        // closed becomes the first day whose NM value is not 1 and open the first day whose PM
        // value is not 0; either loop throws past the seventh day if no day matches.
        while (days.getItem(closed).getNM() == 1) {
            closed++;
        }
        int open = 0;
        while (days.getItem(open).getPM() == 0) {
            open++;
        }
        click(row(week, closed).findViewById(R.id.callPhysician_yuyue3));
        // A full second of looper time, after which no popup at all has been shown since the test
        // began.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(latestPopup());

        click(row(week, open).findViewById(R.id.callPhysician_yuyue2));
        waitFor(() -> latestPopup() != null && latestPopup().isShowing());
        // The return button only dismisses the popup: no activity is started and the booking
        // screen does not finish.
        click(latestPopup().getContentView().findViewById(R.id.cpPopu_return));
        assertFalse(latestPopup().isShowing());
        assertNull(shadowOf(booking).getNextStartedActivity());
        assertFalse(booking.isFinishing());
    }
}
