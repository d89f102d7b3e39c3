/*
 * Lets the user enter or pick a search keyword and returns it to the caller in the "result" extra
 * with result code 3. Past keywords are kept in shared preferences as one comma-joined string.
 * initView loads them into list and shows them in a flow-laid RecyclerView. The keyboard search
 * action, the search image and a tapped history entry all run onClick's search branch, which moves
 * the keyword to the front, saves the history and finishes.
 */
package com.mobile.myzx.home;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mobile.myzx.R;
import com.mobile.myzx.adapter.HomeSearchHistoryAdapter;
import com.mobile.myzx.base.ActivityStackManager;
import com.mobile.myzx.base.MyActivity;
import com.mobile.myzx.help.BaseHelper;
import com.mobile.myzx.help.FlowLayoutManager;
import com.mobile.myzx.help.SharedPreferencesUtils;
import com.mobile.myzx.help.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeSearchHistoryActivity extends MyActivity {


    @BindView(R.id.lift_image)
    ImageView liftImage;
    @BindView(R.id.head_text)
    TextView headText;
    @BindView(R.id.home_search_historyedit)
    EditText homeSearchHistoryedit;
    @BindView(R.id.home_search_historyimg)
    ImageView homeSearchHistoryimg;
    @BindView(R.id.home_search_historyclean)
    TextView homeSearchHistoryclean;
    @BindView(R.id.home_search_historydel)
    ImageView homeSearchHistorydel;
    @BindView(R.id.home_search_historyrv)
    RecyclerView homeSearchHistoryrv;

    /**
     * Current history, newest first; the same instance is given to the adapter, so changes to it
     * need a notifyDataSetChanged to show.
     */
    private List<String> list;
    private HomeSearchHistoryAdapter homeSearchHistoryAdapter;

    private final String KEY_SEARCH_LIST = "key_search_list";


    private SharedPreferencesUtils sp_search_list;

    private String item;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_search_history;
    }

    @Override
    protected void initData() {
        homeSearchHistoryedit.setFocusable(true);
        homeSearchHistoryedit.setFocusableInTouchMode(true);
        homeSearchHistoryedit.requestFocus();
    }

    @Override
    protected void initView() {
        // HomeSerchActivity passes its current keyword here, so an existing query is shown for
        // editing.
        if (getIntent().hasExtra("home_search_history_content")){
            homeSearchHistoryedit.setText(getIntent().getStringExtra("home_search_history_content"));
        }
        homeSearchHistoryedit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search action runs the same path as tapping the search image;
                // returning false leaves the event to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    onClick(findViewById(R.id.home_search_historyimg));
                }
                return false;
            }
        });
        sp_search_list = new SharedPreferencesUtils(getActivity(), KEY_SEARCH_LIST);
        headText.setText("搜索");
        // History is stored as a single comma-separated string
        String listStr = (String) sp_search_list.getParam(KEY_SEARCH_LIST, "");
        list = new ArrayList<>();
        // Without this check an empty string would split into one blank entry and show an empty
        // chip.
        if (listStr.length() > 0){
            // A saved keyword that itself contains a comma comes back here as several entries.
            list.addAll(Arrays.asList(listStr.split(",")));
        }
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        homeSearchHistoryrv.addItemDecoration(new SpaceItemDecoration(BaseHelper.dp2px(this,10)));
        homeSearchHistoryrv.setLayoutManager(flowLayoutManager);
        homeSearchHistoryAdapter = new HomeSearchHistoryAdapter(list);
        homeSearchHistoryrv.setAdapter(homeSearchHistoryAdapter);
        // Picking a past keyword fills the field and submits it, which also moves it to the front
        // of the history.
        homeSearchHistoryAdapter.setOnItemClickListener((adapter, view, position) -> {
            item = homeSearchHistoryAdapter.getItem(position);
            homeSearchHistoryedit.setText(item);
            onClick(findViewById(R.id.home_search_historyimg));
        });
    }

    @Override
    public void onBackPressed() {
        // Back is handled like the left image, so it closes HomeSerchActivity too and sets no
        // result.
        onClick(findViewById(R.id.lift_image));
    }

    @OnClick({R.id.lift_image,R.id.home_search_historydel,R.id.home_search_historyimg,R.id.home_search_historyclean})
    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()){
            // Returns an empty keyword with code 3; HomeSerchActivity then clears its field and
            // reloads the unfiltered list.
            case R.id.home_search_historyclean:
                intent = new Intent();
                intent.putExtra("result","");
                setResult(3,intent);
                finish();
                overridePendingTransition(0,0);
                break;
            case R.id.home_search_historyimg:
                // Blank or whitespace-only input is not saved but is still returned below; the
                // stored text is the untrimmed field content.
                if (!homeSearchHistoryedit.getText().toString().trim().equals("")){
                    // Move the query to the front and keep at most 10 entries
                    if (list.indexOf(homeSearchHistoryedit.getText().toString()) > -1){
                        list.remove(homeSearchHistoryedit.getText().toString());
                    }
                    // Example: list [a, b, c] and query b gives [a, c] after the removal, then [b,
                    // a, c], saved as "b,a,c".
                    list.add(0,homeSearchHistoryedit.getText().toString());
                    StringBuilder s = new StringBuilder();
                    // Only the first ten entries are written; the in-memory list can reach eleven,
                    // but the screen finishes right after.
                    for (int i = 0; i < Math.min(list.size(),10); i++) {
                        s.append(list.get(i)).append(",");
                    }
                    // The loop wrote at least one non-empty keyword plus a comma, so this drops
                    // exactly the trailing comma.
                    s.delete(s.length() -1,s.length());
                    sp_search_list.setParam(KEY_SEARCH_LIST,s.toString());
                }

                 intent = new Intent();
                intent.putExtra("result",homeSearchHistoryedit.getText().toString());
                setResult(3,intent);
                 finish();
                overridePendingTransition(0,0);
                break;
            case R.id.home_search_historydel:
                // Clears the shown chips and stores an empty string, which the length check in
                // initView reads back as no history.
                list.clear();
                homeSearchHistoryAdapter.notifyDataSetChanged();
                sp_search_list.setParam(KEY_SEARCH_LIST,"");
                break;
            case R.id.lift_image:
                // Asks ActivityStackManager to finish HomeSerchActivity too, not only this
                // screen.
                ActivityStackManager.getInstance().finishActivity(HomeSerchActivity.class);
                finish();
                overridePendingTransition(0,0);
                break;
        }
    }
}
