/*
 * Builds and sends a consultation order. It is a phone consultation when the "inquiryType" extra
 * is "1" and a text-and-picture consultation otherwise, and the screen can also edit an existing
 * order. initView reads the extras and sets up the price grid. initData either fills the form from
 * the edit extras or calls getMsg for the default patient and prices, then selectPhoto sets up the
 * picture grid. On submit, onClick checks the form and compresses local pictures into map.
 * uploadImages then sends them one after another, and addTextOrder creates or updates the order
 * with the joined picture ids. The submit button's tag tells create mode (null) from edit mode
 * (1).
 */
package com.mobile.myzx.home;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fastlib.app.LoadingDialog;
import com.fastlib.net.Request;
import com.fastlib.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.mobile.myzx.R;
import com.mobile.myzx.adapter.GridImageAdapter;
import com.mobile.myzx.adapter.HomeInqueryPriceAdapter;
import com.mobile.myzx.base.MyActivity;
import com.mobile.myzx.bean.HomeAddOrderBean;
import com.mobile.myzx.bean.HomeOrderMessageBean;
import com.mobile.myzx.bean.OrderLocalMedia;
import com.mobile.myzx.bean.UploadImgBean;
import com.mobile.myzx.bean.UploadImgType;
import com.mobile.myzx.help.AccountTxtView;
import com.mobile.myzx.help.FastUrl;
import com.mobile.myzx.help.FullyGridLayoutManager;
import com.mobile.myzx.help.FunUtils;
import com.mobile.myzx.help.HttpResult;
import com.mobile.myzx.help.NewSimpleListener;
import com.mobile.myzx.help.PrefUtil;
import com.mobile.myzx.me.MeHealthRecordsActivity;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Form state sits in fields shared by the click handler and several network callbacks, so each
 * request reads whatever the form holds when it is built.
 */
public class HomeInquiryAct extends MyActivity {
    @BindView(R.id.lift_image)
    ImageView liftImage;
    @BindView(R.id.head_text)
    TextView headText;
    @BindView(R.id.home_inquiry_see_doctor)
    TextView homeInquirySeeDoctor;
    @BindView(R.id.home_inquiry_select)
    TextView homeInquirySelect;
    @BindView(R.id.home_inquiry_content)
    EditText homeInquiryContent;
    @BindView(R.id.home_inquiry_rv)
    RecyclerView homeInquiryRv;
    @BindView(R.id.home_inquiry_btn)
    TextView homeInquiryRbBtn;
    @BindView(R.id.home_inquiry_money)
    TextView homeInquiryMoney;
    @BindView(R.id.home_inquiry_title_layout)
    LinearLayout homeInquiryTitleLayout;
    @BindView(R.id.home_inquiry_price_rv)
    RecyclerView homeInquiryPriceRv;
    @BindView(R.id.home_inquiry_phone)
    AccountTxtView homeInquiryPhone;
    @BindView(R.id.home_inquiry_phone_layout)
    LinearLayout homeInquiryPhoneLayout;


