/*
 * Lets the user rate a finished consultation on two star bars and send both scores to one of two
 * server endpoints. initView reads the consultation id, type and doctor details from the launching
 * Intent, fills the header and registers this activity as listener on both bars. onRatingChanged
 * stores each user score in star1 or star2 and, once both exist, shows the customer-service notice
 * when either is two stars or fewer. summaryCreate refuses to send until both scores are set, then
 * posts them and, on a 200 response, hands the scores back to the caller as result extras and
 * closes.
 */
package com.mobile.myzx.home.chat;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.fastlib.net.Request;
import com.mobile.myzx.R;
import com.mobile.myzx.adapter.MedicalEvaluationAdapter;
import com.mobile.myzx.base.MyActivity;
import com.mobile.myzx.bean.RequestBean;
import com.mobile.myzx.bean.SingleStringBean;
import com.mobile.myzx.help.FastUrl;
import com.mobile.myzx.help.FunUtils;
import com.mobile.myzx.help.HttpResult;
import com.mobile.myzx.help.NewSimpleListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:医生评价
 */
public class MedicalEvaluation extends MyActivity implements RatingBar.OnRatingBarChangeListener {
    /**
     * -1 means "not rated yet" and is tested in summaryCreate and onRatingChanged, so a real score
     * must never equal it; onRatingChanged keeps every stored score at 1 or more. star1 holds the
     * rating_bar score, star2 the rating_bar2 score.
     */
    private float star1 = -1;
    private float star2 = -1;
    @BindView(R.id.lift_image)
    ImageView liftImage;
    @BindView(R.id.head_text)
    TextView headText;
    @BindView(R.id.medical_evaluation_icon)
    CircleImageView medicalEvaluationIcon;
    @BindView(R.id.medical_evaluation_name)
    TextView medicalEvaluationName;
    @BindView(R.id.medical_evaluation_title)
    TextView medicalEvaluationTitle;
    @BindView(R.id.medical_evaluation_status)
    TextView medicalEvaluationStatus;
    @BindView(R.id.medical_evaluation_cure_text)
    TextView medicalEvaluationCureText;
    @BindView(R.id.medical_evaluation_attitude_text)
    TextView medicalEvaluationAttitudeText;
    @BindView(R.id.medical_evaluation_service)
    TextView medicalEvaluationService;
    @BindView(R.id.medical_evaluation_rv)
    RecyclerView medicalEvaluationRv;
    @BindView(R.id.medical_evaluation_edit)
    EditText medicalEvaluationEdit;
    @BindView(R.id.mua_textNumb)
    TextView muaTextNumb;
    @BindView(R.id.medical_evaluation_btn)
    TextView medicalEvaluationBtn;
    private MedicalEvaluationAdapter medicalEvaluationAdapter;
    @BindView(R.id.rating_bar)
    RatingBar ratingBar;
    @BindView(R.id.rating_bar2)
    RatingBar ratingBar2;

