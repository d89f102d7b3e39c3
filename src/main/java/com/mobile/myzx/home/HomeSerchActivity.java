package com.mobile.myzx.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mobile.myzx.R;
import com.mobile.myzx.base.MyActivity;

/**
 * Search screen with bound input, buttons and list. Only the back icon does anything on click.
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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_serch;
    }

    /**
     * Nothing is loaded here. The list and input get no data or listeners.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        headText.setText("搜索");
    }

    @OnClick({R.id.lift_image,R.id.home_search_img,R.id.home_search_clean,R.id.home_search_del})
    @Override
    public void onClick(View view) {
        // Clicks on the search, clean and delete views reach this switch but match no case and do
        // nothing.
        switch (view.getId()){
            case R.id.lift_image:
                finish();
                // Closes with a fade, unlike the history screen, which disables the transition.
                overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
                break;
        }
    }
}
