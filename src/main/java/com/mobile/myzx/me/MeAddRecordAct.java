/*
 * Provides a form screen that collects a new record: relation, name, sex, birth date, optional
 * phone and ID number, height, weight and five yes/no habits. The relation is picked from a bottom
 * popup and the birth date from a spinner date dialog. Both write their choice into a TextView
 * whose placeholder text doubles as the "not chosen" marker. Tapping the header's right text
 * validates the fields in a fixed order and shows a toast for the first failure. When everything
 * passes, addRecordUser() posts the fields and closes the screen on a 200 reply.
 */
package com.mobile.myzx.me;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.fastlib.net.Request;
import com.fastlib.utils.Utils;
import com.mobile.myzx.R;
import com.mobile.myzx.base.MyActivity;
import com.mobile.myzx.bean.RequestBean;
import com.mobile.myzx.dialog.WatingDilog;
import com.mobile.myzx.help.FastUrl;
import com.mobile.myzx.help.FunUtils;
import com.mobile.myzx.help.HttpResult;
import com.mobile.myzx.help.IdNumber;
import com.mobile.myzx.help.NewSimpleListener;

import java.util.Date;

public class MeAddRecordAct extends MyActivity {
    @BindView(R.id.lift_image)
    ImageView liftImage;
    @BindView(R.id.head_text)
    TextView headText;
    @BindView(R.id.head_right_text)
    TextView headRightText;
    @BindView(R.id.meAddRecord_guanx_text)
    TextView meAddRecordGuanxText;
    @BindView(R.id.meAddRecord_guanxi)
    LinearLayout meAddRecordGuanxi;
    @BindView(R.id.meAddRecord_name)
    EditText meAddRecordName;
    @BindView(R.id.meAddRecord_sex_rb_nan)
    RadioButton meAddRecordSexRbNan;
    @BindView(R.id.meAddRecord_sex_rb_nv)
    RadioButton meAddRecordSexRbNv;
    @BindView(R.id.meAddRecord_sex_rg)
    RadioGroup meAddRecordSexRg;
    @BindView(R.id.meAddRecord_birth_text)
    TextView meAddRecordBirthText;
    @BindView(R.id.meAddRecord_birth)
    LinearLayout meAddRecordBirth;
    @BindView(R.id.meAddRecord_phone)
    EditText meAddRecordPhone;
    @BindView(R.id.meAddRecord_card)
    EditText meAddRecordCard;
    @BindView(R.id.meAddRecord_stature)
    EditText meAddRecordStature;
    @BindView(R.id.meAddRecord_weight)
    EditText meAddRecordWeight;
    @BindView(R.id.meAddRecord_smoking_rb_true)
    RadioButton meAddRecordSmokingRbTrue;
    @BindView(R.id.meAddRecord_smoking_rb_false)
    RadioButton meAddRecordSmokingRbFalse;
    @BindView(R.id.meAddRecord_drink_rb_true)
    RadioButton meAddRecordDrinkRbTrue;
    @BindView(R.id.meAddRecord_drink_rb_false)
    RadioButton meAddRecordDrinkRbFalse;
    @BindView(R.id.meAddRecord_diet_rb_true)
    RadioButton meAddRecordDietRbTrue;
    @BindView(R.id.meAddRecord_diet_rb_false)
    RadioButton meAddRecordDietRbFalse;
    @BindView(R.id.meAddRecord_cacation_rb_true)
    RadioButton meAddRecordCacationRbTrue;
    @BindView(R.id.meAddRecord_cacation_rb_false)
    RadioButton meAddRecordCacationRbFalse;
    @BindView(R.id.meAddRecord_drug_rb_true)
    RadioButton meAddRecordDrugRbTrue;
    @BindView(R.id.meAddRecord_drug_rb_false)
    RadioButton meAddRecordDrugRbFalse;

    /**
     * Replaced on each showAnimation() call. setTextContentColor() dismisses whichever instance
     * was created last.
     */
    private PopupWindow popupWindow;


    protected int getLayoutId() {
        return R.layout.activity_me_add_record;
    }

