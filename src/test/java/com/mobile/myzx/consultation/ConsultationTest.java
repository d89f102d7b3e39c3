/*
 * Drives the consultation screens under Robolectric against StandInServer. Covered are the order
 * list with paging and per-status actions, and the chat with its IM messages, ending, countdowns,
 * refunds, ratings, summary and call recording. Image viewing and notification links are covered
 * too. Each test signs in a new user through logIn, creates and advances orders by posting
 * straight to the server with api, and uses StandInServer hooks such as markPaid, acceptOrder and
 * referBack for the server side. order, paid and accepted build on one another. until advances the
 * main looper in simulated steps with short real sleeps, because replies arrive on other threads.
 */
package com.mobile.myzx.consultation;

import static com.mobile.myzx.AppTestSupport.logIn;
import static com.mobile.myzx.AppTestSupport.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mobile.myzx.AppTestSupport;
import com.mobile.myzx.MainActivity;
import com.mobile.myzx.R;
import com.mobile.myzx.StartActivity;
import com.mobile.myzx.bean.MeOrderBean;
import com.mobile.myzx.help.BaseHelper;
import com.mobile.myzx.help.ShowBigImg;
import com.mobile.myzx.home.HomeOrderPay;
import com.mobile.myzx.home.HomeOrderReimburse;
import com.mobile.myzx.home.chat.MedicalEvaluation;
import com.mobile.myzx.home.chat.SeeTheEvaluation;
import com.mobile.myzx.home.chat.VisitsToSummarize;
import com.mobile.myzx.home.chat.WaitDoctoRovercharge;
import com.mobile.myzx.home.doctor.HomeDoctorDetailsActivity;
import com.mobile.myzx.me.LoginActivity;
import com.mobile.myzx.me.MeOrderActivity;
import com.mobile.myzx.push.PushOpenActivity;
import com.mobile.myzx.rongim.RongImHelper;
import com.mobile.myzx.server.StandInServer;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Issue 9: the consultations list, the chat with its IM stand-in, ending, rating, summary, refund, push. */
@RunWith(RobolectricTestRunner.class)
public class ConsultationTest {
    /**
     * The server's root URL, set once for the class; direct posts go to its apps/ path and image
     * URLs sit under img/.
     */
    private static String base;
    /**
     * Counts users made so far, so each test signs in with a different number and no two tests
     * share a user or its orders.
     */
    private static int phones;

    @BeforeClass
    public static void server() {
        base = AppTestSupport.startServer();
    }