    private String inquiryType; //inquiryType =2 概要问诊评价接口，其他为普通问诊评价接口
    /**
     * Consultation id from the Intent extra "id"; summaryCreate sends it under the key "id" when
     * inquiryType is "2" and under "ocid" otherwise.
     */
    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_medical_evaluation;
    }

    @Override
    protected void initView() {
        headText.setText("评价");
        Intent intent = getIntent();
        // The caller supplies these extras; inquiryType is kept for summaryCreate, where it picks
        // the endpoint and request keys.
        inquiryType = intent.getStringExtra("inquiryType");
        id = intent.getStringExtra("id");
        String icon = intent.getStringExtra("icon");
        String name = intent.getStringExtra("name");
        String title = intent.getStringExtra("title");
        Glide.with(this).load(icon).into(medicalEvaluationIcon);
        medicalEvaluationName.setText(name);
        medicalEvaluationTitle.setText(title);


        setTextSetting();
        setEditText();
        // Both bars share this one listener; onRatingChanged tells them apart by view id.
        ratingBar.setOnRatingBarChangeListener(this);
        ratingBar2.setOnRatingBarChangeListener(this);
    }


    @Override
    protected void initData() {
        // Six entries fill the three-column grid set below as two rows of three, each holding the
        // same SingleStringBean instance and so the same label.
        List<SingleStringBean> singleStringBeanList = new ArrayList<>();
        SingleStringBean singleStringBean = new SingleStringBean();
        singleStringBean.setName("健康所想");
        for (int i = 0; i < 6; i++) {
            singleStringBeanList.add(singleStringBean);
        }
        medicalEvaluationRv.setLayoutManager(new GridLayoutManager(MedicalEvaluation.this, 3));
        medicalEvaluationAdapter = new MedicalEvaluationAdapter(singleStringBeanList);
        medicalEvaluationRv.setAdapter(medicalEvaluationAdapter);
    }

    @Override
    @OnClick({R.id.lift_image, R.id.medical_evaluation_btn})
    public void onClick(View view) {
        // Only the back image and the submit button are routed here; any other id falls through
        // without effect.
        switch (view.getId()) {
            case R.id.lift_image:
                finish();
                break;
            case R.id.medical_evaluation_btn:
               summaryCreate();
                break;
        }
    }


    //给TextView设置效果
    private void setTextSetting() {
        // The notice is three pieces appended in order: lead-in text, the "联系客服" link and the
        // closing "处理。"; only the middle piece carries the ClickableSpan.
        SpannableString spannableString = new SpannableString("十分抱歉，给您带来不好的体验，如果遇到医生不回复、态度差等情况，您可以");
        SpannableString spannableString2 = new SpannableString("联系客服");
        spannableString2.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // ACTION_DIAL only opens the dialer with the fixed tel: number filled in; the user
                // still has to place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:4000000000");
                intent.setData(data);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // super applies the default link colour and underline; the two settings below
                // replace both.
                super.updateDrawState(ds);
                /**设置超链接颜色*/
                int color = ContextCompat.getColor(getActivity(), R.color.c007cff);
                ds.setColor(color);
                /**设置去掉下划线*/
                ds.setUnderlineText(false);
            }
        }, 0, spannableString2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString spannableString3 = new SpannableString("处理。");
        medicalEvaluationService.append(spannableString);
        medicalEvaluationService.append(spannableString2);
        medicalEvaluationService.append(spannableString3);
        //使“联系客服”可点击
        medicalEvaluationService.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void setEditText() {
        medicalEvaluationEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Moves the caret to the end on every change, so after an edit in the middle the
                // cursor jumps to the end.
                medicalEvaluationEdit.setSelection(s.toString().length());      //光标移到末尾
                // Counter shows the current length over the limit, e.g. 42 characters give
                // "42/150"; the LengthFilter below keeps it from passing 150.
                muaTextNumb.setText(String.format("%d/150", s.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The filter applies to typing and pasting alike, cutting input that would exceed 150
        // characters.
        medicalEvaluationEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(150)});// 输入框不能超过150字
    }

    //提交病情评价和医生服务评价
    public void summaryCreate() {
        // Both bars must have been set by the user; if either is still -1 the user gets a toast
        // and no request is sent.
        if (star1 == -1 || star2 == -1) {
            toast("请为医生服务评分");
            return;
        }
        Request request;
        // "2" selects the summary endpoint with the keys id, user_cure_star and
        // doctor_service_star plus two empty default fields; any other value uses the phone
        // comment endpoint with ocid, curestar and servicestar.
        if (inquiryType.equals("2")) {
            request = new Request(FastUrl.summarycreate(), this);
            request.put("id", id);                                  //问诊id
            request.put("user_cure_star", star1);                         //病情评分（star1）
            request.put("doctor_service_star", star2);                    //医生服务评分（star2）
            request.put("default_desc", "");
            request.put("default", "");
        } else {
            request = new Request(FastUrl.phone_createcomment(), this);
            request.put("ocid", id);
            request.put("curestar", star1);
            request.put("servicestar", star2);
        }
        request.setListener(new NewSimpleListener<RequestBean.DataBean>() {
            @Override
            public void onRequestSecuss(Request r, HttpResult<RequestBean.DataBean> result, RequestBean.DataBean dataBean) {
                // Only code 200 counts as success; the scores go back as strings, e.g. 4.0f
                // becomes "4.0", to the activity that started this one for a result.
                if (result.getCode() == 200) {
                    toast("评价已提交");
                    Intent intent = new Intent();
                    intent.putExtra("star1", String.valueOf(star1));
                    intent.putExtra("star2", String.valueOf(star2));
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // Any other code leaves the screen open and shows the server's message.
                    toast(result.getMsg());
                }
            }

            @Override
            public void onErrorListener(Request r, Exception e) {
                super.onErrorListener(r, e);
                // Transport failures are reported by the exception message and the screen stays
                // open for a retry.
                toast(e.getMessage());
            }
        }).start();
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Ratings set from code, including the reset to 1 below, report fromUser false and stop
        // here, so they never overwrite star1 or star2.
        if (!fromUser) {//只处理用户手动打星
            return;
        }
        // A user can drag a bar down to zero; raising it to 1 keeps the stored score above the -1
        // sentinel, e.g. a drag to 0 is stored and shown as 1.
        if (rating < 1) {//最少评一星
            ratingBar.setRating(1f);
            rating = 1;
        }
        // The label beside each bar is the text FunUtils.starSatisfaction returns for the score.
        if (ratingBar.getId() == R.id.rating_bar) {
            medicalEvaluationCureText.setText(FunUtils.starSatisfaction(rating));
            star1 = rating;
        } else if (ratingBar.getId() == R.id.rating_bar2) {
            medicalEvaluationAttitudeText.setText(FunUtils.starSatisfaction(rating));
            star2 = rating;
        }

        // The notice is toggled only once both scores exist; the lower one decides, e.g. 5 and 2
        // give 2 and show it, while 4 and 3 give 3 and hide it.
        if (star1 != -1 && star2 != -1) {
            float minStar = Math.min(star1, star2);
            medicalEvaluationService.setVisibility(minStar <= 2 ? View.VISIBLE : View.GONE);
        }
    }
}
