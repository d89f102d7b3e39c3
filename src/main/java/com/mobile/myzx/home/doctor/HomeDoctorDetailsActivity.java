/*
 * Shows one doctor's home page: profile details, services, a content space and user comments.
 * `initView` reads the `id` or `vodid` extra, then `initRvView` sets up a non-scrolling comment
 * list and calls `getData`. `getData` asks the server for the doctor's home data, keyed by doctor
 * id when one is present and by `vodid` otherwise. Only a response with code 200 fills and shows
 * the three sub-views and, when there are comments, the evaluation block. Clicks on the back ids
 * finish the screen, and the evaluation button opens the evaluation details after a login check.
 */
package com.mobile.myzx.home.doctor;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fastlib.net.Request;
import com.mobile.myzx.R;
import com.mobile.myzx.adapter.HomeDoctorDesAdapter;
import com.mobile.myzx.base.MyActivity;
import com.mobile.myzx.bean.HomeDoctorDesBean;
import com.mobile.myzx.help.BaseHelper;
import com.mobile.myzx.help.FastUrl;
import com.mobile.myzx.help.HttpResult;
import com.mobile.myzx.help.NewSimpleListener;
import com.mobile.myzx.help.PublicMethods;
import com.mobile.myzx.home.HomeDocrorEvaluationDetails;

public class HomeDoctorDetailsActivity extends MyActivity {
    @BindView(R.id.lift_image)
    ImageView liftImage;


    @BindView(R.id.home_doctor_des_rv)
    RecyclerView homeDoctorDesRv;

    private HomeDoctorDesAdapter homeDoctorDesAdapter;

    /**
     * Doctor id from the intent; `start()` sets only this extra.
     */
    private String id;

    /**
     * This is used only when `id` is empty, and is read from a `"vodid"` extra that `start()`
     * never sets.
     */
    private String vodid;

    @BindView(R.id.doctorDetailsView)
    DoctorDetailsView doctorDetailsView;

    @BindView(R.id.doctorServiceView)
    DoctorServiceView doctorServiceView;

    @BindView(R.id.doctorSpaceView)
    DoctorSpaceView doctorSpaceView;

    @BindView(R.id.lin_evaluation)
    LinearLayout linEvaluation;

    @Override
    protected void initView() {
        BaseHelper.setHeadBar(getActivity(),0);
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        vodid = intent.getStringExtra("vodid");
        initRvView();
    }

    @Override
    protected void initData() {

    }

    private void initRvView(){
        // The activity itself is the listener, and its `onClick` dispatches on the view id.
        liftImage.setOnClickListener(HomeDoctorDetailsActivity.this);

        // 禁止滑动
        homeDoctorDesRv.setLayoutManager(new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                // Returning false stops the comment list from ever scrolling on its own.
                return false;
            }
        });

        // The adapter starts with no data; comments are added later by `getData`.
        homeDoctorDesAdapter = new HomeDoctorDesAdapter(null);
        homeDoctorDesRv.setAdapter(homeDoctorDesAdapter);

        getData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.lift_image:
            case R.id.home_doctor_des_head_return:
                // Both return ids close the page.
                finish();
                break;
            case R.id.home_doctor_des_head_score_add:
                // The evaluation screen opens only when `setLogin` returns true, and it is passed
                // the doctor id.
                if (PublicMethods.setLogin(this)){
                    Intent intent = new Intent(this, HomeDocrorEvaluationDetails.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }



    private void getData(){
        Request request = new Request(FastUrl.doctorhome(),this);
        // This branch chooses the request key. An empty or null id sends `vodid`; otherwise
        // `doctorid` is sent. For example, after `start(ctx, "12")` the request carries
        // `doctorid=12`.
        if (TextUtils.isEmpty(id)){
            request.put("vodid",String.valueOf(vodid));
        }else {
            request.put("doctorid",String.valueOf(id));
        }
        request.setListener(new NewSimpleListener<HomeDoctorDesBean.DataBean>(){

            @Override
            public void onRequestSecuss(Request request, HttpResult<HomeDoctorDesBean.DataBean> result, HomeDoctorDesBean.DataBean data) {

                // For any code other than 200, the sub-views keep the visibility they have in the
                // layout.
                if (result.getCode() == 200) {
                    // doctor 医师信息
                    doctorDetailsView.setVisibility(View.VISIBLE);
                    doctorDetailsView.setDoctorDetails(data.getDoctor());

                    doctorServiceView.setVisibility(View.VISIBLE);
                    doctorServiceView.setDoctorDetails(data.getDoctor());


                    // The space view receives its fragments from the doctor's `origdid` before it
                    // is shown and given the full data.
                    doctorSpaceView.setFragments(data.getDoctor().getOrigdid());
                    doctorSpaceView.setVisibility(View.VISIBLE);
                    doctorSpaceView.setDoctorDetails(data);

                    // comment  用户评价
                    if (data.getComment() != null && data.getComment().size() > 0) {
                        linEvaluation.setVisibility(View.VISIBLE);
                        homeDoctorDesAdapter.setNewData(data.getComment());
                    }
                }

            }

            @Override
            public void onErrorListener(Request request, Exception e) {
                super.onErrorListener(request, e);
            }
        }).start();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_doctor_details;
    }


    /**
     * This starts the page by doctor id only, so `getData` always takes the `doctorid` branch
     * unless the id is empty.
     */
    public static void start(Context context, String id) {

        Intent intent = new Intent(context, HomeDoctorDetailsActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);

    }

}