    /**
     * Labels the header as "new record" with a "save" action on the right, and applies
     * FunUtils.edtNoEmoji with 8 to the name field.
     */
    protected void initView() {
        headText.setText("新增档案");
        headRightText.setText("保存");
        FunUtils.edtNoEmoji(meAddRecordName,8);
    }

    protected void initData() {

    }

    /**
     * Bound by annotation only for the four ids listed. The five relation cases are reached
     * because showAnimation() registers this activity as the click listener on the popup's
     * TextViews.
     */
    @OnClick({R.id.lift_image, R.id.meAddRecord_guanxi, R.id.head_right_text, R.id.meAddRecord_birth})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lift_image:
                this.finish();
                break;
            case R.id.meAddRecord_guanxi:
                showAnimation();
                break;
            // These five cases come only from the popup rows. Each writes the relation text and
            // closes the popup.
            case R.id.ziji:
                setTextContentColor("自己");
                break;
            case R.id.airen:
                setTextContentColor("爱人");
                break;
            case R.id.fumu:
                setTextContentColor("父母");
                break;
            case R.id.zinv:
                setTextContentColor("子女");
                break;
            case R.id.qita:
                setTextContentColor("其他");
                break;
            case R.id.meAddRecord_birth:
                setDateTime();
                break;
            case R.id.head_right_text:
                // The checks run in order and stop at the first failure. "请选择" is the placeholder
                // that the relation and birth labels show until a choice is made, so matching it
                // means nothing was picked.
                if (meAddRecordGuanxText.getText().toString().equals("请选择")) {
                    toast("请选择关系");
                } else if (TextUtils.isEmpty(meAddRecordName.getText().toString().trim())) {
                    toast("请填写姓名");
                 }else if(!meAddRecordSexRbNan.isChecked() && !meAddRecordSexRbNv.isChecked()) {
                    toast("请选择性别");
                } else if(meAddRecordBirthText.getText().toString().equals("请选择")){
                    toast("请选择出生年月日");
                } else if(!TextUtils.isEmpty(meAddRecordPhone.getText().toString().trim())&&!Utils.isPhoneNumber(meAddRecordPhone.getText().toString().trim())){
                    toast("请填写正确的手机号");
                } else if(!TextUtils.isEmpty(meAddRecordCard.getText().toString().trim())&&!IdNumber.strongVerifyIdNumber(meAddRecordCard.getText().toString().trim())){
                    toast("请填写正确的身份证号");
                }else {
                    // Reached only when the relation and birth date are chosen, the name is
                    // non-blank and one sex button is checked.
                    addRecordUser();
                }
                break;
        }
    }

    /**
     * Inflates the relation list into a focusable, full-width popup that slides in from the bottom
     * using the custom animation style.
     */
    private void showAnimation() {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View contentView = layoutInflater.inflate(R.layout.popuwindow_add_user, null, false);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A fresh, unattached copy of the activity layout is inflated here and passed as the
        // parent for showAtLocation.
        View rootview = LayoutInflater.from(this).inflate(R.layout.activity_me_add_record, null);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        popupWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
        TextView ziji = contentView.findViewById(R.id.ziji);
        TextView airen = contentView.findViewById(R.id.airen);
        TextView fumu = contentView.findViewById(R.id.fumu);
        TextView zinv = contentView.findViewById(R.id.zinv);
        TextView qita = contentView.findViewById(R.id.qita);

        // Passing this activity routes the popup clicks to onClick(View), where the ids ziji,
        // airen, fumu, zinv and qita are handled.
        ziji.setOnClickListener(this);
        airen.setOnClickListener(this);
        fumu.setOnClickListener(this);
        zinv.setOnClickListener(this);
        qita.setOnClickListener(this);

    }

    /**
     * Besides setting the text, it switches the label from its placeholder colour to c33333. It
     * depends on popupWindow being set, which holds because only popup rows lead here.
     */
    public void setTextContentColor(String text) {
        meAddRecordGuanxText.setText(text);
        meAddRecordGuanxText.setTextColor(ContextCompat.getColor(MeAddRecordAct.this, R.color.c33333));
        popupWindow.dismiss();
    }

    private void setDateTime() {
        // monthOfYear is zero-based and no padding is added. Picking 5 March 1990 gives year 1990,
        // monthOfYear 2 and dayOfMonth 5, which becomes "1990-3-5".
        DatePickerDialog tpd = new DatePickerDialog(MeAddRecordAct.this, (view1, year, monthOfYear, dayOfMonth) -> {
            String date = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;    //得到选择的日期
            meAddRecordBirthText.setText(date);
            meAddRecordBirthText.setTextColor(getResources().getColor(R.color.c33333));
        }, 1990, 0, 1);
        DatePicker datePicker = tpd.getDatePicker();
        Date date = new Date();
        // Caps the selectable date at the current moment, so a future birth date cannot be chosen.
        datePicker.setMaxDate(date.getTime());
        datePicker.setCalendarViewShown(false);
        datePicker.setSpinnersShown(true);
        tpd.show();
    }

    /**
     * 新增档案接口
     */
    public void addRecordUser() {
        // The dialog opened here is closed in both the success and the error callback.
        WatingDilog.openPragressDialog(getActivity());
        String relation=meAddRecordGuanxText.getText().toString();

        Request request = new Request(FastUrl.create(),MeAddRecordAct.this);
        request.put("relation",relation);//人员关系
        // Maps the relation label to a code from 1 to 5, following the order of the popup rows.
        // For example "父母" gives "3". Any other text leaves the string empty.
        String relat_type="";
        if (relation.equals("自己")) {
            relat_type="1";
        }else if(relation.equals("爱人")){
            relat_type="2";
        }else if(relation.equals("父母")){
            relat_type="3";
        }else if(relation.equals("子女")){
            relat_type="4";
        }else if(relation.equals("其他")){
            relat_type="5";
        }
        // Validation already rejects the placeholder, so the code is normally set. The key is
        // simply left out if the text matches none of the five labels.
        if (!TextUtils.isEmpty(relat_type)) {
            request.put("relation_type",relat_type); //人员关系 1：自己 2：爱人 3：父母 4：子女 5：其他
        }

        request.put("uname",meAddRecordName.getText().toString());//姓名
        // Sex is "1" only when the male button is checked. Validation guarantees one button is
        // checked, so "0" here means female.
        request.put("sex",meAddRecordSexRbNan.isChecked()?"1":"0");//0:女 1:男
        request.put("birthdate",meAddRecordBirthText.getText().toString()); //出生年月日
        // Phone and ID number are sent even when empty, since validation lets blanks through.
        request.put("phonenumber",meAddRecordPhone.getText().toString()); //号码
        request.put("idcard",meAddRecordCard.getText().toString()); //身份证号
        request.put("height",meAddRecordStature.getText().toString()); //身高
        request.put("weight",meAddRecordWeight.getText().toString()); //体重
        // A habit counts as yes only if its "true" button is checked. Neither button checked is
        // sent the same as "false".
        request.put("smokes",meAddRecordSmokingRbTrue.isChecked()?"1":"0");  //吸烟
        // Drinking uses a different scale from the other habits: "2" when its "true" button is
        // checked and "1" otherwise, never "0".
        request.put("drinking",meAddRecordDrinkRbTrue.isChecked()?"2":"1");  //饮酒
        request.put("diet",meAddRecordDietRbTrue.isChecked()?"1":"0");  //饮食
        request.put("defecation",meAddRecordCacationRbTrue.isChecked()?"1":"0");  //大便
        request.put("drug",meAddRecordDrugRbTrue.isChecked()?"1":"0");  //药物
        request.setListener(new NewSimpleListener<RequestBean>() {
            @Override
            public void onRequestSecuss(Request request, HttpResult<RequestBean> result, RequestBean rawData) {
                // Only code 200 closes the screen. Any other code leaves the form open and shows
                // the server's message.
                if (result.getCode() == 200) {
                    finish();
                } else {
                    toast(result.getMsg());
                }
                WatingDilog.closePragressDialog();
            }

            @Override
            public void onErrorListener(Request request, Exception e) {
                // Runs the listener's default error handling first, then toasts the exception
                // message and closes the progress dialog.
                super.onErrorListener(request, e);
                toast(e.getMessage());
                WatingDilog.closePragressDialog();
            }
        }).start();
    }
}
