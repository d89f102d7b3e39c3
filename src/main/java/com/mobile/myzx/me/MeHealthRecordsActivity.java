/*
 * Lists the user's health records from the server and lets the user edit or delete them, add new
 * ones, or pick one and return it to the caller when opened with activityType "1". initData fixes
 * the mode from the activityType extra, and onResume reloads the first page through getData. The
 * header's right text ("编辑" or "完成") holds the edit state, and onClick, the back arrow and
 * onItemChildClick all read it. A delete goes through a confirm dialog into deleUser, which uses
 * the clicked view's tag as an in-flight flag so one row cannot send two delete requests at once.
 * The adapter's setIsShow value switches how rows are shown: 1 while editing, otherwise 2 or 0
 * depending on the mode.
 */
package com.mobile.myzx.me;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fastlib.net.Request;
import com.mobile.myzx.R;
import com.mobile.myzx.adapter.MeHealthRecordsAdapter;
import com.mobile.myzx.base.MyActivity;
import com.mobile.myzx.bean.MeHealthRecordsBean;
import com.mobile.myzx.bean.RequestBean;
import com.mobile.myzx.help.AlertDialog;
import com.mobile.myzx.help.FastUrl;
import com.mobile.myzx.help.HttpResult;
import com.mobile.myzx.help.NewSimpleListener;

