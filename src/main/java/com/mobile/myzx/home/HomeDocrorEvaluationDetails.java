/*
 * Loads a doctor's patient comments page by page into a refreshable list, and shows the doctor's
 * overall evaluation and two star ratings from each response. initView reads the doctor id extra
 * and wires up the list, whose refresh and load-more callbacks set the shared page counter and
 * call getData. During a refresh a response replaces the list; otherwise it is appended, and a
 * page shorter than the page size ends paging. Failed or rejected requests roll the page counter
 * back, so the next load-more asks for the same page again.
 */
package com.mobile.myzx.home;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fastlib.net.Request;
import com.mobile.myzx.R;
import com.mobile.myzx.adapter.HomeDoctorAllCommentAdapter;
import com.mobile.myzx.base.MyActivity;
import com.mobile.myzx.bean.HomeDoctorAllCommentBean;
import com.mobile.myzx.help.FastUrl;
import com.mobile.myzx.help.HttpResult;
import com.mobile.myzx.help.NewSimpleListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class HomeDocrorEvaluationDetails extends MyActivity {

    @BindView(R.id.lift_image)
    ImageView liftImage;
    @BindView(R.id.head_text)
    TextView headText;
    @BindView(R.id.home_doctor_isevaluation_rv)
    RecyclerView homeDoctorIsevaluationRv;
    @BindView(R.id.home_doctor_isevaluation_rf)
    SmartRefreshLayout homeDoctorIsevaluationRf;
    @BindView(R.id.isevaluation_pf)
    TextView isevaluationPf;
    @BindView(R.id.isevaluation_ratingbar_lx)
    RatingBar isevaluationRatingbarLx;
    @BindView(R.id.isevaluation_ratingbar_fw)
    RatingBar isevaluationRatingbarFw;


    /**
     * Starts with no items; rows come only from getData responses.
     */
    private HomeDoctorAllCommentAdapter homeDoctorAllCommentAdapter;
    /**
     * Doctor id from the "id" extra, sent as doctor_id with every page request.
     */
    private String id;

    /**
     * One-based page number shared by the refresh and load-more callbacks; refresh resets it to 1
     * and load-more raises it before requesting.
     */
    private int page = 1;
    /**
     * Page size sent with each request, and also the threshold used to detect the last page.
     */
    private int size = 20;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_isevaluation_details;
    }

    @Override
    protected void initView() {
        headText.setText("患者评论");
        Intent intent = getIntent();
        // Must be read before initRv, because autoRefresh there triggers the first request, which
        // uses this id.
        id = intent.getStringExtra("id");
        initRv();
    }

    @Override
    protected void initData() {

    }

    private void initRv() {
        homeDoctorIsevaluationRv.setLayoutManager(new LinearLayoutManager(this));
        homeDoctorAllCommentAdapter = new HomeDoctorAllCommentAdapter(null);
        homeDoctorIsevaluationRv.setAdapter(homeDoctorAllCommentAdapter);
        homeDoctorIsevaluationRf.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request; the failure paths in getData lower it again, so a
                // failed page is requested again next time.
                page++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }
        });
        // Triggers onRefresh, so page 1 loads as soon as the view is set up.
        homeDoctorIsevaluationRf.autoRefresh();
    }

    @OnClick({R.id.lift_image})
    @Override
    public void onClick(View v) {
        finish();
    }

    /**
     * 获取列表数据
     */
    private void getData() {
        Request request = new Request(FastUrl.commentList(), this);
        request.put("doctor_id", id);
        request.put("page", page + "");
        request.put("size", size);
        request.setListener(new NewSimpleListener<HomeDoctorAllCommentBean.DataBean>() {
            @Override
            public void onRequestSecuss(Request r, HttpResult<HomeDoctorAllCommentBean.DataBean> raw, HomeDoctorAllCommentBean.DataBean okRequestData) {
                // A reply with any code other than 200 counts as a failure: its message is toasted
                // and the page counter rolled back.
                if (raw.getCode() == 200) {
                    // The score block is rewritten from every page, so the header always shows the
                    // latest response.
                    isevaluationPf.setText(okRequestData.getScore().getEvaluation() + "");
                    isevaluationRatingbarLx.setRating(Float.parseFloat(Float.toString(okRequestData.getScore().getOpinion_star())));
                    isevaluationRatingbarFw.setRating(Float.parseFloat(Float.toString(okRequestData.getScore().getCure_star())));

                    // The layout's state shows which callback issued this request: while
                    // refreshing, the list is replaced and the empty view attached; otherwise the
                    // page is appended.
                    if (homeDoctorIsevaluationRf.getState() == RefreshState.Refreshing) {
                        homeDoctorAllCommentAdapter.setNewData(okRequestData.getList());
                        homeDoctorAllCommentAdapter.setEmptyView(R.layout.null_layout_data_list, homeDoctorIsevaluationRf);
                    } else {
                        homeDoctorAllCommentAdapter.addData(okRequestData.getList());
                    }
                    if (okRequestData.getList() != null) {
                        // A page shorter than size marks the end: with size 20, a page of 13 items
                        // turns off further load-more, while exactly 20 keeps it on. A null list
                        // leaves the flag unchanged.
                        homeDoctorIsevaluationRf.setNoMoreData((okRequestData.getList().size() < size));
                    }
                } else {
                    toast(raw.getMsg());
                    if (page > 1) page--;
                }
                // Ends the header or footer animation on every outcome, so the layout can accept
                // the next pull.
                homeDoctorIsevaluationRf.closeHeaderOrFooter();
            }

            @Override
            public void onErrorListener(Request r, Exception error) {
                super.onErrorListener(r, error);
                toast(error.getMessage());
                // Page 1 is never lowered, so the counter stays at least 1.
                if (page > 1) page--;
                homeDoctorIsevaluationRf.closeHeaderOrFooter();
            }
        }).start();
    }


}
