/*
 * Builds the popular-department screen on MyActivity's hooks: getLayoutId names the layout,
 * initView sets the title, and the ButterKnife binding in onCreate fills the view fields and
 * routes taps to onViewClicked. Each tile's case calls intentData with fixed literals for id,
 * name, parent id, level and type. intentData turns them into string extras for HomeSerchActivity.
 */
package com.mobile.myzx.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mobile.myzx.R;
import com.mobile.myzx.base.MyActivity;

/**
 * Fixed set of popular department tiles; each one opens HomeSerchActivity for that department.
 */
public class DepartmentListActivity extends MyActivity {

    @BindView(R.id.lift_image)
    ImageView liftImage;
    @BindView(R.id.head_text)
    TextView headText;
    @BindView(R.id.home_keshi_erke)
    LinearLayout homeKeshiErke;
    @BindView(R.id.home_keshi_guke)
    LinearLayout homeKeshiGuke;
    @BindView(R.id.home_keshi_fuchanke)
    LinearLayout homeKeshiFuchanke;
    @BindView(R.id.home_keshi_pifuke)
    LinearLayout homeKeshiPifuke;
    @BindView(R.id.home_keshi_kouqiang)
    LinearLayout homeKeshiKouqiang;
    @BindView(R.id.home_keshi_yanke)
    LinearLayout homeKeshiYanke;
    @BindView(R.id.home_keshi_neike)
    LinearLayout homeKeshiNeike;
    @BindView(R.id.home_keshi_erbihou)
    LinearLayout homeKeshiErbihou;
    @BindView(R.id.home_department_list_rv)
    RecyclerView homeDepartmentListRv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_department_list;
    }

    /**
     * Left empty; taps on this screen's tiles arrive through onViewClicked instead.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        headText.setText("热门科室");
    }


    /**
     * Numbers are sent as strings, so the receiving screen must read "id", "parent" and "level"
     * with string getters. For example, the 骨科 call (9, 2, 2) yields id "9", parent "2" and level
     * "2".
     */
    public void intentData(int departmentId, String first_name, int first_department_id, int level, String type) {
        Intent intent = new Intent(getActivity(), HomeSerchActivity.class);
        intent.putExtra("id", String.valueOf(departmentId));
        intent.putExtra("name", first_name);
        intent.putExtra("parent", String.valueOf(first_department_id));
        intent.putExtra("level", String.valueOf(level));
        intent.putExtra("type", type);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds this activity's fields and click handlers to the views of its window.
        ButterKnife.bind(this);

    }

    /**
     * One handler serves the back arrow and all eight tiles; it picks the action by the clicked
     * view's id.
     */
    @OnClick({R.id.lift_image, R.id.home_keshi_erke, R.id.home_keshi_guke, R.id.home_keshi_fuchanke, R.id.home_keshi_pifuke, R.id.home_keshi_kouqiang
            , R.id.home_keshi_yanke, R.id.home_keshi_neike, R.id.home_keshi_erbihou})
    public void onViewClicked(View view) {
        // Ids not listed here have no effect, since there is no default branch.
        switch (view.getId()) {
            case R.id.lift_image:
                finish();
                break;
            case R.id.home_keshi_erke:
                    // Arguments are department id, display name, parent id, level and type. The
                    // 儿科, 内科 and 妇产科 entries pass level 1 and the others pass 2.
                    intentData(3, "儿科", 3, 1, "department");
                break;
            case R.id.home_keshi_guke:
                    intentData(9, "骨科", 2, 2, "department");
                break;
            case R.id.home_keshi_pifuke:
                        intentData(56, "皮肤科", 55, 2, "department");
                break;
            case R.id.home_keshi_kouqiang:
                        intentData(47, "口腔科", 13, 2, "department");
                break;
            case R.id.home_keshi_neike:
                    intentData(96, "内科", 1, 1, "department");
                break;
            case R.id.home_keshi_yanke:
                        intentData(48, "眼科", 13, 2, "department");
                break;
            case R.id.home_keshi_erbihou:
                    intentData(85, "耳鼻喉科", 13, 2, "department");
                break;
            case R.id.home_keshi_fuchanke:
                intentData(95, "妇产科", 5, 1, "department");
                break;
        }
    }
}
