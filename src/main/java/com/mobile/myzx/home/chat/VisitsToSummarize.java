/*
 * Shows the summary of one consultation, fetched by the id passed in the Intent. The Intent's
 * inquiryType chooses the request: "2" calls the summarydetail endpoint, and any other value calls
 * the phone summary endpoint with type=call. The listener reads the five displayed values through
 * the getter set that matches the same choice. initView stores inquiryType before it starts the
 * request, because both the request and its callback read that field. The back arrow closes the
 * screen.
 */
package com.mobile.myzx.home.chat;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fastlib.net.Request;
import com.mobile.myzx.R;
import com.mobile.myzx.base.MyActivity;
import com.mobile.myzx.bean.VisitsToSummarizeBean;
import com.mobile.myzx.help.FastUrl;
import com.mobile.myzx.help.HttpResult;
import com.mobile.myzx.help.NewSimpleListener;

/**
 * 就诊总结
 */

public class VisitsToSummarize extends MyActivity {
    @BindView(R.id.lift_image)
    ImageView liftImage;
    @BindView(R.id.head_text)
    TextView headText;
    @BindView(R.id.visits_summarize_time)
    TextView visitsSummarizeTime;//就诊时间
    @BindView(R.id.visits_summarize_ks)
    TextView visitsSummarizeKs;//科室
    @BindView(R.id.visits_summarize_jb)
    TextView visitsSummarizeJb;//疾病
    @BindView(R.id.visits_summarize_yijian)
    TextView visitsSummarizeYijian;//处理意见
    @BindView(R.id.visits_summarize_content)
    TextView visitsSummarizeContent;//内容

    /**
     * Kept as a field because the response callback runs later and must branch the same way the
     * request did.
     */
    private String inquiryType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_visits_to_summarize;
    }

    @Override
    protected void initView() {

        headText.setText("就诊总结");
        Intent intent = getIntent();
        // Must be assigned before getData, since getData and its listener both call equals on it.
        inquiryType = intent.getStringExtra("inquiryType");
        getData(intent.getStringExtra("id"));
    }

    @Override
    protected void initData() {

    }

    private void getData(String id) {
        Request request;
        // "2" sends only the id. Every other value sends the id plus type=call to a different
        // endpoint.
        if (inquiryType.equals("2")) {
            request = new Request(FastUrl.summarydetail(), this);
            request.put("id", id);
        } else {
            request = new Request(FastUrl.phone_summaryinfo(), this);
            request.put("id", id);
            request.put("type", "call");
        }

        // The response is parsed into VisitsToSummarizeBean.DataBean whichever endpoint was
        // called, so the two responses share one bean.
        request.setListener(new NewSimpleListener<VisitsToSummarizeBean.DataBean>() {

            @Override
            public void onRequestSecuss(Request request, HttpResult<VisitsToSummarizeBean.DataBean> result, VisitsToSummarizeBean.DataBean data) {
                // A delivered response is still checked for the server's own code. Only 200 fills
                // the views, and any other code shows the server's message instead.
                if (result.getCode() == 200) {
                    // The two endpoints fill different fields of the shared bean, so the views
                    // read summary_* and ks1name for type "2" and time/keshi/disease/opinion/desc
                    // otherwise.
                    if (inquiryType.equals("2")) {
                        visitsSummarizeTime.setText(data.getSummary_time());
                        visitsSummarizeKs.setText(data.getKs1name());
                        visitsSummarizeJb.setText(data.getSummary_disease());
                        visitsSummarizeYijian.setText(data.getSummary_cure_opinion());
                        visitsSummarizeContent.setText(data.getSummary_opinion_desc());
                    } else {
                        visitsSummarizeTime.setText(data.getTime());
                        visitsSummarizeKs.setText(data.getKeshi());
                        visitsSummarizeJb.setText(data.getDisease());
                        visitsSummarizeYijian.setText(data.getOpinion());
                        visitsSummarizeContent.setText(data.getDesc());
                    }

                } else {
                    toast(result.getMsg());
                }
            }

            @Override
            public void onErrorListener(Request request, Exception e) {
                // The base listener's handling runs first, then the exception text is shown to the
                // user.
                super.onErrorListener(request, e);
                toast(e.getMessage());
            }
        }).start();
    }

    /**
     * Only the back arrow is bound to this handler, so it closes the screen without checking the
     * id.
     */
    @Override
    @OnClick({R.id.lift_image})
    public void onClick(View v) {
        finish();
    }
}
