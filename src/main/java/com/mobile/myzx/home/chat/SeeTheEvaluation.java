/*
 * Shows a previously submitted evaluation read-only. initView reads inquiryType and the
 * consultation id from the Intent and calls getSummaryShow. That method picks the summary or the
 * phone endpoint by inquiryType, the same split used when submitting, and on a 200 response fills
 * both rating bars and their labels. The customer-service notice is built as on the submit screen,
 * but its link only shows a toast.
 */
package com.mobile.myzx.home.chat;

import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.fastlib.net.Request;
import com.mobile.myzx.R;
import com.mobile.myzx.base.MyActivity;
import com.mobile.myzx.bean.SummaryShowBean;
import com.mobile.myzx.help.FastUrl;
import com.mobile.myzx.help.HttpResult;
import com.mobile.myzx.help.NewSimpleListener;

/**
 * 描述:查看评价
 */
public class SeeTheEvaluation extends MyActivity {
    @BindView(R.id.lift_image)
    ImageView liftImage;
    @BindView(R.id.head_text)
    TextView headText;
    @BindView(R.id.set_evaluation_rating1)
    RatingBar setEvaluationRating1;
    @BindView(R.id.set_evaluation_rating1_text)
    TextView setEvaluationRating1Text;
    @BindView(R.id.set_evaluation_rating2)
    RatingBar setEvaluationRating2;
    @BindView(R.id.set_evaluation_rating2_text)
    TextView setEvaluationRating2Text;
    @BindView(R.id.set_evaluation_text)
    TextView setEvaluationText;

    private String inquiryType;             //inquiryType =2 概要问诊评价接口，其他为普通问诊评价接口

    @Override
    protected int getLayoutId() {
        return R.layout.activity_see_the_evaluation;
    }

    @Override
    protected void initView() {
        headText.setText("我的评价");
        // The notice is built before the request, so it is present whatever the response.
        setTextSetting();
        Intent intent = getIntent();
        inquiryType = intent.getStringExtra("inquiryType");
        String id = intent.getStringExtra("id");
        getSummaryShow(id);
    }

    /**
     * Left empty: all loading starts in initView.
     */
    @Override
    protected void initData() {

    }

    private void getSummaryShow(String id) {
        Request request;
        // "2" queries the summary endpoint with the id under "id"; any other value queries the
        // phone endpoint with it under "ocid".
        if (inquiryType.equals("2")) {
            request = new Request(FastUrl.summaryshow(), SeeTheEvaluation.this);
            request.put("id", id);                                      //问诊id
        } else {
            request = new Request(FastUrl.phone_commentshow(), SeeTheEvaluation.this);
            request.put("ocid", id);                                      //问诊id
        }
        request.setListener(new NewSimpleListener<SummaryShowBean.DataBean>() {
            @Override
            public void onRequestSecuss(Request r, HttpResult<SummaryShowBean.DataBean> result, SummaryShowBean.DataBean dataBean) {
                if (result.getCode() == 200) {
                    // Scores arrive as strings and are parsed, e.g. "4" becomes 4.0f on the bar.
                    setEvaluationRating1.setRating(Float.parseFloat(dataBean.getUser_cure_star()));
                    setEvaluationRating2.setRating(Float.parseFloat(dataBean.getDoctor_service_star()));

                    // The first two entries of default_desc label the cure bar and the service
                    // bar, in that order.
                    setEvaluationRating1Text.setText(dataBean.getDefault_desc().get(0));
                    setEvaluationRating2Text.setText(dataBean.getDefault_desc().get(1));
                } else {
                    // A non-200 code leaves the bars unfilled and shows the server's message.
                    toast(result.getMsg());
                }
            }

            @Override
            public void onErrorListener(Request r, Exception e) {
                super.onErrorListener(r, e);
                // Network failures are shown by their exception message.
                toast(e.getMessage());
            }
        }).start();
    }

    @Override
    @OnClick({R.id.lift_image})
    public void onClick(View view) {
        // Only the back image is routed here; it closes the screen.
        switch (view.getId()) {
            case R.id.lift_image:
                finish();
                break;
        }
    }


    //给TextView设置效果
    private void setTextSetting() {
        SpannableString spannableString = new SpannableString("十分抱歉，给您带来不好的体验，如果遇到医生不回复、态度差等情况，您可以");
        SpannableString spannableString2 = new SpannableString("联系客服");
        spannableString2.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The link shows its own text as a toast and opens nothing.
                toast("联系客服");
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
        setEvaluationText.append(spannableString);
        setEvaluationText.append(spannableString2);
        setEvaluationText.append(spannableString3);
        //使“联系客服”可点击
        setEvaluationText.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
