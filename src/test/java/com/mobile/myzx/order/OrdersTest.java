/*
 * Robolectric tests cover the order screens: consultation orders from HomeInquiryAct through
 * HomeOrderPay, the medicine order list and its detail, and receiving addresses. Each one runs
 * against the server AppTestSupport starts once per class. Fixtures such as users, patients,
 * orders and addresses are made straight over HTTP with post(), which is also used to read server
 * state back for assertions. Screens are built with Robolectric and chained by feeding each
 * started intent, or each result, into the next screen by hand. The class's waitFor advances the
 * main-looper clock while polling, because some lists load only after a delay. newPhone hands
 * every test its own user, except that the SEED_PHONE tests share one account that already holds
 * medicine orders 3001 and 3002.
 */
package com.mobile.myzx.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mobile.myzx.AppTestSupport;
import com.mobile.myzx.R;
import com.mobile.myzx.help.BaseHelper;
import com.mobile.myzx.home.HomeInquiryAct;
import com.mobile.myzx.home.HomeOderPaymentSuccess;
import com.mobile.myzx.home.HomeOrderPay;
import com.mobile.myzx.home.chat.WaitDoctoRovercharge;
import com.mobile.myzx.me.MeHealthRecordsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

/** Consultation orders and their payment, medicine orders and delivery addresses, run through the app's screens. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    /**
     * An account the server already holds, with medicine orders 3001 and 3002 and one existing
     * address, as the list counts in these tests assume.
     */
    private static final String SEED_PHONE = "13800138000";
    private static String base;
    /**
     * Counter behind newPhone. It is static, so numbers stay unique across every test in the
     * class.
     */
    private static int phones;

    @BeforeClass
    public static void server() {
        base = AppTestSupport.startServer();
    }

    /** Each test is a fresh app start: drop the Retrofit client an earlier test built over its own app's settings. */
    @Before
    public void freshClient() {
        AppTestSupport.resetRetrofit();
    }

    /** ButterKnife re-enables clicks through a posted task: run it before the looper is reset. */
    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void quickTextInquiryWithAnImageCreatesTheOrderAndOpensPayment() throws Exception {
        String token = newUserWithPatient("张三");
        HomeInquiryAct act = inquiry("1", "2");
        RecyclerView prices = act.findViewById(R.id.home_inquiry_price_rv);
        // The text inquiry offers three prices. The first is pre-selected at ￥49, and tapping row
        // 1 switches to ￥29, the price later passed to payment.
        waitFor(() -> prices.getAdapter().getItemCount() == 3);
        assertEquals("￥49", text(act, R.id.home_inquiry_money));
        prices.getChildAt(1).performClick();
        assertEquals("￥29", text(act, R.id.home_inquiry_money));
        setText(act, R.id.home_inquiry_content, "头痛三天，伴有低烧，夜里咳嗽");
        pickPatient(act, "张三");

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView images = act.findViewById(R.id.home_inquiry_rv);
        images.getChildAt(0).performClick();
        Intent gallery = shadowOf(act).getNextStartedActivity();
        File png = new File(act.getCacheDir(), "photo.png");
        // Writes the embedded image bytes to a file the picker result can point at.
        Files.write(png.toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="));
        shadowOf(act).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // Two items means the picked image plus the add slot.
        waitFor(() -> images.getAdapter().getItemCount() == 2);

        act.findViewById(R.id.home_inquiry_btn).performClick();
        waitFor(act::isFinishing);
        Intent pay = shadowOf(act).getNextStartedActivity();
        assertEquals(HomeOrderPay.class.getName(), pay.getComponent().getClassName());
        assertEquals("29", pay.getStringExtra("orderPrice"));
        JsonObject order = order(token, pay.getStringExtra("orderId"));
        assertEquals("头痛三天，伴有低烧，夜里咳嗽", order.getAsJsonObject("user").get("desc").getAsString());
        assertEquals("张三", order.getAsJsonObject("user").get("username").getAsString());
        assertEquals(1, order.getAsJsonObject("user").getAsJsonArray("imags").size());
        // The new order lists status 2, the same value it keeps after a payment attempt that
        // fails.
        assertEquals(2, consultation(token, pay.getStringExtra("orderId")).get("order_status").getAsInt());
    }

    @Test
    public void phoneInquiryToADoctorChecksTheFormThenBooksTheCall() throws Exception {
        String token = AppTestSupport.logIn(newPhone());
        Intent intent = new Intent().putExtra("doctor_id", "101").putExtra("dialtime", "2030-01-02 09:00");
        // The form is opened for a doctor, with a dial time and inquiry type "1", and hides the
        // title row.
        HomeInquiryAct act = inquiry("2", "1", intent);
        waitFor(() -> !text(act, R.id.home_inquiry_money).isEmpty());
        assertEquals(View.GONE, act.findViewById(R.id.home_inquiry_title_layout).getVisibility());
        View submit = act.findViewById(R.id.home_inquiry_btn);

        // Submitting checks in this order: description present, description length 10-200 (the
        // four-character text fails), a patient chosen, a phone present, then a valid phone (seven
        // digits fail).
        click(submit);
        assertEquals("请输入病情描述", ShadowToast.getTextOfLatestToast());
        setText(act, R.id.home_inquiry_content, "咳嗽一周");
        click(submit);
        assertEquals("病情描述需在10-200字之间", ShadowToast.getTextOfLatestToast());
        setText(act, R.id.home_inquiry_content, "咳嗽一周，夜里加重，有少量白痰");
        click(submit);
        assertEquals("请选择就诊人", ShadowToast.getTextOfLatestToast());
        // The patient is added on the server after the form opened; pickPatient opens a fresh
        // list, so it still appears.
        addPatient(token, "李四");
        pickPatient(act, "李四");
        click(submit);
        assertEquals("请填写接听电话号码", ShadowToast.getTextOfLatestToast());
        setText(act, R.id.home_inquiry_phone, "1234567");
        click(submit);
        assertEquals("请填写正确的手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(act.isFinishing());

        setText(act, R.id.home_inquiry_phone, "13912345678");
        click(submit);
        waitFor(act::isFinishing);
        Intent pay = shadowOf(act).getNextStartedActivity();
        assertEquals("1", pay.getStringExtra("inquiryType"));
        JsonObject order = order(token, pay.getStringExtra("orderId"));
        // The answer phone, dial time and doctor id given to the form all come back on the
        // server's order.
        assertEquals("13912345678", order.getAsJsonObject("order").get("answer_phone").getAsString());
        assertEquals("2030-01-02 09:00", order.getAsJsonObject("order").get("dial_time").getAsString());
        assertEquals("101", order.getAsJsonObject("doctor").get("doctor_id").getAsString());
    }

    @Test
    public void editingAnUnpaidOrderUpdatesItOnTheServer() throws Exception {
        String token = newUserWithPatient("王五");
        String patient = post("apps/patient/lists", "token", token, "p", "1", "limit", "10").getAsJsonObject("data")
                .getAsJsonArray("lists").get(0).getAsJsonObject().get("id").getAsString();
        String id = createTextOrder(token, patient);
        // These extras put the form in edit mode for an existing order, prefilled with its patient
        // and description.
        Intent intent = new Intent().putExtra("order_create_orderid_str", id).putExtra("order_create_patient_id_str", patient)
                .putExtra("order_create_patient_name_str", "王五").putExtra("order_create_desc_str", "胃痛两天，饭后加重明显")
                .putExtra("order_create_phone", "").putParcelableArrayListExtra("order_create_imgs_plist", new ArrayList<>());
        HomeInquiryAct act = inquiry("1", "2", intent);
        assertEquals("再次提交", text(act, R.id.home_inquiry_btn));
        assertEquals("王五", text(act, R.id.home_inquiry_see_doctor));
        setText(act, R.id.home_inquiry_content, "胃痛两天，饭后加重明显，今天开始反酸");
        click(act.findViewById(R.id.home_inquiry_btn));
        waitFor(act::isFinishing);
        // In edit mode, submitting finishes with RESULT_OK and updates the order instead of going
        // on to payment.
        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
        assertEquals("胃痛两天，饭后加重明显，今天开始反酸", order(token, id).getAsJsonObject("user").get("desc").getAsString());
    }

    @Test
    public void paymentThroughWeChatOrAlipayEndsUnpaid() throws Exception {
        String token = newUserWithPatient("赵六");
        String id = createTextOrder(token, null);
        HomeOrderPay pay = payScreen(id, "2", "49");
        assertEquals("49", text(pay, R.id.home_order_pay_money));
        // orderTime is set to now in payScreen, so the countdown starts at 29 minutes and some
        // seconds.
        assertTrue(text(pay, R.id.home_order_pay_surplus_time).startsWith("剩余支付时间29分"));

        click(pay.findViewById(R.id.home_order_pay_ll_wx));
        // With the home_order_pay_ll_wx option, paying ends in the toast asking to install that
        // app first.
        click(pay.findViewById(R.id.home_order_pay_btn));
        waitFor(() -> "请先安装微信".equals(ShadowToast.getTextOfLatestToast()));
        click(pay.findViewById(R.id.home_order_pay_ll_zfb));
        // Choosing the other option clears the first radio button.
        assertFalse(((RadioButton) pay.findViewById(R.id.home_order_pay_rb_wx)).isChecked());
        click(pay.findViewById(R.id.home_order_pay_btn));
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // Drains every intent the pay screen started, so no payment-success screen may be among
        // them.
        for (Intent next; (next = shadowOf(pay).getNextStartedActivity()) != null; ) {
            assertFalse(next.getComponent().getClassName().endsWith("PaymentSuccess"));
        }
        assertEquals(2, consultation(token, id).get("order_status").getAsInt());

        // Back shows a leave dialog mentioning the remaining time; btn_neg closes the pay screen.
        pay.onBackPressed();
        Dialog leave = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) leave.findViewById(R.id.txt_msg)).getText().toString().contains("内未完成支付"));
        leave.findViewById(R.id.btn_neg).performClick();
        assertTrue(pay.isFinishing());
    }

    @Test
    public void cancellingFromThePaymentScreenCancelsTheUnpaidOrder() throws Exception {
        String token = newUserWithPatient("钱七");
        String id = createTextOrder(token, null);
        HomeOrderPay pay = payScreen(id, "2", "49");
        // Calls the screen's cancel directly; afterwards the order's status reads 3 instead of 2.
        pay.cancleOrder();
        waitFor(pay::isFinishing);
        assertEquals(3, consultation(token, id).get("order_status").getAsInt());
    }

    @Test
    public void paymentSuccessScreenGoesOnToTheChatOrTheMedicineOrder() {
        Intent paid = new Intent(RuntimeEnvironment.getApplication(), HomeOderPaymentSuccess.class)
                .putExtra("payType", 1).putExtra("orderId", "7").putExtra("orderPrice", "49").putExtra("inquiryType", "2");
        HomeOderPaymentSuccess done = Robolectric.buildActivity(HomeOderPaymentSuccess.class, paid).setup().get();
        assertEquals("支付方式:微信支付", text(done, R.id.home_order_pay_success_type));
        done.findViewById(R.id.home_order_pay_success_btn).performClick();
        Intent chat = shadowOf(done).getNextStartedActivity();
        assertEquals(WaitDoctoRovercharge.class.getName(), chat.getComponent().getClassName());
        assertEquals("7", chat.getStringExtra("orderId"));

        // The same intent is reused, with its extras overwritten for the second case.
        paid.putExtra("payType", 0).putExtra("orderId", "3001").putExtra("inquiryType", "3");
        done = Robolectric.buildActivity(HomeOderPaymentSuccess.class, paid).setup().get();
        assertEquals("支付方式:支付宝支付", text(done, R.id.home_order_pay_success_type));
        done.findViewById(R.id.home_order_pay_success_btn).performClick();
        Intent medicine = shadowOf(done).getNextStartedActivity();
        assertEquals(MedicineOrderDetailActivity.class.getName(), medicine.getComponent().getClassName());
        assertTrue(done.isFinishing());
    }

    @Test
    public void medicineOrdersShowByStatusTabsAndOpenTheirDetail() {
        AppTestSupport.logIn(SEED_PHONE);
        MedicineOrderActivity act = Robolectric.buildActivity(MedicineOrderActivity.class).setup().get();
        TabLayout tabs = act.findViewById(R.id.tabLayout);
        assertEquals(5, tabs.getTabCount());
        assertEquals("待付款", tabs.getTabAt(1).getText().toString());
        // Tab index and order status differ: tab 0 asks for status "0" with two orders, tab 1 for
        // "1" with 3001, and tab 3 for "5" with 3002.
        waitFor(() -> tabList(act, "0") != null && rows(tabList(act, "0")) == 2);
        String[][] tabOrders = {{"1", "1", "3001"}, {"3", "5", "3002"}};
        for (String[] t : tabOrders) {
            tabs.getTabAt(Integer.parseInt(t[0])).select();
            waitFor(() -> tabList(act, t[1]) != null && rows(tabList(act, t[1])) > 0);
            assertEquals(1, rows(tabList(act, t[1])));
            assertEquals(t[2], ((MedicineOrder.Item) ((BaseQuickAdapter<?, ?>) tabList(act, t[1]).getAdapter()).getItem(0)).getId());
        }
        RecyclerView done = tabList(act, "5");
        List<String> shown = AppTestSupport.visibleTexts(done.getChildAt(0));
        assertTrue(shown.toString(), shown.containsAll(List.of("已完成", "阿达帕林凝胶")));
        // Tapping the finished order opens its detail, which then shows number 3002.
        done.getChildAt(0).performClick();
        Intent detail = shadowOf(act).getNextStartedActivity();
        assertEquals(MedicineOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        MedicineOrderDetailActivity opened = Robolectric.buildActivity(MedicineOrderDetailActivity.class, detail).setup().get();
        waitFor(() -> text(opened, R.id.textMedicineNo).equals("3002"));

        // The reused detail intent with an unknown id ends in the server's not-found toast.
        detail.putExtra("orderId", "3999");
        Robolectric.buildActivity(MedicineOrderDetailActivity.class, detail).setup();
        waitFor(() -> "处方不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void medicineOrderDetailTakesAPickedAddressAndPaysUnpaid() throws Exception {
        String token = AppTestSupport.logIn(SEED_PHONE);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MedicineOrderDetailActivity.class).putExtra("orderId", "3001");
        MedicineOrderDetailActivity act = Robolectric.buildActivity(MedicineOrderDetailActivity.class, open).setup().get();
        waitFor(() -> text(act, R.id.textMedicineNo).equals("3001"));
        assertEquals("苯磺酸氨氯地平片、阿司匹林肠溶片", text(act, R.id.textDrug));
        assertEquals("￥86.50", text(act, R.id.textOrderActualAmount));

        addAddress("周九", "13712345678", "上海市", "人民路9号", "0");
        // Whether a confirmed address is already shown decides which control opens the address
        // picker.
        boolean hasAddress = act.findViewById(R.id.layoutAddressConfirm).isShown();
        click(act.findViewById(hasAddress ? R.id.buttonEditReceivingAddress : R.id.layoutStatus));
        Intent pick = shadowOf(act).getNextStartedActivity();
        // The picker is started with the "selectionMode" action. Row 1 is the address just added,
        // and its result is fed back to the detail screen.
        assertEquals("selectionMode", pick.getAction());
        ReceivingAddressActivity addresses = Robolectric.buildActivity(ReceivingAddressActivity.class, pick).setup().get();
        RecyclerView list = addresses.findViewById(R.id.list);
        waitFor(() -> rows(list) == 2);
        list.getChildAt(1).performClick();
        assertTrue(addresses.isFinishing());
        shadowOf(act).receiveResult(pick, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        waitFor(() -> text(act, R.id.textUserNameConfirm).equals("周九"));
        // The region shows as province, city and area joined by spaces.
        assertEquals("上海市 上海市 浦东新区", text(act, R.id.textAddressConfirm));

        click(act.findViewById(R.id.buttonOrderPayment));
        Intent payIntent = shadowOf(act).getNextStartedActivity();
        assertEquals("3", payIntent.getStringExtra("inquiryType"));
        HomeOrderPay pay = Robolectric.buildActivity(HomeOrderPay.class, payIntent).setup().get();
        assertEquals("86.50", text(pay, R.id.home_order_pay_money));
        // A medicine order (inquiryType "3") hides the second payment option.
        assertEquals(View.GONE, pay.findViewById(R.id.home_order_pay_ll_zfb).getVisibility());
        click(pay.findViewById(R.id.home_order_pay_btn));
        waitFor(() -> "请先安装微信".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject order = post("apps/mpv1/prescript/detail", "token", token, "id", "3001").getAsJsonObject("data");
        // The prescription's pay_status still reads "1" after the failed payment attempt.
        assertEquals("1", order.getAsJsonObject("order").get("pay_status").getAsString());
    }

    @Test
    public void addressListSetsDefaultEditsAndDeletes() throws Exception {
        AppTestSupport.logIn(newPhone());
        // Addresses come back in creation order; the first is created as the default.
        addAddress("吴一", "13612345678", "北京市", "建国路1号", "1");
        addAddress("郑二", "13612345679", "上海市", "人民路2号", "0");
        ReceivingAddressActivity act = Robolectric.buildActivity(ReceivingAddressActivity.class).setup().get();
        RecyclerView list = act.findViewById(R.id.list);
        waitFor(() -> rows(list) == 2);
        assertTrue(AppTestSupport.visibleTexts(list.getChildAt(0)).contains("吴一 13612345678"));
        assertTrue(AppTestSupport.visibleTexts(list.getChildAt(1)).contains("郑二 13612345679"));

        click(list.getChildAt(1).findViewById(R.id.checkedDefault));
        // After the default moves to row 1, the list must still hold two rows and only row 1 may
        // be checked.
        waitFor(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()) && list.getChildCount() == 2
                && ((Checkable) list.getChildAt(1).findViewById(R.id.checkedDefault)).isChecked());
        assertFalse(((Checkable) list.getChildAt(0).findViewById(R.id.checkedDefault)).isChecked());

        click(list.getChildAt(0).findViewById(R.id.buttonEditReceivingAddress));
        Intent edit = shadowOf(act).getNextStartedActivity();
        // The edit form opens with the address's current fields.
        ReceivingAddressCreateOrUpdateActivity form = Robolectric.buildActivity(ReceivingAddressCreateOrUpdateActivity.class, edit).setup().get();
        assertEquals("编辑收货地址", text(form, R.id.head_text));
        assertEquals("建国路1号", text(form, R.id.editDetailAddress));
        setText(form, R.id.editDetailAddress, "建国路88号2单元202");
        click(form.findViewById(R.id.buttonConfirm));
        waitFor(form::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The form's result code is passed back by hand so the list reloads. The street then
        // appears after a newline below the region.
        shadowOf(act).receiveResult(edit, shadowOf(form).getResultCode(), null);
        waitFor(() -> list.getChildCount() == 2
                && AppTestSupport.visibleTexts(list.getChildAt(0)).contains("北京市 北京市 朝阳区 \n建国路88号2单元202"));

        click(list.getChildAt(0).findViewById(R.id.buttonDelete));
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, rows(list));
        // After the delete, the same list in selection mode shows only the remaining address.
        ReceivingAddressActivity picker = Robolectric.buildActivity(ReceivingAddressActivity.class, new Intent("selectionMode")).setup().get();
        RecyclerView pickList = picker.findViewById(R.id.list);
        waitFor(() -> rows(pickList) == 1);
        assertTrue(AppTestSupport.visibleTexts(pickList.getChildAt(0)).contains("郑二 13612345679"));
    }

    @Test
    public void newAddressChecksItsFieldsAndTakesTheRegionFromTheCityPicker() {
        AppTestSupport.logIn(newPhone());
        ReceivingAddressCreateOrUpdateActivity act = Robolectric.buildActivity(ReceivingAddressCreateOrUpdateActivity.class).setup().get();
        assertEquals("新建收货地址", text(act, R.id.head_text));
        View confirm = act.findViewById(R.id.buttonConfirm);
        setText(act, R.id.editUserName, "孙八");
        setText(act, R.id.editPhone, "1391234567");
        setText(act, R.id.editDetailAddress, "中山路1号");
        // Confirm stays disabled while the phone has ten digits and no region is chosen.
        assertFalse(confirm.isEnabled());

        click(act.findViewById(R.id.buttonSelectAddress));
        // The city picker is found as the shown dialog holding listHotCities.
        Dialog picker = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.findViewById(R.id.listHotCities) != null).findFirst().get();
        RecyclerView cities = picker.findViewById(R.id.list);
        // Each step names the text expected in the list's first row, used to tell that a level has
        // loaded; the row clicked is at the given index. The clicks end with the region "广东省 深圳市
        // 南山区".
        String[][] steps = {{"北京市", "1"}, {"广州市", "1"}, {"南山区", "0"}};
        for (String[] step : steps) {
            waitFor(() -> cities.getChildCount() > Integer.parseInt(step[1])
                    && ((TextView) cities.getChildAt(0).findViewById(R.id.text)).getText().toString().equals(step[0]));
            cities.getChildAt(Integer.parseInt(step[1])).performClick();
        }
        waitFor(() -> text(act, R.id.textAddress).equals("广东省 深圳市 南山区"));
        // A region alone is not enough; confirm only enables once the phone is corrected to eleven
        // digits.
        assertFalse(confirm.isEnabled());
        setText(act, R.id.editPhone, "13912345678");
        assertTrue(confirm.isEnabled());
        click(act.findViewById(R.id.checkedDefault));
        assertTrue(((Checkable) act.findViewById(R.id.checkedDefault)).isChecked());
        click(confirm);
        waitFor(act::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // Saving finishes with RESULT_OK, and a new list then holds this one address.
        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
        ReceivingAddressActivity list = Robolectric.buildActivity(ReceivingAddressActivity.class).setup().get();
        waitFor(() -> rows(list.findViewById(R.id.list)) == 1);
        assertTrue(AppTestSupport.visibleTexts(list.findViewById(R.id.list)).contains("孙八 13912345678"));
    }

    @Test
    public void resubmittingAfterAFailedOrderSendsOnlyTheImagesShownNow() throws Exception {
        String token = newUserWithPatient("孙九");
        HomeInquiryAct act = inquiry("1", "2");
        waitFor(() -> act.<RecyclerView>findViewById(R.id.home_inquiry_price_rv).getAdapter().getItemCount() == 3);
        setText(act, R.id.home_inquiry_content, "头痛三天，伴有低烧，夜里咳嗽");
        pickPatient(act, "孙九");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView images = act.findViewById(R.id.home_inquiry_rv);
        File png = new File(act.getCacheDir(), "photo.png");
        Files.write(png.toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="));
        // Each pass taps the last child, the add slot. shown counts the images plus that slot: 2
        // after the first image and 3 after the second.
        for (int i = 1; i <= 2; i++) {
            images.getChildAt(images.getChildCount() - 1).performClick();
            shadowOf(act).receiveResult(shadowOf(act).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
            int shown = i + 1;
            waitFor(() -> images.getAdapter().getItemCount() == shown && images.getChildCount() == shown);
        }

        // The order request is made to fail. String.valueOf turns a missing toast into "null"
        // while waiting for the "HTTP 500" text.
        com.mobile.myzx.server.StandInServer.failNext("apps/visit/createorder");
        click(act.findViewById(R.id.home_inquiry_btn));
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("HTTP 500"));
        // Removing one image before retrying must leave the created order with one image.
        click(images.getChildAt(1).findViewById(R.id.iv_del));
        click(act.findViewById(R.id.home_inquiry_btn));
        waitFor(act::isFinishing);
        String id = shadowOf(act).getNextStartedActivity().getStringExtra("orderId");
        assertEquals(1, order(token, id).getAsJsonObject("user").getAsJsonArray("imags").size());
    }

    @Test
    public void aMedicineOrderPaysThroughWeChatThoughAlipayWasTheLastChoice() throws Exception {
        AppTestSupport.logIn(SEED_PHONE);
        // The second option is first chosen on a consultation pay screen. A later medicine pay
        // screen must still start with the first option checked.
        click(payScreen("1", "2", "49").findViewById(R.id.home_order_pay_ll_zfb));
        HomeOrderPay pay = payScreen("3001", "3", "86.50");
        assertTrue(((RadioButton) pay.findViewById(R.id.home_order_pay_rb_wx)).isChecked());
        click(pay.findViewById(R.id.home_order_pay_btn));
        waitFor(() -> "请先安装微信".equals(ShadowToast.getTextOfLatestToast()));
    }

    // ---- helpers ----

    /** Adds an address for the signed-in user as another phone of theirs would (the region: a province, its city, 浦东新区 or 朝阳区). */
    private static void addAddress(String name, String mobile, String city, String street, String isDefault) throws Exception {
        // The session token is read from the "wxToken" preference.
        String token = (String) BaseHelper.getSp(RuntimeEnvironment.getApplication()).getParam("wxToken", "");
        // Shanghai gets 浦东新区 and any other city 朝阳区; province and city are both set to the given
        // city.
        String area = city.equals("上海市") ? "浦东新区" : "朝阳区";
        assertEquals(200, post("apps/mpv1/user/addShippingAddress", "token", token, "province", city, "city", city, "area", area,
                "address", street, "name", name, "mobile", mobile, "is_default", isDefault).get("code").getAsInt());
    }

    /** The list of the shown tab whose page asks for this status. */
    private static RecyclerView tabList(MedicineOrderActivity act, String status) {
        for (Fragment f : act.getSupportFragmentManager().getFragments()) {
            // Only resumed fragments with a view count. Returns null until the page for that
            // status is shown, which the callers' waits allow for.
            if (f.isResumed() && f.getView() != null && status.equals(f.requireArguments().getString("status"))) {
                return f.getView().findViewById(R.id.list);
            }
        }
        return null;
    }

    private static String createTextOrder(String token, String patient) throws Exception {
        // Without a patient id, the one the quick-text info returns for the user is used.
        if (patient == null) {
            patient = post("apps/visit/quickTextInfo", "token", token, "type", "1").getAsJsonObject("data")
                    .getAsJsonObject("patient").get("id").getAsString();
        }
        return post("apps/visit/createorder", "token", token, "patient_id", patient, "desc", "胃痛两天，饭后加重明显",
                "type", "2", "doctor_title", "1").getAsJsonObject("data").get("id").getAsString();
    }

    private static HomeOrderPay payScreen(String id, String inquiryType, String price) {
        // orderTime is in seconds, and the price and inquiry type are passed as strings.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeOrderPay.class).putExtra("orderId", id)
                .putExtra("orderTime", String.valueOf(System.currentTimeMillis() / 1000))
                .putExtra("orderPrice", price).putExtra("inquiryType", inquiryType);
        return Robolectric.buildActivity(HomeOrderPay.class, intent).setup().get();
    }

    private static String newPhone() {
        // Pads the counter to four digits: the first call gives 13508080001. Past 9999 the number
        // would grow longer.
        return "1350808" + String.format("%04d", ++phones);
    }

    private static String newUserWithPatient(String name) throws Exception {
        String token = AppTestSupport.logIn(newPhone());
        addPatient(token, name);
        return token;
    }

    private static void addPatient(String token, String name) throws Exception {
        post("apps/patient/create", "token", token, "uname", name, "sex", "1", "relation_type", "2", "birthdate", "1990-01-01");
    }

    private static HomeInquiryAct inquiry(String type, String inquiryType) {
        return inquiry(type, inquiryType, new Intent());
    }

    private static HomeInquiryAct inquiry(String type, String inquiryType, Intent intent) {
        // Sets the target class and the type extras on the given intent itself.
        intent.setClass(RuntimeEnvironment.getApplication(), HomeInquiryAct.class).putExtra("type", type).putExtra("inquiryType", inquiryType);
        return Robolectric.buildActivity(HomeInquiryAct.class, intent).setup().get();
    }

    private static void pickPatient(HomeInquiryAct act, String name) {
        act.findViewById(R.id.home_inquiry_select).performClick();
        Intent pick = shadowOf(act).getNextStartedActivity();
        // Opens the record list with the intent the form started, taps row 0 and hands its result
        // back. It relies on the wanted patient being in the first row.
        Activity records = Robolectric.buildActivity(MeHealthRecordsActivity.class, pick).setup().get();
        RecyclerView list = records.findViewById(R.id.me_archives_rv);
        waitFor(() -> list.getChildCount() > 0);
        list.getChildAt(0).findViewById(R.id.me_head_records_layout).performClick();
        shadowOf(act).receiveResult(pick, shadowOf(records).getResultCode(), shadowOf(records).getResultIntent());
        assertEquals(name, text(act, R.id.home_inquiry_see_doctor));
    }

    private static int rows(RecyclerView list) {
        // Counts the adapter's data, not the laid-out children.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private static void click(View view) {
        view.performClick();
        waitFor(() -> true);
    }

    private static void setText(Activity act, int id, String text) {
        ((EditText) act.findViewById(id)).setText(text);
    }

    private static String text(Activity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    /** Waits for the condition while the clock runs (the refresh layouts start their loads after a delay). */
    private static void waitFor(BooleanSupplier condition) {
        AppTestSupport.waitFor(() -> {
            // Each poll moves the main-looper clock 50 ms, so delayed posts get to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    private static JsonObject order(String token, String id) throws Exception {
        return post("apps/visit/visitdetail", "token", token, "id", id).getAsJsonObject("data");
    }

    private static JsonObject consultation(String token, String id) throws Exception {
        // Looks the order up by ocid in the user's consultation list, and returns null if it is
        // not there.
        for (JsonElement e : post("apps/uv1/Consultation/meConsultation", "token", token)
                .getAsJsonObject("data").getAsJsonArray("items")) {
            if (e.getAsJsonObject().get("ocid").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /**
     * Sends alternating keys and values as a form, with '&' only between pairs: ("token", "t",
     * "id", "3001") gives "token=t&id=3001". The "\A" delimiter makes Scanner read the whole body,
     * and an empty body makes next() throw.
     */
    private static JsonObject post(String path, String... kv) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        c.setDoOutput(true);
        // The request body is closed before the response is read.
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return JsonParser.parseString(s.next()).getAsJsonObject();
        }
    }
}