    @Test
    public void theListShowsEachOrderByStatusWithItsActions() {
        String token = user();
        // One unpaid text order and one accepted phone order, so the list holds two statuses with
        // different actions.
        String unpaid = order(token, false, "");
        String talking = accepted(token, true);
        MeOrderActivity a = Robolectric.buildActivity(MeOrderActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.list);
        // row returns null until a row is bound, so this waits for both rows to be laid out,
        // scrolling to them if needed.
        until(() -> row(list, unpaid) != null && row(list, talking) != null);
        assertTrue(visibleTexts(row(list, unpaid)).containsAll(List.of("图文问诊", "待支付", "王建国", "头痛三天", "取消订单", "去支付")));
        // The patient's name, sex and age must appear together inside one text of the row, which
        // may hold more around them.
        assertTrue(String.join("|", visibleTexts(row(list, unpaid))).contains("张三 男 36岁"));
        assertTrue(visibleTexts(row(list, talking)).containsAll(List.of("电话问诊", "接诊中")));
        assertFalse(visibleTexts(row(list, talking)).contains("去支付"));

        // The pay button opens HomeOrderPay with the order id and type 2, the type these
        // visit/createorder orders carry; tapping the phone order's row opens its chat with type
        // 1.
        click(row(list, unpaid).findViewById(R.id.buttonOrderPayment));
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(HomeOrderPay.class.getName(), pay.getComponent().getClassName());
        assertEquals(unpaid, pay.getStringExtra("orderId"));
        assertEquals("2", pay.getStringExtra("inquiryType"));
        click(row(list, talking));
        Intent chat = shadowOf(a).getNextStartedActivity();
        assertEquals(WaitDoctoRovercharge.class.getName(), chat.getComponent().getClassName());
        assertEquals(talking, chat.getStringExtra("orderId"));
        assertEquals("1", chat.getStringExtra("inquiryType"));

        // Cancelling updates the row in place; the server then reports status 6 for it.
        click(row(list, unpaid).findViewById(R.id.buttonOrderCancel));
        until(() -> visibleTexts(row(list, unpaid)).contains("支付取消"));
        assertEquals(6, detail(token, unpaid).get("order_status").getAsInt());
        // Earlier starts are cleared so the null below proves the tap on the cancelled row started
        // nothing.
        shadowOf(a).clearNextStartedActivities();
        click(row(list, unpaid));
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void loadMoreAddsTheNextPageWithoutRepeats() {
        String token = user();
        // Twelve orders exceed the first page of ten, leaving exactly two for the next page.
        for (int i = 0; i < 12; i++) order(token, false, "");
        MeOrderActivity a = Robolectric.buildActivity(MeOrderActivity.class).setup().get();
        ConsultationAdapter adapter = (ConsultationAdapter) ((RecyclerView) a.findViewById(R.id.list)).getAdapter();
        until(() -> adapter.getData().size() == 10);
        SmartRefreshLayout refresh = a.findViewById(R.id.refreshLayout);
        // Load more is requested only once the layout is idle again after the first refresh;
        // autoLoadMore's result shows it actually started.
        until(() -> refresh.getState() == RefreshState.None);
        assertTrue(refresh.autoLoadMore());
        until(() -> adapter.getData().size() > 10);
        // Twelve distinct ocids together with twelve rows show that the second page added only the
        // remaining two, repeating none from page one.
        assertEquals(12, adapter.getData().stream().map(MeOrderBean.DataBean.ItemsBean::getOcid).distinct().count());
        assertEquals(12, adapter.getData().size());
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() {
        String token = user();
        for (int i = 0; i < 12; i++) order(token, false, "");
        MeOrderActivity a = Robolectric.buildActivity(MeOrderActivity.class).setup().get();
        ConsultationAdapter adapter = (ConsultationAdapter) ((RecyclerView) a.findViewById(R.id.list)).getAdapter();
        SmartRefreshLayout refresh = a.findViewById(R.id.refreshLayout);
        until(() -> adapter.getData().size() == 10 && refresh.getState() == RefreshState.None);
        // The next list request fails, so the first load more ends with the list still at ten; the
        // second must ask for the same page again and bring it to twelve.
        StandInServer.failNext("apps/uv1/Consultation/meConsultation");
        assertTrue(refresh.autoLoadMore());
        until(() -> refresh.getState() == RefreshState.None);
        assertTrue(refresh.autoLoadMore());
        until(() -> adapter.getData().size() == 12);
    }

    @Test
    public void theListMadeWithoutItsArgumentsShowsItsTitle() {
        user();
        MeOrderActivity a = Robolectric.buildActivity(MeOrderActivity.class).setup().get();
        // A fragment made with the plain constructor and no arguments, placed with commitNow so
        // its view exists at once, must still show its title view.
        ConsultationFragment list = new ConsultationFragment();
        a.getSupportFragmentManager().beginTransaction().replace(R.id.container, list).commitNow();
        assertEquals(View.VISIBLE, list.getView().findViewById(R.id.titleView).getVisibility());
    }

    @Test
    public void aTextSentInTheChatShowsThereWithTheDoctorsReply() {
        String token = user();
        String oid = accepted(token, false);
        // Logging the IM out first makes the chat screen sign in again, which the wait below
        // observes.
        RongImHelper.rongImLogout();
        WaitDoctoRovercharge a = chat(oid, "2");
        until(RongImHelper::isRongImLogin);
        // The IM user id the screen signs in with must equal the doctorId kept in the app's
        // preferences.
        assertEquals(BaseHelper.getSp(a).getParam("doctorId", ""), RongIM.getInstance().getCurrentUserId());
        List<String> shown = texts(a);
        assertTrue(shown.containsAll(List.of("结束问诊", "王建国", "心血管内科", "主任医师", "张三", "男", "36岁", "头痛三天")));
        // The countdown starts just under a day, so only its seconds may vary when it is read.
        assertTrue(shown.stream().anyMatch(t -> t.matches("问诊将在23:59:\\d\\d后关闭")));

        RongExtension bar = a.findViewById(R.id.rc_extension);
        assertTrue(bar.isShown());
        EditText input = find(bar, EditText.class);
        input.setText("你好医生");
        // The last child of the extension bar is tapped as the send button.
        click(bar.getChildAt(bar.getChildCount() - 1));
        // Messages reach this chat on the target id "view" followed by the order id; the same
        // prefix maps to inquiry type 2 in the notification test below.
        StandInServer.deliverImText("view" + oid, "d_101", "还有别的症状吗", "");
        until(() -> texts(a).contains("王建国：还有别的症状吗"));
        assertTrue(texts(a).stream().anyMatch(t -> t.endsWith("：你好医生")));
        // A sender the screen has no name for is shown under its raw id.
        StandInServer.deliverImText("view" + oid, "d_404", "我来补充", "");
        until(() -> texts(a).contains("d_404：我来补充"));
    }

    @Test
    public void aPhotoTakenWithTheCameraPluginIsSentAsAnImage() {
        String token = user();
        WaitDoctoRovercharge a = chat(accepted(token, false), "2");
        // Camera and storage permissions plus an activity answering the capture action are
        // registered, so the plugin finds a camera to start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(a.getPackageManager()).addActivityIfNotPresent(new ComponentName("camera.app", "camera.app.Shoot"));
        shadowOf(a.getPackageManager()).addIntentFilterForActivity(new ComponentName("camera.app", "camera.app.Shoot"),
                new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE) {{ addCategory(Intent.CATEGORY_DEFAULT); }});
        RongExtension bar = a.findViewById(R.id.rc_extension);
        click(bar.getChildAt(0));
        Intent shoot = shadowOf(a).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shoot.getAction());
        assertNotNull(shoot.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // Returning OK with an empty intent is enough, because the capture writes to the output
        // Uri rather than into the result; the picture must then appear as a sent image message.
        shadowOf(a).receiveResult(shoot, Activity.RESULT_OK, new Intent());
        until(() -> texts(a).stream().anyMatch(t -> t.endsWith("：[图片]")));
    }

    @Test
    public void orderStatusMessagesFromTheImRefreshTheOpenChat() {
        String token = user();
        String oid = paid(token, false);
        WaitDoctoRovercharge a = chat(oid, "2");
        // A paid but unaccepted order shows the cancel action and hides the input bar.
        assertTrue(texts(a).contains("取消问诊"));
        assertFalse(a.findViewById(R.id.rc_extension).isShown());

        // Accepting on the server must reach the open chat through the IM and switch it to the end
        // action with the input bar shown.
        StandInServer.acceptOrder(oid);
        until(() -> texts(a).contains("结束问诊"));
        assertTrue(a.findViewById(R.id.rc_extension).isShown());
    }

    @Test
    public void endingTheChatShowsItEndedAndThePhoneCountDownRunsOutAfterItsMinutes() {
        String token = user();
        String oid = accepted(token, false);
        WaitDoctoRovercharge a = chat(oid, "2");
        // The end action asks for confirmation; once confirmed, the screen shows the ended state
        // and rating entry, and the server holds status 2 for the order.
        click(a.findViewById(R.id.head_right_text));
        confirm();
        until(() -> texts(a).contains("问诊已结束"));
        assertTrue(texts(a).containsAll(List.of("问诊已完成", "点击评价")));
        assertEquals(2, detail(token, oid).get("order_status").getAsInt());

        // A phone chat has no end button and counts down about twenty minutes, read as 19 or 20
        // depending on elapsed seconds; twenty minutes of looper time must run it out.
        WaitDoctoRovercharge call = chat(accepted(token, true), "1");
        assertFalse(call.findViewById(R.id.head_right_text).isShown());
        assertTrue(texts(call).contains("医生已接诊，请保持电话畅通"));
        assertTrue(texts(call).stream().anyMatch(t -> t.matches("问诊将在00:(19|20):\\d\\d后关闭")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(20));
        assertTrue(texts(call).containsAll(List.of("问诊已完成", "问诊已结束")));
    }

    @Test
    public void endingAChatTheServerNoLongerHasInProgressShowsItsRefusal() {
        String token = user();
        String oid = accepted(token, false);
        WaitDoctoRovercharge a = chat(oid, "2");
        // Completing the order over HTTP behind the open screen makes the server refuse the end
        // request; the refusal is toasted and the end button stays.
        api(token, "visit/complete", "id", oid);
        click(a.findViewById(R.id.head_right_text));
        confirm();
        until(() -> "问诊未在进行中".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(texts(a).contains("结束问诊"));
    }

    @Test
    public void theListWithASignInTheServerDroppedSignsOut() {
        String token = user();
        // Logging out over HTTP drops the token the app still holds; the list's request must clear
        // the stored token and lead to LoginActivity, checked with peek so the started intent is
        // not consumed.
        api(token, "user/logout");
        MeOrderActivity a = Robolectric.buildActivity(MeOrderActivity.class).setup().get();
        until(() -> "".equals(BaseHelper.getSp(a).getParam("token", "")));
        until(() -> shadowOf(a).peekNextStartedActivity() != null
                && LoginActivity.class.getName().equals(shadowOf(a).peekNextStartedActivity().getComponent().getClassName()));
    }

    @Test
    public void aWaitNoDoctorTookInADayEndsItAndRecommendsOtherDoctors() {
        String oid = paid(user(), false);
        WaitDoctoRovercharge a = chat(oid, "2");
        assertTrue(texts(a).stream().anyMatch(t -> t.startsWith("剩余等待时间 23:")));
        // Twenty-four hours of looper time run the waiting countdown out, after which the expired
        // state and recommended doctors show; tapping the first opens its details with id 102.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(24));
        assertTrue(texts(a).containsAll(List.of("问诊已失效", "医生未接诊", "为您推荐以下医生", "李秀英")));
        RecyclerView doctors = a.findViewById(R.id.chat_list_footer_rv);
        click(doctors.findViewHolderForAdapterPosition(0).itemView);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(HomeDoctorDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("102", next.getStringExtra("id"));
    }

    @Test
    public void cancellingAWaitingCallRefundsItAndTheRefundShowsItsSteps() {
        String token = user();
        String oid = paid(token, true);
        // Cancelling a paid, unaccepted phone order sets status 6, and the refund screen for type
        // 1 then lists its steps.
        WaitDoctoRovercharge a = chat(oid, "1");
        click(a.findViewById(R.id.head_right_text));
        confirm();
        until(() -> texts(a).contains("问诊已取消"));
        assertEquals(6, detail(token, oid).get("order_status").getAsInt());

        HomeOrderReimburse r = reimburse(oid, "1");
        assertTrue(texts(r).containsAll(List.of("电话问诊", "退款中", "提交申请", "取消问诊", "微信")));
    }

    @Test
    public void aReferredOrderAsksARefundByApplyRefundOrCancelCall() {
        String token = user();
        // Runs for a text order and then a phone order: after referBack the chat offers a refusal,
        // which finishes it and opens the refund screen with type 3 for text or 1 for phone.
        for (boolean phone : new boolean[]{false, true}) {
            String oid = paid(token, phone);
            StandInServer.referBack(oid);
            WaitDoctoRovercharge a = chat(oid, phone ? "1" : "2");
            assertTrue(texts(a).containsAll(List.of("分诊台建议您修改订单", "分诊台拒绝")));
            click(a.findViewById(R.id.tv_refuse_refused));
            confirm();
            until(a::isFinishing);
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(HomeOrderReimburse.class.getName(), next.getComponent().getClassName());
            assertEquals(phone ? "1" : "3", next.getStringExtra("type"));
            assertTrue(texts(reimburse(oid, next.getStringExtra("type"))).containsAll(List.of("退款中", "申请退款")));
        }
        // A third, text order is referred, refunded through applyrefund and finished on the
        // server; the list must then show the success state, and its details button must open the
        // matching refund screen.
        String oid = paid(token, false);
        StandInServer.referBack(oid);
        api(token, "visit/applyrefund", "id", oid);
        StandInServer.finishRefund(oid);
        MeOrderActivity list = Robolectric.buildActivity(MeOrderActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.list);
        until(() -> row(rows, oid) != null);
        assertTrue(visibleTexts(row(rows, oid)).containsAll(List.of("退款成功", "查看详情")));
        click(row(rows, oid).findViewById(R.id.buttonOrderDetails));
        Intent details = shadowOf(list).getNextStartedActivity();
        assertTrue(texts(reimburse(details.getStringExtra("orderId"), details.getStringExtra("type"))).contains("退款成功"));
    }

    @Test
    public void ratingNeedsBothStarsThenIsStoredAndShownBack() {
        String token = user();
        String oid = accepted(token, false);
        api(token, "visit/complete", "id", oid);
        WaitDoctoRovercharge a = chat(oid, "2");
        click(a.findViewById(R.id.evaluate));
        Intent rate = shadowOf(a).getNextStartedActivity();
        MedicalEvaluation e = Robolectric.buildActivity(MedicalEvaluation.class, rate).setup().get();
        assertTrue(texts(e).containsAll(List.of("王建国", "主任医师")));
        // Four stars on the first bar alone are not enough: the button toasts a request for the
        // service rating until the second bar has a value too.
        touch(e.findViewById(R.id.rating_bar), 4);
        click(e.findViewById(R.id.medical_evaluation_btn));
        assertEquals("请为医生服务评分", ShadowToast.getTextOfLatestToast());
        touch(e.findViewById(R.id.rating_bar2), 2);
        click(e.findViewById(R.id.medical_evaluation_btn));
        until(e::isFinishing);
        // After submitting, the server marks the order commented with user_comment_status 1.
        assertEquals(1, detail(token, oid).get("user_comment_status").getAsInt());

        // The rating screen's result is fed back to the chat, which must show both values;
        // SeeTheEvaluation opened for the same order must load them as well.
        shadowOf(a).receiveResult(rate, Activity.RESULT_OK, shadowOf(e).getResultIntent());
        until(() -> ((RatingBar) a.findViewById(R.id.myRating_lx)).getRating() == 4f);
        assertEquals(2f, ((RatingBar) a.findViewById(R.id.myRating_fw)).getRating(), 0);
        SeeTheEvaluation see = Robolectric.buildActivity(SeeTheEvaluation.class,
                new Intent().putExtra("id", oid).putExtra("inquiryType", "2")).setup().get();
        until(() -> ((RatingBar) see.findViewById(R.id.set_evaluation_rating1)).getRating() == 4f);
        assertEquals(2f, ((RatingBar) see.findViewById(R.id.set_evaluation_rating2)).getRating(), 0);
    }

    @Test
    public void theDoctorsSummaryOpensFromTheEndedChat() {
        String token = user();
        String oid = accepted(token, true);
        // The phone inquiry is ended over HTTP and summarized on the server before the chat opens,
        // so the conclusion button leads to a screen listing the department and the three summary
        // texts.
        api(token, "phone/endinquiry", "ocid", oid);
        StandInServer.summarize(oid, "偏头痛", "注意休息", "每日睡足八小时");
        WaitDoctoRovercharge a = chat(oid, "1");
        click(a.findViewById(R.id.conclusion));
        Intent next = shadowOf(a).getNextStartedActivity();
        VisitsToSummarize s = Robolectric.buildActivity(VisitsToSummarize.class, next).setup().get();
        until(() -> texts(s).containsAll(List.of("心血管内科", "偏头痛", "注意休息", "每日睡足八小时")));
    }

    @Test
    public void twoQuickTapsBeforeTheCallRecordingLoadedLeaveItPlayable() {
        String token = user();
        String oid = accepted(token, true);
        api(token, "phone/endinquiry", "ocid", oid);
        // Registers the recording URL as 60 s of media with a 500 ms prepare delay, so the first
        // taps land before the player is ready.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(StandInServer.recordCall(oid)), new ShadowMediaPlayer.MediaInfo(60000, 500));
        // the players act as a device's do on a call in the wrong state
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
        WaitDoctoRovercharge a = chat(oid, "1");
        ImageView play = a.findViewById(R.id.chat_start);
        // Two taps before preparing, one second to finish preparing, then a tap that idles: three
        // seconds later the pause icon must show and the timer read two to four seconds.
        play.performClick();
        play.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(play);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(R.drawable.chat_puse, shadowOf(play.getDrawable()).getCreatedFromResId());
        assertTrue(((TextView) a.findViewById(R.id.chat_voiceTime)).getText().toString().matches("00:0[2-4]"));
    }

    @Test
    public void theOrdersImagesOpenFullScreen() throws Exception {
        String token = user();
        // Four uploaded image ids joined by semicolons; the chat grid shows three, while the
        // viewer must receive all four and open at the tapped position 1.
        String ids = upload(token) + ";" + upload(token) + ";" + upload(token) + ";" + upload(token);
        WaitDoctoRovercharge a = chat(order(token, false, ids), "2");
        RecyclerView grid = a.findViewById(R.id.wait_doctor_img_rv);
        until(() -> grid.getAdapter().getItemCount() == 3 && grid.findViewHolderForAdapterPosition(1) != null);
        click(grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_gridview));
        Intent big = shadowOf(a).getNextStartedActivity();
        assertEquals(4, ((List<?>) big.getSerializableExtra("imgList")).size());
        ShowBigImg show = Robolectric.buildActivity(ShowBigImg.class, big).setup().get();
        ViewPager pager = show.findViewById(R.id.viewpage);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void theImageViewerTakesMoreThanTenImages() {
        ArrayList<String> urls = new ArrayList<>();
        // Eleven URLs opened at index 10 check that the viewer pages past ten images.
        for (int i = 0; i < 11; i++) urls.add(base + "img/photo" + i + ".png");
        Intent big = new Intent(RuntimeEnvironment.getApplication(), ShowBigImg.class).putExtra("imgList", urls).putExtra("position", 10);
        ShowBigImg show = Robolectric.buildActivity(ShowBigImg.class, big).setup().get();
        assertEquals(11, ((ViewPager) show.findViewById(R.id.viewpage)).getAdapter().getCount());
        assertEquals(10, ((ViewPager) show.findViewById(R.id.viewpage)).getCurrentItem());
    }

    @Test
    public void aNotificationOpensTheAppAtThatChatThroughTheStartScreen() {
        // A push whose options name view42 must go through StartActivity and MainActivity into the
        // chat for order 42 with type 2, and PushOpenActivity must finish itself.
        Intent push = new Intent().putExtra("options", "{\"rc\":{\"targetId\":\"view42\",\"id\":\"p1\"}}");
        PushOpenActivity p = Robolectric.buildActivity(PushOpenActivity.class, push).setup().get();
        assertTrue(p.isFinishing());
        Intent start = shadowOf(p).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), start.getComponent().getClassName());
        StartActivity s = Robolectric.buildActivity(StartActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent main = shadowOf(s).getNextStartedActivity();
        MainActivity m = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        Intent chat = shadowOf(m).getNextStartedActivity();
        assertEquals(WaitDoctoRovercharge.class.getName(), chat.getComponent().getClassName());
        assertEquals("42", chat.getStringExtra("orderId"));
        assertEquals("2", chat.getStringExtra("inquiryType"));

        // A rong deep link with targetId call7 must open order 7 as inquiry type 1.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("rong://" + p.getPackageName() + "/conversation/group?targetId=call7&isFromPush=false"));
        PushOpenActivity l = Robolectric.buildActivity(PushOpenActivity.class, link).setup().get();
        Intent call = shadowOf(l).getNextStartedActivity();
        assertEquals("7", call.getStringExtra("orderId"));
        assertEquals("1", call.getStringExtra("inquiryType"));
    }

    /**
     * Opens the chat and waits until the complaint text and the title have loaded, so callers can
     * assert on the screen straight away.
     */
    private static WaitDoctoRovercharge chat(String oid, String inquiryType) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), WaitDoctoRovercharge.class)
                .putExtra("orderId", oid).putExtra("inquiryType", inquiryType);
        WaitDoctoRovercharge a = Robolectric.buildActivity(WaitDoctoRovercharge.class, i).setup().get();
        until(() -> texts(a).contains("头痛三天") && ((TextView) a.findViewById(R.id.wait_doctor_title_text)).length() > 0);
        return a;
    }

