/*
 * Shows a doctor's phone-consultation schedule, lets the user pick a time slot, then opens the
 * inquiry screen with that slot. initView reads the two doctor id extras, requests the doctor
 * profile and the schedule, and builds the slot popup; initData sets up two horizontal lists that
 * share the schedule items and scroll together. Clicking a morning, afternoon or evening button in
 * the week list writes the day label into the popup and requests that period's slots, and the
 * popup opens only if that request succeeds. Choosing a slot highlights it, and after a short
 * delay starts HomeInquiryAct with the day and slot time, then closes this screen.
 */
package com.mobile.myzx.home;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.fastlib.net.Request;
import com.mobile.myzx.R;
import com.mobile.myzx.adapter.CallPhysicianDayAdapter;
import com.mobile.myzx.adapter.CallPhysicianMakeTime;
import com.mobile.myzx.adapter.CallPhysicianPopRvAdapter;
import com.mobile.myzx.adapter.CallPhysicianWeekAdapter;
import com.mobile.myzx.adapter.DoctorTagsAdpter;
import com.mobile.myzx.base.MyActivity;
import com.mobile.myzx.bean.CallPhysicianBean;
import com.mobile.myzx.bean.CallPhysicianPopRvBean;
import com.mobile.myzx.bean.HomeDoctorDesBean;
import com.mobile.myzx.help.BaseHelper;
import com.mobile.myzx.help.FastUrl;
import com.mobile.myzx.help.HttpResult;
import com.mobile.myzx.help.NewSimpleListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;

public class HomeDoctorCallPhysician extends MyActivity {