public class MeHealthRecordsActivity extends MyActivity implements BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.head_text)
    TextView headText;
    @BindView(R.id.head_right_text)
    TextView headRightText;
    @BindView(R.id.lift_image)
    ImageView liftImage;
    @BindView(R.id.me_archives_rv)
    RecyclerView meArchivesRv;
    @BindView(R.id.me_archives_btn)
    TextView meArchivesBtn;
    private MeHealthRecordsAdapter meHealthRecordsAdapter;
    /**
     * Read from the intent in initData; later code compares it with "2" and "1", and only "1" lets
     * a row tap return a selection.
     */
    private String activityType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_archives;
    }


    @Override
    protected void initView() {
        headText.setText("健康档案");
        headRightText.setText("编辑");
        headRightText.setTextColor(getResources().getColor(R.color.c33333));
    }

    @Override
    protected void initData() {
        // The adapter starts with no data; rows arrive only when getData succeeds.
        meArchivesRv.setLayoutManager(new LinearLayoutManager(this));
        meHealthRecordsAdapter = new MeHealthRecordsAdapter(null);
        meArchivesRv.setAdapter(meHealthRecordsAdapter);
        meHealthRecordsAdapter.setOnItemChildClickListener(this);
        // Without the activityType extra the activity closes at once, since onClick and
        // onItemChildClick read activityType.
        if (!getIntent().hasExtra("activityType")) {
            finish();
        } else {
            activityType = getIntent().getStringExtra("activityType");
            if (activityType.equals("2")) {
                findViewById(R.id.tv_me_archives_des).setVisibility(View.GONE);
                meHealthRecordsAdapter.setIsShow(2);
            } else {
                headText.setText("选择问诊人");
                meHealthRecordsAdapter.setIsShow(0);
            }
        }
    }

    @Override
    protected void onResume() {
        // Reloading on every resume refreshes the list after returning from MeAddRecordAct, at the
        // cost of one request per resume.
        super.onResume();
        getData();
    }

    @OnClick({R.id.lift_image, R.id.head_right_text, R.id.me_archives_btn})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lift_image:
                // While editing, the back arrow first leaves edit mode by running the right-text
                // branch instead of closing; a second tap then finishes.
                if (headRightText.getText().equals("完成")) {
                    onClick(headRightText);
                } else {
                    finish();
                }
                break;
            case R.id.head_right_text:
                // Entering edit mode hides the add button and switches rows to display mode 1;
                // leaving it restores the button and the mode chosen in initData.
                if (headRightText.getText().equals("编辑")) {
                    headRightText.setText("完成");
                    headRightText.setTextColor(getResources().getColor(R.color.c007cff));
                    meArchivesBtn.setVisibility(View.GONE);
                    meHealthRecordsAdapter.setIsShow(1);
                } else {
                    headRightText.setText("编辑");
                    headRightText.setTextColor(getResources().getColor(R.color.c33333));
                    meArchivesBtn.setVisibility(View.VISIBLE);
                    if (activityType.equals("2")) {
                        meHealthRecordsAdapter.setIsShow(2);
                    } else {
                        meHealthRecordsAdapter.setIsShow(0);
                    }
                }
                break;
            case R.id.me_archives_btn:
                startActivity(MeAddRecordAct.class);
                break;
        }
    }

    /**
     * 获取数据
     */
    public void getData() {
        // Requests only page 1 with a limit of 10; no further pages are fetched here.
        Request request = new Request(FastUrl.lists(), this);
        request.put("p", "1");
        request.put("limit", "10");
        request.setListener(new NewSimpleListener<MeHealthRecordsBean.DataBean>() {
            @Override
            public void onRequestSecuss(Request request, HttpResult<MeHealthRecordsBean.DataBean> result, MeHealthRecordsBean.DataBean data) {
                if (result.getCode() == 200) {
                    // Preselects the record whose id matches ofPatientId, marking only the first
                    // match; a null or empty id marks nothing.
                    if (getIntent().hasExtra("ofPatientId")) {
                        String id = getIntent().getStringExtra("ofPatientId");
                        if (id != null && !id.equals("")) {
                            for (MeHealthRecordsBean.DataBean.ListsBean list : data.getLists()) {
                                if (list.getId().equals(id)) {
                                    list.setCheck(true);
                                    break;
                                }
                            }
                        }
                    }

                    meHealthRecordsAdapter.setNewData(data.getLists());
                    // Set after the data, so an empty list shows the placeholder layout inside the
                    // RecyclerView.
                    meHealthRecordsAdapter.setEmptyView(R.layout.null_layout_me_healthrecords, meArchivesRv);
                } else {
                    toast(result.getMsg());
                }
            }

            @Override
            public void onErrorListener(Request request, Exception e) {
                super.onErrorListener(request, e);
                toast(e.getMessage());
            }
        }).start();
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Reassigns the field to the adapter that fired the event, which is the one created in
        // initData.
        meHealthRecordsAdapter = ((MeHealthRecordsAdapter) adapter);
        MeHealthRecordsBean.DataBean.ListsBean item = meHealthRecordsAdapter.getItem(position);
        // A row tap selects only outside edit mode and only when activityType is "1". The row is
        // checked, its id and name go back with result code 3, and the activity closes.
        if ((view.getId() == R.id.me_head_records_layout) && (headRightText.getText().equals("编辑")) && activityType.equals("1")) {
            item.setCheck(true);
            meHealthRecordsAdapter.notifyDataSetChanged();
            Intent intent = new Intent();
            intent.putExtra("id", item.getId());
            intent.putExtra("name", item.getUname());
            setResult(3, intent);
            finish();
        } else if ((view.getId() == R.id.me_head_records_del)) {
            // A non-null tag means deleUser still has a request running for this delete view, so
            // further taps are dropped.
            if (view.getTag() != null) return;
            AlertDialog alertDialog = new AlertDialog(this);
            // The red delete action is wired to the negative button and cancel to the positive
            // one; the anonymous listener captures item, position and view for deleUser.
            alertDialog.builder().setMsg("确定要删除该用户的健康档案？").setNegativeButton("删除", R.color.FF5050, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                    deleUser(item.getId(), position, view);
                }
            }).setPositiveButton("取消", R.color.c33333, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                }
            }).show();
        }
    }


    /**
     * 删除用户
     */
    public void deleUser(String id, int position, View view) {
        // Marks the view busy before sending; both callbacks clear the tag so the row can be tried
        // again after a failure.
        view.setTag(true);
        Request request = new Request(FastUrl.delUser(), this);
        // A single record id is sent in the ids parameter.
        request.put("ids", id);
        request.setListener(new NewSimpleListener<RequestBean.DataBean>() {
            @Override
            public void onRequestSecuss(Request request, HttpResult<RequestBean.DataBean> result, RequestBean.DataBean data) {
                if (result.getCode() == 200) {
                    // The row is found again by its id: an earlier delete may have moved it.
                    for (int i = 0; i < meHealthRecordsAdapter.getData().size(); i++) {
                        if (meHealthRecordsAdapter.getData().get(i).getId().equals(id)) {
                            meHealthRecordsAdapter.remove(i);
                            break;
                        }
                    }
                    meHealthRecordsAdapter.notifyDataSetChanged();
                    toast("删除成功");
                } else {
                    toast(result.getMsg());
                }
                // Cleared on any server reply, whether or not the delete succeeded.
                view.setTag(null);
            }

            @Override
            public void onErrorListener(Request request, Exception e) {
                super.onErrorListener(request, e);
                toast(e.getMessage());
                view.setTag(null);
            }
        }).start();
    }

}
