/*
 * Shows one article and a list of recommended articles. The starting article id comes from the
 * serialized list item in the Intent. getArticleData requests the article by aid, passes its info
 * to init to fill the header views, and replaces the adapter's list with the recommendations.
 * Tapping a recommended item changes aid and requests again, so the same screen switches to the
 * new article. Long content is collapsed to five lines until the arrow is tapped.
 */
package com.mobile.myzx.home.doctor;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.mobile.myzx.R;
import com.mobile.myzx.base.MyActivity;
import com.mobile.myzx.bean.ArticleDetailsBean;
import com.mobile.myzx.bean.PageSearchListBean;
import com.mobile.myzx.home.doctor.adapter.DoctorArticleDetailsAdapter;
import com.mobile.myzx.http.HttpRequest;
import com.mobile.myzx.http.RequestBaseCallBack;
import com.mobile.myzx.util.DensityUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

/**
 * 文章详情
 */
public class ArticleDetailsActivity extends MyActivity {
    /**
     * Starts from the Intent item and is replaced whenever a recommended item is tapped. It is
     * always read at request time.
     */
    private String aid;
    @BindView(R.id.lift_image)
    ImageView liftImage;
    @BindView(R.id.appbarlayout)
    AppBarLayout appbarlayout;
    @BindView(R.id.head_text)
    TextView headText;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_office)
    TextView tvOffice;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tv_read_number)
    TextView tvReadNumber;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private DoctorArticleDetailsAdapter mDoctorArticleDetailsAdapter;
    /**
     * The list item passed from the previous screen. Only its id is used here.
     */
    private PageSearchListBean.DataBean mItemsBean;

    @Override
    protected void initView() {

    }


    /**
     * Called again for each newly loaded article, so every header view is overwritten on each
     * load.
     */
    public void init(ArticleDetailsBean.InfoBean info) {
        tvTitle.setText(info.getTitle());
        tvTime.setText(ArticleDetailsActivity.stampToDate(info.getChecktime()));
        // The author's avatar is loaded asynchronously into the round image view.
        Glide.with(this).load(info.getDoctor_info().getSmall()).into(ivHead);
        tvName.setText(info.getDoctor_info().getName());
        tvJob.setText(info.getDoctor_info().getTidname());
        // Joins the three names with single spaces, for example "A B C". A missing value appears
        // as "null" through string concatenation.
        tvOffice.setText(info.getDoctor_info().getHidname() + " " + info.getDoctor_info().getKid1name() + " " + info.getDoctor_info().getKid2name());
        tvContent.setText(info.getContent());
        // The line count is known only after the text has been laid out, so the check runs on a
        // later pass of the view's message queue.
        tvContent.post(() -> {
            // Five lines or fewer hides the expand arrow. More than five clips the text to five
            // lines and shows the arrow.
            if (tvContent.getLineCount() <= 5) {
                ivMore.setVisibility(View.GONE);
            } else {
                tvContent.setMaxLines(5);
                ivMore.setVisibility(View.VISIBLE);
            }
        });
        tvReadNumber.setText("浏览量 " + info.getClick());
        // Opens the collapsing header again with animation, so switching articles shows the new
        // title at the top.
        appbarlayout.setExpanded(true, true);
    }

    /**
     * Treats s as seconds since the epoch, for example "60" becomes 60000 ms, and formats it in
     * the device's time zone. A non-numeric string makes the Long constructor throw
     * NumberFormatException.
     */
    public static String stampToDate(String s) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        Long lt = new Long(s);
        Date date = new Date(lt * 1000);
        return simpleDateFormat.format(date);
    }

    private void getArticleData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("aid", aid);
        HttpRequest.addNormal(HttpRequest.getApiService().getArticlesInfo(map), ArticleDetailsActivity.this, new RequestBaseCallBack<ArticleDetailsBean>() {
            @Override
            public void onSuccess(ArticleDetailsBean articleDetailsBean) {
                init(articleDetailsBean.getInfo());
                // setNewData replaces the recommended list rather than adding to it.
                mDoctorArticleDetailsAdapter.setNewData(articleDetailsBean.getRecomd());
            }

            @Override
            public void onFailure(String error, int code) {

            }
        });
    }


    @Override
    protected void initData() {
        headText.setText("文章详情");
        Intent intent = getIntent();
        mItemsBean = (PageSearchListBean.DataBean) intent.getSerializableExtra("data");
        // A null extra here would throw, because the id is read straight away.
        aid = mItemsBean.getId();
        mDoctorArticleDetailsAdapter = new DoctorArticleDetailsAdapter(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Adds a 10dp gap above every item, including the first.
                outRect.top = DensityUtils.dp2px(getApplicationContext(), 10);
            }
        });
        recyclerview.setAdapter(mDoctorArticleDetailsAdapter);
        mDoctorArticleDetailsAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Reads the id from the tapped item and reloads the whole screen with that article.
            aid = mDoctorArticleDetailsAdapter.getItem(position).getId();
            getArticleData();
        });
        getArticleData();
    }

    @OnClick({R.id.lift_image, R.id.iv_more})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lift_image:
                finish();
                break;
            case R.id.iv_more:
                // A limit of 1000 lines lets the full text show. The arrow is then hidden until
                // the next article loads.
                tvContent.setMaxLines(1000);
                ivMore.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_voice_details;
    }


}