    /**
     * Opens the refund screen and waits until its first step text shows.
     */
    private static HomeOrderReimburse reimburse(String oid, String type) {
        HomeOrderReimburse r = Robolectric.buildActivity(HomeOrderReimburse.class,
                new Intent().putExtra("orderId", oid).putExtra("type", type)).setup().get();
        until(() -> texts(r).contains("提交申请"));
        return r;
    }

    /**
     * Accepts the latest dialog by tapping its btn_neg button, then idles through click.
     */
    private static void confirm() {
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_neg));
    }

    /**
     * Idling after the click runs what the click posted, including the debouncer's re-enable, so
     * the next click is not swallowed.
     */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Touches the middle of the wanted star: on a 500 px bar with 5 stars, 4 stars gives x = 500 ×
     * 3.5 / 5 = 350, inside the fourth star.
     */
    private static void touch(RatingBar bar, int stars) {
        float x = bar.getWidth() * (stars - 0.5f) / bar.getNumStars(), y = bar.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart make a tap the bar turns into a rating.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static List<String> texts(Activity a) {
        return visibleTexts(a.getWindow().getDecorView());
    }

    /**
     * Searches direct children only, in order, and returns null if none has the type.
     */
    private static <T extends View> T find(ViewGroup group, Class<T> type) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (type.isInstance(group.getChildAt(i))) return type.cast(group.getChildAt(i));
        }
        return null;
    }

    /**
     * Finds the order's adapter position; if its holder is not bound yet, it scrolls there and
     * returns null, so a later pass of until finds the row bound.
     */
    private static View row(RecyclerView list, String ocid) {
        ConsultationAdapter adapter = (ConsultationAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).getOcid().equals(ocid)) {
                RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
                if (h == null) list.scrollToPosition(i);
                return h == null ? null : h.itemView;
            }
        }
        return null;
    }

    /** Lets the clock run (refresh animations, timers) until the condition holds. */
    private static void until(BooleanSupplier condition) {
        // Up to 100 rounds of 100 ms looper time and 60 ms real sleep, about 10 s simulated and 6
        // s real, before the assertion fails.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(60);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        assertTrue("timed out waiting", condition.getAsBoolean());
    }

    /** A new user signed in (logIn makes Retrofit's client again for the new preferences). */
    private static String user() {
        // phones is incremented before formatting, so the first user gets 0001 as the last four
        // digits; %04d keeps every number the same length up to 9999 users.
        return logIn("1391100" + String.format("%04d", ++phones));
    }

    /**
     * Creates a patient first, then either a text order through visit/createorder or a phone order
     * through phone/createorder for doctor 101; the replies carry the new id under different keys,
     * id and orderid.
     */
    private static String order(String token, boolean phone, String images) {
        String pid = api(token, "patient/create", "uname", "张三", "sex", "1", "birthdate", "1990-01-01", "relation_type", "1")
                .getAsJsonObject("data").get("id").getAsString();
        return phone ? api(token, "phone/createorder", "cpdid", "101", "patientid", pid, "content", "头痛三天",
                "answerphone", "13900000000", "dialtime", "", "images", images, "type", "1").getAsJsonObject("data").get("orderid").getAsString()
                : api(token, "visit/createorder", "doctor_id", "101", "patient_id", pid, "desc", "头痛三天", "imgs", images, "type", "1")
                .getAsJsonObject("data").get("id").getAsString();
    }

    private static String paid(String token, boolean phone) {
        String oid = order(token, phone, "");
        // The pay request uses type 1 for phone and 2 for text, and StandInServer.markPaid follows
        // it; both run before the id is returned.
        api(token, "order/pay", "id", oid, "type", phone ? "1" : "2", "pay_type", "2");
        StandInServer.markPaid(oid);
        return oid;
    }

    private static String accepted(String token, boolean phone) {
        String oid = paid(token, phone);
        StandInServer.acceptOrder(oid);
        return oid;
    }

    private static JsonObject detail(String token, String oid) {
        return api(token, "visit/visitdetail", "id", oid).getAsJsonObject("data");
    }

    private static String upload(String token) {
        // A hand-built multipart body with boundary b: a token field and one small JPEG file part;
        // the reply's data.id is the uploaded image's id.
        String head = "--b\r\nContent-Disposition: form-data; name=\"token\"\r\n\r\n" + token
                + "\r\n--b\r\nContent-Disposition: form-data; name=\"image\"; filename=\"a.jpg\"\r\nContent-Type: image/jpeg\r\n\r\n";
        byte[] body = (head + "JPEGDATA\r\n--b--\r\n").getBytes(StandardCharsets.UTF_8);
        return post("public/uploadImg", "multipart/form-data; boundary=b", body).getAsJsonObject("data").get("id").getAsString();
    }

    private static JsonObject api(String token, String path, String... kv) {
        StringBuilder body = new StringBuilder("token=" + token);
        try {
            // Arguments come as key, value pairs; only values are URL-encoded, and an odd count
            // makes kv[i + 1] throw, which is rethrown as IllegalStateException.
            for (int i = 0; i < kv.length; i += 2) {
                body.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return post(path, "application/x-www-form-urlencoded", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject post(String path, String type, byte[] body) {
        try {
            // Every request goes under apps/, the same prefix the app's own base URL is given.
            HttpURLConnection c = (HttpURLConnection) new URL(base + "apps/" + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", type);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body);
            }
            // An error status makes getInputStream throw, so a failed request ends the test with
            // IllegalStateException instead of returning JSON.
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
