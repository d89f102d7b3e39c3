/*
 * Lists doctors from the searchdoctor endpoint, filtered by the trimmed keyword in the edit field
 * and, for department entry, by a department id. The field is not editable here: tapping it opens
 * HomeSearchHistoryActivity for result. A returned result code 3 sets the keyword and reruns the
 * query. Tapping a doctor opens HomeDoctorDetailsActivity with that doctor's id.
 */
package com.mobile.myzx.home;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.fastlib.net.Request;
import com.mobile.myzx.R;
import com.mobile.myzx.adapter.HomeDoctorAdapter;
import com.mobile.myzx.base.MyActivity;
import com.mobile.myzx.bean.HomeDoctorBean;
import com.mobile.myzx.help.FastUrl;
import com.mobile.myzx.help.HttpResult;
import com.mobile.myzx.help.NewSimpleListener;
import com.mobile.myzx.home.doctor.HomeDoctorDetailsActivity;

/**
 * Doctor search (the callers' HomeSearchActivity): "type" search opens the keyword screen at once, "department" lists
 * the department its extras name, "lookDoctor" all doctors; the keyword comes back from HomeSearchHistoryActivity.
 */
public class HomeSerchActivity extends MyActivity {


    @BindView(R.id.lift_image)
    ImageView liftImage;
    @BindView(R.id.head_text)
    TextView headText;
    @BindView(R.id.home_search_edit)
    EditText homeSearchEdit;
    @BindView(R.id.home_search_img)
    ImageView homeSearchImg;
    @BindView(R.id.home_search_clean)
    TextView homeSearchClean;
    @BindView(R.id.home_search_del)
    ImageView homeSearchDel;
    @BindView(R.id.home_search_rv)
    RecyclerView homeSearchRv;

    private HomeDoctorAdapter doctorAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_serch;
    }

    @Override
    protected void initData() {
        // With type "search" the keyword screen opens first and no request is sent yet; any other
        // entry loads the list at once with whatever the field holds.
        if ("search".equals(getIntent().getStringExtra("type"))) {
            openHistory();
        } else {
            searchDoctor();
        }
    }

    @Override
    protected void initView() {
        // Department entry shows the department's "name" extra as the title; every other entry
        // shows a fixed title.
        headText.setText("department".equals(getIntent().getStringExtra("type")) ? getIntent().getStringExtra("name") : "搜索");
        // Not focusable, so tapping the field does not start typing here but opens the keyword
        // screen.
        homeSearchEdit.setFocusable(false);
        homeSearchEdit.setOnClickListener(v -> openHistory());
        doctorAdapter = new HomeDoctorAdapter(Glide.with(this));
        homeSearchRv.setAdapter(doctorAdapter);
        doctorAdapter.setOnItemClickListener((adapter, view, position) -> startActivity(new Intent(this, HomeDoctorDetailsActivity.class)
                .putExtra("id", doctorAdapter.getItem(position).getCpdid())));
    }

    private void openHistory() {
        // Request code 3, and the current keyword goes along so the keyword screen shows it for
        // editing.
        startActivityForResult(new Intent(this, HomeSearchHistoryActivity.class)
                .putExtra("home_search_history_content", homeSearchEdit.getText().toString()), 3);
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 3 comes from the keyword screen's search and clean actions, the latter with an
        // empty keyword that reloads the unfiltered list; back from that screen sets no result and
        // finishes this activity too.
        if (resultCode == 3 && data != null) {
            homeSearchEdit.setText(data.getStringExtra("result"));
            searchDoctor();
        }
    }

    private void searchDoctor() {
        Request request = new Request(FastUrl.searchdoctor(), this);
        if ("department".equals(getIntent().getStringExtra("type"))) {
            // Level "2" sends the "id" extra as kid, any other level the "parent" extra; e.g.
            // level "2" with id "15" sends kid=15.
            request.put("kid", getIntent().getStringExtra("2".equals(getIntent().getStringExtra("level")) ? "id" : "parent"));
        }
        request.put("keyword", homeSearchEdit.getText().toString().trim());
        // Only the first page of up to 20 doctors is ever requested.
        request.put("page", "1");
        request.put("limit", "20");
        request.setListener(new NewSimpleListener<HomeDoctorBean.DataBean>() {
            @Override
            public void onRequestSecuss(Request r, HttpResult<HomeDoctorBean.DataBean> raw, HomeDoctorBean.DataBean data) {
                // A code other than 200, or missing data, toasts the server message and keeps the
                // previous list.
                if (raw.getCode() == 200 && data != null) {
                    doctorAdapter.setNewData(data.getItems());
                } else {
                    toast(raw.getMsg());
                }
                doctorAdapter.setEmptyView(R.layout.null_layout_data_search, homeSearchRv);
            }
        }).start();
    }

    @OnClick({R.id.lift_image,R.id.home_search_img,R.id.home_search_clean,R.id.home_search_del})
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.home_search_img:
                if (homeSearchEdit.getText().toString().trim().isEmpty()) {
                    toast("请输入搜索内容");
                } else {
                    searchDoctor();
                }
                break;
            case R.id.home_search_del:
                // Clearing the keyword reruns the query, which shows the list without keyword
                // filtering.
                homeSearchEdit.setText("");
                searchDoctor();
                break;
            case R.id.home_search_clean:
            case R.id.lift_image:
                finish();
                overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
                break;
        }
    }
}
