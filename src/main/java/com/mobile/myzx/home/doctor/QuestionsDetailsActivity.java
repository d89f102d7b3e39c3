/*
 * Shows a doctor Q&A detail: the question with its time and description, the answering doctor, an
 * answer collapsed to five lines, a view count and a list of recommended questions. `initData`
 * takes the first question id from the Serializable `"data"` extra, sets up the list and loads the
 * question through `getQuestionsData`. Tapping a recommended item replaces `qId` and reloads the
 * same screen in place. Each load fills the header through `init` and replaces the list. The
 * "more" icon lifts the line limit on the answer.
 */
package com.mobile.myzx.home.doctor;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.text.Html;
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
import com.mobile.myzx.BuildConfig;
import com.mobile.myzx.R;
import com.mobile.myzx.base.MyActivity;
import com.mobile.myzx.bean.PageSearchListBean;
import com.mobile.myzx.bean.QuestionsDetailsBean;
import com.mobile.myzx.home.doctor.adapter.DoctorQuestionsDetailsAdapter;
import com.mobile.myzx.http.HttpRequest;
import com.mobile.myzx.http.RequestBaseCallBack;
import com.mobile.myzx.util.DensityUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class QuestionsDetailsActivity extends MyActivity {
    @BindView(R.id.lift_image)
    ImageView liftImage;
    @BindView(R.id.head_text)
    TextView headText;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_des)
    TextView tvDes;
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
    @BindView(R.id.appbarlayout)
    AppBarLayout appbarlayout;


    /**
     * The launching intent must carry a non-null `"data"` extra, because `initData` reads its id
     * straight away.
     */
    private PageSearchListBean.DataBean mItemsBean;
    /**
     * This is the question currently shown; it is replaced whenever a recommended item is tapped.
     */
    private String qId;

    private DoctorQuestionsDetailsAdapter mDoctorQuestionsDetailsAdapter;



    @Override
    protected void initView() {

    }

    @Override
    protected void initData(){
        headText.setText("名医问答详情");
        mItemsBean = (PageSearchListBean.DataBean) getIntent().getSerializableExtra("data");
        qId = mItemsBean.getId();
        mDoctorQuestionsDetailsAdapter = new DoctorQuestionsDetailsAdapter(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Adds a 10dp gap above every item, including the first one.
                outRect.top = DensityUtils.dp2px(getApplicationContext(),10);
            }
        });
        recyclerview.setAdapter(mDoctorQuestionsDetailsAdapter);

        mDoctorQuestionsDetailsAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            // The tapped question is loaded into this same activity instead of opening a new
            // screen.
            qId = mDoctorQuestionsDetailsAdapter.getItem(i).getId();
            getQuestionsData();
        });

        getQuestionsData();
    }

    @SuppressLint("SetTextI18n")
    public void init(QuestionsDetailsBean.InfoBean questionsDetailsBean){
        tvTitle.setText(questionsDetailsBean.getTitle());
        // `input_time` is a seconds timestamp string, which `stampToDate` converts.
        tvTime.setText(stampToDate(questionsDetailsBean.getInput_time()));
        // The medical history is inserted as-is into an HTML string after a bold grey label.
        tvDes.setText(Html.fromHtml("<font color=\"#666666\"><b>病情描述：</b></font><font color=\"#666666\">"+questionsDetailsBean.getMedical_history()+"</font>"));
        // The avatar URL is the CDN prefix followed directly by the doctor's `headurl`.
        Glide.with(this).load(BuildConfig.IMG_CDN_URL+questionsDetailsBean.getDocinfo().getDoctor().getHeadurl()).into(ivHead);
        tvName.setText(questionsDetailsBean.getDocinfo().getDoctor().getName());
        tvJob.setText(questionsDetailsBean.getDocinfo().getDoctor().getTidname());
        tvOffice.setText(questionsDetailsBean.getDocinfo().getDoctor().getHidname()+" "+questionsDetailsBean.getDocinfo().getDoctor().getKid2name());
        tvContent.setText(questionsDetailsBean.getContent());
        // This is posted so the line count is read after layout, because before layout
        // `getLineCount` is not yet meaningful.
        tvContent.post(() -> {
            // Five lines or fewer hides the "more" icon. Longer text, for example eight lines, is
            // capped at five and the icon is shown.
            if(tvContent.getLineCount() <=5){
                ivMore.setVisibility(View.GONE);
            }else{
                tvContent.setMaxLines(5);
                ivMore.setVisibility(View.VISIBLE);
            }
        });
        tvReadNumber.setText("浏览量 "+questionsDetailsBean.getClick());
        // The app bar is re-expanded with animation so a reloaded question is seen from its top.
        appbarlayout.setExpanded(true,true);
    }

    /*
     * 时间戳转换成字符窜
     */
    public static String stampToDate(String s){
        // The input is a Unix time in seconds as a string. It is parsed to a long (non-numeric
        // text throws `NumberFormatException`) and multiplied by 1000 for milliseconds. For
        // example, "1600000000" becomes 1600000000000 ms, which is then formatted in the device's
        // default time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        long lt = new Long(s);
        Date date = new Date(lt*1000);
        return simpleDateFormat.format(date);
    }


    private void getQuestionsData(){
        HashMap<String,Object> hashMap = new HashMap<>();
        hashMap.put("id",qId);
        // The request is keyed by the current `qId`. A failure is ignored, so the screen keeps
        // whatever it showed before.
        HttpRequest.addNormal(HttpRequest.getApiService().getAskDetail(hashMap), this, new RequestBaseCallBack<QuestionsDetailsBean>() {
            @Override
            public void onSuccess(QuestionsDetailsBean questionsDetailsBean) {
                init(questionsDetailsBean.getInfo());

                // The recommended list replaces the previous one rather than being appended.
                mDoctorQuestionsDetailsAdapter.setNewData(questionsDetailsBean.getRecomd());
            }

            @Override
            public void onFailure(String msg, int code) {

            }
        });
    }

    /**
     * Butter Knife routes both the back image and the "more" icon to this method.
     */
    @OnClick({R.id.lift_image,R.id.iv_more})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_more:
                // Setting 1000 lines effectively removes the five-line cap set in `init`.
                tvContent.setMaxLines(1000);
                ivMore.setVisibility(View.GONE);
                break;
            case R.id.lift_image:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_questions_details;
    }
}