    @BindView(R.id.time_rv)
    RecyclerView timeRv;
    @BindView(R.id.day_rv)
    RecyclerView dayRv;
    @BindView(R.id.grid_layout)
    GridLayout gridLayout;
    @BindView(R.id.icon)
    CircleImageView icon;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.keshi)
    TextView keshi;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.head_text)
    TextView headText;
    @BindView(R.id.lift_image)
    ImageView liftImage;

    /**
     * Created once in setPopuWindow and reused for every period lookup.
     */
    private PopupWindow popupWindow;
    /**
     * Content view of the popup; it stays null until setPopuWindow runs, which is why the week
     * click handler checks it.
     */
    private View inflate;
    private CallPhysicianMakeTime callPhysicianMakeTime;
    /**
     * Sent as did with the schedule list request.
     */
    private String doctorId;
    /**
     * Sent as doctorid with the profile request, as did with the slot request, and as doctor_id to
     * HomeInquiryAct.
     */
    private String did;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_doctor_call_physician;
    }

    @Override
    protected void initView() {
        headText.setText("电话问诊");
        Intent intent = getIntent();
        did = intent.getStringExtra("did");
        doctorId = intent.getStringExtra("doctorId");
        getDoctorMsg();
        // The schedule callback fills adapters created in initData, so those adapters must exist
        // before its response arrives.
        getData();
        // Builds the popup and its content view, so the week click handler can write the day label
        // into it.
        setPopuWindow();
    }

    @Override
    protected void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        dayRv.setLayoutManager(linearLayoutManager);
        // The day and week lists both receive the same items from getData: one row shows the days,
        // the other the period buttons.
        callPhysicianDayAdapter = new CallPhysicianDayAdapter(null);
        dayRv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL));
        dayRv.setAdapter(callPhysicianDayAdapter);

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        timeRv.setLayoutManager(linearLayoutManager1);
        callPhysicianWeekAdapter = new CallPhysicianWeekAdapter(null);
        timeRv.setAdapter(callPhysicianWeekAdapter);
        timeRv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL));

        // Each of the three buttons maps to a period code and a label suffix: callPhysician_yuyue
        // to AM and " 上午", yuyue2 to PM and " 下午", yuyue3 to NM and " 晚上". A click on any other
        // child view requests nothing and leaves the label as the bare day.
        callPhysicianWeekAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            CallPhysicianBean.DataBean.ItemsBean itemsBean = callPhysicianWeekAdapter.getItem(position);
            String daytime = itemsBean.getDay();

            if (view.getId() == R.id.callPhysician_yuyue) {
                scheduleshow(itemsBean.getWeek(), did, "AM");
                daytime += " 上午";
            } else if (view.getId() == R.id.callPhysician_yuyue2) {
                scheduleshow(itemsBean.getWeek(), did, "PM");
                daytime += " 下午";
            } else if (view.getId() == R.id.callPhysician_yuyue3) {
                scheduleshow(itemsBean.getWeek(), did, "NM");
                daytime += " 晚上";
            }
            // The label is set at once, before the slot request returns; the slot click handler
            // later strips the three-character suffix from it.
            if (inflate != null) {
                TextView timeText = inflate.findViewById(R.id.cpPopu_time);
                timeText.setText(daytime);
            }
        });

        dayRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only the list being moved by touch or fling forwards its offset; the partner
                // list moved by scrollBy stays idle, so it does not echo the offset back and start
                // a loop.
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    timeRv.scrollBy(dx, dy);
                }
            }
        });
        timeRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    dayRv.scrollBy(dx, dy);
                }
            }
        });

        // Shows a default avatar until the getDoctorMsg response replaces it.
        Glide.with(getActivity()).load(R.mipmap.me_icon).into(icon);

    }

    @OnClick({R.id.lift_image})
    @Override
    public void onClick(View v) {
        finish();
    }

    private CallPhysicianDayAdapter callPhysicianDayAdapter;
    private CallPhysicianWeekAdapter callPhysicianWeekAdapter;

    /**
     * 获取日期
     */
    public void getData() {
        Request request = new Request(FastUrl.schedulelist(), this);
        request.put("did", doctorId);
        // Requests the schedule from the current time as BaseHelper formats it, with debug set to
        // "1".
        request.put("day", BaseHelper.getNowTime());
        request.put("debug", "1");
        request.setListener(new NewSimpleListener<CallPhysicianBean.DataBean>() {
            @Override
            public void onRequestSecuss(Request r, HttpResult<CallPhysicianBean.DataBean> raw, CallPhysicianBean.DataBean data) {
                // Any code other than 200 leaves both lists unchanged and shows no message.
                if (raw.getCode() == 200) {
                    callPhysicianDayAdapter.setNewData(data.getItems());
                    callPhysicianWeekAdapter.setNewData(data.getItems());
                }
            }

            @Override
            public void onErrorListener(Request r, Exception error) {
                super.onErrorListener(r, error);
                toast(error.getMessage());
            }
        }).start();
    }

    private CallPhysicianPopRvAdapter callPhysicianPopRvAdapter;

    public void setPopuWindow() {
        inflate = View.inflate(this, R.layout.popu_doctor_call_physician, null);
        // Full width and content height; scheduleshow shows it at the bottom of the screen.
        popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true); //设置点击popupWindow外屏幕其它地方消失
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.mipmap.call_doctor_popu_bg));
        popupWindow.setOutsideTouchable(true);

        ImageView returnImage = inflate.findViewById(R.id.cpPopu_return);
        // Captured by the slot click handler; it holds the day label that the week click handler
        // writes.
        TextView time = inflate.findViewById(R.id.cpPopu_time);
        RecyclerView gridView = inflate.findViewById(R.id.cpPopu_rv);

        returnImage.setOnClickListener(view -> {
            popupWindow.dismiss();
        });
        callPhysicianPopRvAdapter = new CallPhysicianPopRvAdapter(null);
        // Slots are laid out three per row.
        gridView.setLayoutManager(new GridLayoutManager(this, 3));
        gridView.setAdapter(callPhysicianPopRvAdapter);
        callPhysicianPopRvAdapter.setOnItemClickListener((adapter, view, position) -> {
            CallPhysicianPopRvBean.DataListBean.DataBean dataBean = callPhysicianPopRvAdapter.getItem(position);

            LinearLayout callPhysician_rv_layout = view.findViewById(R.id.callPhysician_rv_layout);
            TextView day = view.findViewById(R.id.day);
            TextView status = view.findViewById(R.id.status);
            // The clicked row is highlighted at once; its colors are restored inside the delayed
            // task, before the activity finishes.
            callPhysician_rv_layout.setBackground(ContextCompat.getDrawable(this, R.drawable.call_physician_popu_rv_bg2));
            day.setTextColor(ContextCompat.getColor(this, R.color.white));
            status.setTextColor(ContextCompat.getColor(this, R.color.white));
            // The 200 ms delay keeps the highlight visible before the popup closes and the next
            // screen opens.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    popupWindow.dismiss();
                    Intent intent = new Intent(getActivity(), HomeInquiryAct.class);
                    intent.putExtra("doctor_id", did);
                    // Removes the last three characters of the label (the space and the
                    // two-character period suffix), then appends the slot time: label "d 上午" with
                    // slot time t gives "d t". This needs a label of at least three characters, or
                    // substring throws.
                    intent.putExtra("dialtime", time.getText().toString().substring(0, time.length() - 3) + " " + dataBean.getTime());
                    // type "2" and inquiryType "1" are passed unchanged to HomeInquiryAct.
                    intent.putExtra("type", "2");
                    intent.putExtra("inquiryType", "1");
                    startActivity(intent);

                    callPhysician_rv_layout.setBackgroundResource(R.drawable.call_physician_popu_rv_bg);
                    day.setTextColor(ContextCompat.getColor(getActivity(), R.color.c007cff));
                    status.setTextColor(ContextCompat.getColor(getActivity(), R.color.c007cff));
                    // Because this screen closes after starting the inquiry, going back from the
                    // inquiry skips the schedule.
                    finish();
                }
            }, 200L);
        });
    }

    /**
     * Requests the slots for one weekday and period, and only on a 200 code opens the popup and
     * fills its grid; week comes from the clicked item, and noon is AM, PM or NM.
     */
    public void scheduleshow(int week, String did, String noon) {
        Request request = new Request(FastUrl.scheduleshow(), this);
        request.put("week", week);
        request.put("did", did);
        request.put("noon", noon);
        request.setListener(new NewSimpleListener<CallPhysicianPopRvBean.DataListBean>() {
            @Override
            public void onRequestSecuss(Request r, HttpResult<CallPhysicianPopRvBean.DataListBean> raw, CallPhysicianPopRvBean.DataListBean okRequestData) {

                if (raw.getCode() == 200) {
                    // Reuses the single popup; a reply with any other code neither shows it nor
                    // changes its slots.
                    popupWindow.showAtLocation(inflate, Gravity.BOTTOM, 0, 0);
                    callPhysicianPopRvAdapter.setNewData(okRequestData.getList());
                }
            }

            @Override
            public void onErrorListener(Request r, Exception error) {
                super.onErrorListener(r, error);
                toast(error.getMessage());
            }
        }).start();
    }

    /**
     * Fills the header (avatar, name, department, title) and the tag list from the doctor profile;
     * only the success path is handled here.
     */
    public void getDoctorMsg() {
        Request request = new Request(FastUrl.doctorhome(), this);
        request.put("doctorid", did);
        request.setListener(new NewSimpleListener<HomeDoctorDesBean.DataBean>() {
            @Override
            public void onRequestSecuss(Request r, HttpResult<HomeDoctorDesBean.DataBean> raw, HomeDoctorDesBean.DataBean okRequestData) {
                if (raw.getCode() == 200) {
                    // Falls back to the default avatar while the image loads and if loading fails.
                    Glide.with(getActivity()).load(okRequestData.getDoctor().getSmall()).placeholder(R.mipmap.me_icon).error(R.mipmap.me_icon).into(icon);
                    name.setText(okRequestData.getDoctor().getDoctor_name());
                    keshi.setText(okRequestData.getDoctor().getDept_name());
                    title.setText(okRequestData.getDoctor().getDoctor_title());
                    // The tag list is looked up by id on every successful response, and a new
                    // adapter is built each time.
                    RecyclerView doctor_tags = getActivity().findViewById(R.id.doctor_tags);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    doctor_tags.setLayoutManager(linearLayoutManager);
                    // Tags arrive as one comma-separated string, so "a,b,c" becomes three tag
                    // items; copying into an ArrayList gives the adapter a resizable list instead
                    // of the fixed-size view that Arrays.asList returns.
                    DoctorTagsAdpter doctorTagsAdpter = new DoctorTagsAdpter(new ArrayList<>(Arrays.asList(okRequestData.getDoctor().getTags().split(","))));
                    doctor_tags.setAdapter(doctorTagsAdpter);
                }
            }
        }).start();
    }

}