    /**
     * Adapter for the picture grid, created in selectPhoto. It must be given selectList again
     * whenever that field is assigned a new list object.
     */
    private GridImageAdapter adapter;
    /**
     * Holds local gallery picks and, in edit mode, the http paths of pictures already on the
     * server. Only non-http paths are compressed and uploaded.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private HomeInqueryPriceAdapter homeInqueryPriceAdapter;
    /**
     * titleId is the id of the chosen price item and is sent as dtid for phone orders. ofPatientId
     * is set by getMsg, the edit extras or the patient picker, and submit refuses to go on while
     * it is null or empty.
     */
    private String price, titleId, ofPatientId;
    private LoadingDialog loadingDialog;
    private String type;
    private String inquiryType;
    private String doctor_id;
    /**
     * Keys are the selectList index as a string, and insertion order is kept so uploaded ids join
     * in grid order. With a remote picture at index 0 and local ones at 1 and 2, the keys are "1"
     * and "2".
     */
    private Map<String, UploadImgType> map = new LinkedHashMap<>();




    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_inquiry;
    }

    @Override
    protected void initView() {
        loadingDialog = new LoadingDialog();
        headText.setText("填写问诊订单");
        Intent intent = getIntent();
        doctor_id = intent.getStringExtra("doctor_id");
        type = intent.getStringExtra("type");  //区分查看医生和点击加号传的参数
        inquiryType = intent.getStringExtra("inquiryType");//区分电话问诊工能和图文问诊功能
        // Phone mode shows the answering-number field and swaps in the phone service description.
        // Later branches repeat this same "1" check.
        if (inquiryType.equals("1")) {//表示为电话问诊
            homeInquiryPhoneLayout.setVisibility(View.VISIBLE);
            TextView titleText = findViewById(R.id.home_inquiry_serviceDes);
            titleText.setText(getResources().getText(R.string.call_jianjie));

        }
        // Only in this mode must the user pick a price before submit.
        if (type.equals("1")) {//加号点击可选医生职称
            homeInquiryTitleLayout.setVisibility(View.VISIBLE);
        }
        homeInquiryPriceRv.setLayoutManager(new GridLayoutManager(this, 3));
        // Starts empty and is filled by getMsg.
        homeInqueryPriceAdapter = new HomeInqueryPriceAdapter(null);
        homeInquiryPriceRv.setAdapter(homeInqueryPriceAdapter);

        // Marks the tapped price, shows its value as the amount and keeps its id in titleId. The
        // position is also saved to preferences under "doctor_call_select". getMsg calls this same
        // listener for position 0 with a null view.
        homeInqueryPriceAdapter.setOnItemClickListener((adapter, view, position) -> {
            HomeOrderMessageBean.DataBean.PricesBean pricesBean = ((HomeInqueryPriceAdapter) adapter).getItem(position);
            homeInqueryPriceAdapter.setSelectPosition(position);
            titleId = String.valueOf(pricesBean.getId());
            homeInquiryMoney.setText("￥" + pricesBean.getValue());
            price = pricesBean.getValue();
            PrefUtil.setSetTTing(getApplicationContext(), "doctor_call_select", position);
        });
        FunUtils.edtNoEmoji(homeInquiryContent, 200);
    }

    @Override
    protected void initData() {
        if (getIntent().hasExtra("order_create_patient_id_str"))//说明为再次编辑
        {
            // Edit mode hides the price choice and amount and tags the button with 1. Submit then
            // skips the title check, and addTextOrder sends an update instead of a new order.
            homeInquiryTitleLayout.setVisibility(View.GONE);
            findViewById(R.id.ll_home_inquiry_money).setVisibility(View.GONE);
            homeInquiryRbBtn.setText("再次提交");
            homeInquiryRbBtn.setTag(1);
            homeInquiryContent.setText(getIntent().getStringExtra("order_create_desc_str"));
            homeInquiryContent.setSelection(homeInquiryContent.length());
            ofPatientId = getIntent().getStringExtra("order_create_patient_id_str");
            homeInquirySeeDoctor.setText(getIntent().getStringExtra("order_create_patient_name_str"));

            homeInquiryPhone.setText(getIntent().getStringExtra("order_create_phone"));
            // Earlier pictures join selectList so the grid shows them. Their http paths are later
            // matched against these same extras to recover server ids.
            selectList.addAll(getIntent().getParcelableArrayListExtra("order_create_imgs_plist"));
        } else
            getMsg();
        // Runs after selectList is filled, so the grid starts with any edit-mode pictures.
        selectPhoto();
    }

    @Override
    @OnClick({R.id.lift_image, R.id.home_inquiry_select, R.id.home_inquiry_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lift_image:
                finish();
                break;
            case R.id.home_inquiry_select:
                Intent intent = new Intent(this, MeHealthRecordsActivity.class);
                intent.putExtra("activityType", "1");
                intent.putExtra("ofPatientId", ofPatientId);
                // The chosen patient comes back through onActivityResult with request code 0x01.
                startActivityForResult(intent, 0x01);
                break;
            // Checks run in order, and the first failure toasts and returns before the loading
            // dialog appears. Required are a description of at least 10 characters and a patient.
            // Phone mode also needs a non-blank, valid phone number, and create mode with type "1"
            // needs a chosen price.
            case R.id.home_inquiry_btn:
                //请求接口创建订单
                if (TextUtils.isEmpty(homeInquiryContent.getText().toString())) {
                    toast("请输入病情描述");
                    return;
                } else if (homeInquiryContent.length() < 10) {
                    toast("病情描述需在10-200字之间");
                    return;
                }
                if (ofPatientId == null || ofPatientId.equals("")) {
                    toast("请选择就诊人");
                    return;
                }
                if (inquiryType.equals("1") && homeInquiryPhone.getPhone().trim().equals("")) {
                    toast("请填写接听电话号码");
                    return;
                } else if (inquiryType.equals("1") && !Utils.isPhoneNumber(homeInquiryPhone.getPhone())) {
                    toast("请填写正确的手机号");
                    return;
                }

                if (homeInquiryRbBtn.getTag() == null && homeInqueryPriceAdapter.getIsSeletePosition() < 0 && type.equals("1")) {
                    toast("请选择医生职称");
                    return;
                }
                // The dialog stays up through compression, uploads and the order request, and each
                // failure path below dismisses it.
                loadingDialog.show(getSupportFragmentManager());
                if (selectList.size() > 0) {
                    // Each submit queues the images shown now, none left from an earlier attempt.
                    map.clear();
                    try {
                        for (int i = 0; i < selectList.size(); i++) {
                            // Http paths are pictures already on the server and are skipped here.
                            // addTextOrder recovers their ids from the edit extras.
                            if (!PictureMimeType.isHttp(selectList.get(i).getPath())) {
                                // Compression runs on this thread, one picture at a time.
                                File file = new Compressor(this).compressToFile(new File(selectList.get(i).getPath()));
                                map.put(String.valueOf(i), new UploadImgType(file));
                            }
                        }
                    } catch (IOException e) {
                        // One failed compression aborts the whole submit, so nothing is uploaded
                        // and no order is sent.
                        e.printStackTrace();
                        toast(e.getMessage());
                        loadingDialog.dismiss();
                        return;
                    }
                    Iterator<Map.Entry<String, UploadImgType>> entryIterator = map.entrySet().iterator();
                    while (entryIterator.hasNext()) {
                        UploadImgType uploadImgType = entryIterator.next().getValue();
                        if (uploadImgType.getFile() == null)
                            break;
                    }
                    // If every picture is remote, map is empty and uploadImages goes straight to
                    // addTextOrder with an empty string.
                    uploadImages(map.entrySet().iterator());
                } else {
                    //直接创建订单没有图片
                    addTextOrder("");
                }

                break;
        }
    }

    /**
     * Asks for storage permission on every tap. Once granted, it opens the gallery for up to 6
     * images with the current selectList preselected, and the result arrives in onActivityResult
     * under CHOOSE_REQUEST.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = () -> {
        RxPermissions permissions = new RxPermissions(getActivity());
        permissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(permission -> {
            if (permission.granted) {
                PictureSelector.create(getActivity())
                        .openGallery(PictureMimeType.ofImage())
                        .theme(R.style.picture_default_style)
                        .maxSelectNum(6)
                        .minSelectNum(1)
                        .imageSpanCount(4)
                        .previewImage(true)
                        .previewVideo(false)
                        .enablePreviewAudio(false)
                        .isCamera(true)
                        .isZoomAnim(true)
                        .setOutputCameraPath("/myzx")
                        .enableCrop(false)
                        .compress(false)
                        .synOrAsy(true)
                        .glideOverride(160, 160)
                        .hideBottomControls(true)
                        .isGif(false)
                        .freeStyleCropEnabled(false)
                        .circleDimmedLayer(false)
                        .openClickSound(false)
                        .selectionMedia(selectList)
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            } else {
                toast("拒绝此权限");
            }
        });
    };

    private void selectPhoto() {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
        homeInquiryRv.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        // Six here matches the gallery's maxSelectNum, so the grid and the picker agree on the
        // limit.
        adapter.setSelectMax(6);
        homeInquiryRv.setAdapter(adapter);
        // Tapping a picture opens a preview chosen by its media type. The size check avoids
        // indexing an empty list.
        adapter.setOnItemClickListener((position, v) -> {
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                String pictureType = media.getPictureType();
                int mediaType = PictureMimeType.pictureToVideo(pictureType);
                switch (mediaType) {
                    case 1:
                        // 预览图片
                        PictureSelector.create(getActivity()).themeStyle(R.style.picture_default_style).openExternalPreview(position, selectList);
                        break;
                    case 2:
                        // 预览视频
                        PictureSelector.create(getActivity()).externalPictureVideo(media.getPath());
                        break;
                    case 3:
                        // 预览音频
                        PictureSelector.create(getActivity()).externalPictureAudio(media.getPath());
                        break;
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK)//相册选图片
        {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // The picker returns the whole selection it was opened with, not only new picks.
                // Because it is a new list object, the adapter is pointed at it again.
                selectList = PictureSelector.obtainMultipleResult(data);
                adapter.setList(selectList);
                adapter.notifyDataSetChanged();
            }
        } else if (requestCode == 0x01 && resultCode == 0x03) {
            ofPatientId = data.getStringExtra("id");
            String name = data.getStringExtra("name");
            homeInquirySeeDoctor.setVisibility(View.VISIBLE);
            homeInquirySeeDoctor.setText(name);
        }
    }

    /**
     * Fetches the default patient and the price list for the order form. It is only called in
     * create mode.
     */
    public void getMsg() {
        Request request;
        // Text mode ("2") sends doctor_id and the raw type to quickTextInfo. Any other mode sends
        // cpdid, which is doctor_id only when type is "2", plus a type mapped so "1" becomes "2"
        // and anything else becomes "1". addTextOrder uses the same mapping.
        if (inquiryType.equals("2"))//图文问诊
            request = new Request(FastUrl.quickTextInfo(), this);
        else {
            request = new Request(FastUrl.baseinfo(), this);

        }

        if (inquiryType.equals("2")) {//图文问诊
            request.put("doctor_id", doctor_id);
            request.put("type", type);
        } else {
            request.put("cpdid", type.equals("2") ? doctor_id : "");
            request.put("type", type.equals("1") ? "2" : "1");
        }

        request.setListener(new NewSimpleListener<HomeOrderMessageBean.DataBean>() {
            @Override
            public void onRequestSecuss(Request request, HttpResult<HomeOrderMessageBean.DataBean> response, HomeOrderMessageBean.DataBean data) {
                if (response.getCode() == 200) {
                    // A returned patient with an id becomes the default. Otherwise the name view
                    // is hidden until the picker sets one.
                    if (data.getPatient()!=null&&data.getPatient().getId() != null) {
                        homeInquirySeeDoctor.setText(data.getPatient().getUname());
                        ofPatientId = String.valueOf(data.getPatient().getId());
                    } else {
                        homeInquirySeeDoctor.setVisibility(View.GONE);
                    }

                     Gson gson = new Gson();
                    List<HomeOrderMessageBean.DataBean.PricesBean> pricesLis;
                    // prices may arrive as a list or as a single string. A list is passed back
                    // through Gson to get typed beans, and a single value becomes one bean with
                    // only its value set.
                    if (data.getPrices() instanceof List) {
                         pricesLis = gson.fromJson(gson.toJson(data.getPrices()), new TypeToken<List<HomeOrderMessageBean.DataBean.PricesBean>>() {
                         }.getType());
                    } else {
                        pricesLis = new ArrayList<>();
                        HomeOrderMessageBean.DataBean.PricesBean pricesBean=new HomeOrderMessageBean.DataBean.PricesBean();
                        pricesBean.setValue((String) data.getPrices());
                        pricesLis.add(pricesBean);
                    }

                    homeInqueryPriceAdapter.setNewData(pricesLis);
                    // With type "1" the first price is selected automatically through the click
                    // listener, which fills titleId and the amount. An empty list leaves nothing
                    // selected, so submit asks for a title.
                    if (pricesLis.size() > 0 && type.equals("1")) {
                        homeInqueryPriceAdapter.getOnItemClickListener().onItemClick(homeInqueryPriceAdapter, null, 0);
                    }
                    // With type "2" the first price's value is only displayed. No item is marked
                    // and titleId stays unset.
                    if (type.equals("2") && homeInqueryPriceAdapter.getItem(0) != null)
                        homeInquiryMoney.setText("￥" + homeInqueryPriceAdapter.getItem(0).getValue());
                } else {
                    toast(response.getMsg());
                }
            }

            @Override
            public void onErrorListener(Request request, Exception e) {
                super.onErrorListener(request, e);
                toast(e.getMessage());
            }
        }).start();
    }


    /**
     * Takes the next entry and uploads its file. On success it stores the returned id in that
     * entry and calls itself with the same iterator, so uploads run strictly in sequence. A
     * failure toasts, dismisses the dialog and stops, and no order is sent.
     */
    private void uploadImages(Iterator<Map.Entry<String, UploadImgType>> it) {
        if (it.hasNext()) {
            Map.Entry<String, UploadImgType> entry = it.next();
            UploadImgType uploadImg = entry.getValue();
            Request request = new Request(FastUrl.uploadImg(), this);
            request.put("image", uploadImg.getFile());
            request.setListener(new NewSimpleListener<UploadImgBean.DataBean>() {
                @Override
                public void onRequestSecuss(Request request, HttpResult<UploadImgBean.DataBean> response, UploadImgBean.DataBean data) {
                    uploadImg.setId(data.getId());
                    uploadImages(it);
                }

                @Override
                public void onErrorListener(Request request, Exception error) {
                    super.onErrorListener(request, error);
                    toast(error.getMessage());
                    if (loadingDialog != null && loadingDialog.isVisible())
                        loadingDialog.dismiss();
                }
            }).start();
        } else {
            // Once the iterator is exhausted, ids are collected in map order. For example, ids
            // "31" and "32" become "31;32".
            List<String> listImgId = new ArrayList<>();
            for (Map.Entry<String, UploadImgType> entry : map.entrySet()) {
                String imgId = entry.getValue().getId();
                listImgId.add(imgId);
            }
            addTextOrder(listToString(listImgId));
        }
    }

    //list 转string
    public String listToString(List<String> list) {
        // Null gives null and an empty list gives "". The separator goes only between items, so
        // ["a","b","c"] becomes "a;b;c".
        if (list == null) {
            return null;
        }
        StringBuilder result = new StringBuilder();
        boolean first = true;
        for (String string : list) {
            if (first) {
                first = false;
            } else {
                result.append(";");
            }
            result.append(string);
        }
        return result.toString();
    }


    /**
     * Sends the order once pictures are uploaded. A null button tag creates a new order and leads
     * to payment, and a tag of 1 updates the order named by the edit extras.
     */
    public void addTextOrder(String imgIdSrting) {
        if (homeInquiryRbBtn.getTag() == null) {
            //请求接口创建订单
            Request request;
            // Phone orders send the chosen price id as dtid and the answering number. dialtime and
            // cpdid are filled only when type is "2".
            if (inquiryType.equals("1")) {//电话问诊
                request = new Request(FastUrl.createorderPhone(), this);
                request.put("patientid", ofPatientId);
                request.put("cpdid", type.equals("2") ? doctor_id : "");
                // The description, patient and phone number are read now, after every upload has
                // finished, not at the moment submit was tapped.
                request.put("content", homeInquiryContent.getText().toString());
                request.put("dialtime", type.equals("2") ? getIntent().getStringExtra("dialtime") : "");
                request.put("images", imgIdSrting);
                request.put("type", type.equals("1") ? "2" : "1");
                request.put("dtid", titleId);
                request.put("answerphone", homeInquiryPhone.getPhone());
            } else {
                request = new Request(FastUrl.createorder(), this);
                request.put("patient_id", ofPatientId);
                request.put("desc", homeInquiryContent.getText().toString());
                request.put("imgs", imgIdSrting);
                // doctor_title is the selected position plus one for positions 0 to 2. Any other
                // position sends no doctor_title.
                if (type.equals("1")) {
                    if (homeInqueryPriceAdapter.getIsSeletePosition() == 0) {
                        request.put("doctor_title", "1");
                    } else if (homeInqueryPriceAdapter.getIsSeletePosition() == 1) {
                        request.put("doctor_title", "2");
                    } else if (homeInqueryPriceAdapter.getIsSeletePosition() == 2) {
                        request.put("doctor_title", "3");
                    }
                }
                request.put("type", type.equals("1") ? "2" : "1");
                request.put("doctor_id", type.equals("2") ? doctor_id : "");
            }

            request.setListener(new NewSimpleListener<HomeAddOrderBean.DataBean>() {
                @Override
                public void onRequestSecuss(Request request, HttpResult<HomeAddOrderBean.DataBean> response, HomeAddOrderBean.DataBean data) {
                    // Phone orders read orderid, timestamp and money and also use orderid as
                    // groupId. Text orders read id, time, price and group_id.
                    if (response.getCode() == 200) {
                        loadingDialog.dismiss();
                        Intent intent = new Intent(getActivity(), HomeOrderPay.class);
                        if (inquiryType.equals("1")) {
                            intent.putExtra("orderId", data.getOrderid());
                            intent.putExtra("orderTime", "" + data.getTimestamp());
                            intent.putExtra("orderPrice", data.getMoney());
                            intent.putExtra("inquiryType", inquiryType);
                            intent.putExtra("groupId", data.getOrderid());

                        } else {
                            intent.putExtra("orderId", data.getId());
                            intent.putExtra("orderTime", "" + data.getTime());
                            intent.putExtra("orderPrice", data.getPrice());
                            intent.putExtra("inquiryType", inquiryType);
                            intent.putExtra("groupId", data.getGroup_id());
                        }
                        startActivityFinish(intent);
                    } else {
                        toast(response.getMsg());
                        loadingDialog.dismiss();
                    }
                }

                @Override
                public void onErrorListener(Request request, Exception error) {
                    super.onErrorListener(request, error);
                    toast(error.getMessage());
                    loadingDialog.dismiss();
                }
            }).start();
        } else {
            // Edit mode keeps the ids of remaining server pictures and puts them before the ids of
            // new uploads.
            StringBuilder imgId = new StringBuilder();
            List<OrderLocalMedia> orderLocalMediaList = getIntent().getParcelableArrayListExtra("order_create_imgs_plist");
            for (int i = 0; i < selectList.size(); i++) {
                String path = selectList.get(i).getPath();
                if (PictureMimeType.isHttp(path)) {
                    // Each remote path still in selectList is matched with the original extras to
                    // get its server id, and each match is followed by ";". Kept ids 7 and 9 plus
                    // new ids "31;32" give "7;9;31;32". With no new pictures the result ends in
                    // ";", as in "7;9;".
                    for (int j = 0; j < orderLocalMediaList.size(); j++) {
                        if (path.equals(orderLocalMediaList.get(j).getPath())) {
                            imgId.append(orderLocalMediaList.get(j).getImgId());
                            imgId.append(";");
                        }
                    }
                }
            }
            imgId.append(imgIdSrting);
            Request request;
            if (inquiryType.equals("1")) {
                request = new Request(FastUrl.phone_updateorder(), this);
                // The order id comes only from the intent, so this branch needs the edit extras
                // that set the button tag.
                request.put("ocid", getIntent().getStringExtra("order_create_orderid_str"));
                request.put("content", homeInquiryContent.getText().toString());
                request.put("images", imgId.toString());
                request.put("patientid", ofPatientId);
                request.put("answerphone", homeInquiryPhone.getPhone());
            } else {
                request = new Request(FastUrl.orderupdate(), this);
                request.put("id", getIntent().getStringExtra("order_create_orderid_str"));
                request.put("desc", homeInquiryContent.getText().toString());
                request.put("imgs", imgId.toString());
                request.put("patient_id", ofPatientId);
            }

            request.setListener(new NewSimpleListener<String>() {
                @Override
                public void onRequestSecuss(Request request, HttpResult<String> response, String data) {
                    // A successful edit has no payment step. The screen reports RESULT_OK to its
                    // caller and closes.
                    if (response.getCode() == 200) {
                        loadingDialog.dismiss();
                        Log.d("TAG", "onRequestSecuss: " + response + "-----data=" + data);
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        toast(response.getMsg());
                        loadingDialog.dismiss();
                    }
                }

                @Override
                public void onErrorListener(Request request, Exception error) {
                    super.onErrorListener(request, error);
                    toast(error.getMessage());
                    loadingDialog.dismiss();
                }
            }).start();
        }
    }
}
