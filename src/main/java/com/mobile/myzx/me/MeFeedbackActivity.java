/*
 * Collects a feedback text, one of two feedback types and up to three picked images, then posts
 * them to the server. Picking runs through a storage-permission request, the gallery picker and
 * onActivityResult, which refills selectList for the grid adapter. On submit, the images are
 * compressed into map and uploaded one at a time by uploadImages. The returned ids are joined by
 * listToString and sent with the text through addSubmit. With no images, addSubmit runs at once
 * with an empty id string; loadingDialog is shown at submit and dismissed on each failure path.
 */
package com.mobile.myzx.me;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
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
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.Permission;
import com.luck.picture.lib.permissions.RxPermissions;
import com.mobile.myzx.R;
import com.mobile.myzx.adapter.GridImageAdapter;
import com.mobile.myzx.base.MyActivity;
import com.mobile.myzx.bean.MeDelUser;
import com.mobile.myzx.bean.UploadImgBean;
import com.mobile.myzx.bean.UploadImgType;
import com.mobile.myzx.help.BaseHelper;
import com.mobile.myzx.help.FastUrl;
import com.mobile.myzx.help.FullyGridLayoutManager;
import com.mobile.myzx.help.HttpResult;
import com.mobile.myzx.help.NewSimpleListener;

import id.zelory.compressor.Compressor;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MeFeedbackActivity extends MyActivity {


    @BindView(R.id.lift_image)
    ImageView liftImage;
    @BindView(R.id.head_text)
    TextView headText;
    @BindView(R.id.me_feedback_left_view)
    View meFeedbackLeftView;
    @BindView(R.id.me_feedback_left)
    LinearLayout meFeedbackLeft;
    @BindView(R.id.me_feedback_right_view)
    View meFeedbackRightView;
    @BindView(R.id.me_feedback_right)
    LinearLayout meFeedbackRight;
    @BindView(R.id.me_feedback_edit)
    EditText meFeedbackEdit;
    @BindView(R.id.me_feedback_rv)
    RecyclerView meFeedbackRv;
    @BindView(R.id.me_feedback_btn)
    TextView meFeedbackBtn;
    @BindView(R.id.mua_textNumb)
    TextView muaTextNumb;

    /**
     * Holds the current picker result, which the adapter and the picker's preselection both read.
     * onActivityResult replaces it with a new list, so it must be handed to the adapter again
     * after each pick.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private GridImageAdapter adapter;
    /**
     * Keyed by selection index as "0", "1", "2". LinkedHashMap keeps insertion order, so the
     * uploaded ids are later joined in the order the images were picked.
     */
    private Map<String, UploadImgType> map = new LinkedHashMap<>();
    /**
     * Feedback type chosen by the two radio rows: 1 for the left row, 2 for the right. addSubmit
     * sends it as "type".
     */
    private int select = 1;
    /**
     * Created in initView so it exists before any submit click can show it.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_feedback;
    }

    @Override
    protected void initView() {
        loadingDialog = new LoadingDialog();
        headText.setText("我要反馈");
        // The counter starts at zero here; the text watcher in initData keeps it in step
        // afterwards.
        muaTextNumb.setText(String.format("%d/200", 0));
        // Wires the image grid to selectList and to the add-picture listener.
        selectPhoto();
    }

    @Override
    protected void initData() {

        meFeedbackEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Keeps the cursor at the end of the text after each change.
                meFeedbackEdit.setSelection(charSequence.toString().length());
                // Because of the 200-character LengthFilter set below, this counter reads at most
                // 200/200.
                muaTextNumb.setText(String.format("%d/200", charSequence.length()));
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Non-blank text only restyles the button. The click handler still demands at
                // least three non-blank characters, so "ab" looks active but gets a toast.
                if (editable.toString().trim().length() > 0) {
                    meFeedbackBtn.setTextColor(getResources().getColor(R.color.white));
                    meFeedbackBtn.setPadding(0, 0, 0, 20);
                    meFeedbackBtn.setBackground(getResources().getDrawable(R.mipmap.login_btn_t));
                } else {
                    meFeedbackBtn.setTextColor(getResources().getColor(R.color.AFB7C1));
                    meFeedbackBtn.setPadding(0, 0, 0, 0);
                    meFeedbackBtn.setBackground(getResources().getDrawable(R.mipmap.login_btn_f));
                }
            }
        });
        // Input beyond 200 characters is dropped, whether typed or pasted.
        meFeedbackEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
    }

    @Override
    @OnClick({R.id.lift_image, R.id.me_feedback_right, R.id.me_feedback_left, R.id.me_feedback_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lift_image:
                finish();
                break;
            case R.id.me_feedback_left:
                // Only the variable and the two indicator backgrounds change; nothing is sent
                // until the submit button is pressed.
                select = 1;
                meFeedbackLeftView.setBackground(getResources().getDrawable(R.drawable.me_feedback_radio_t));
                meFeedbackRightView.setBackground(getResources().getDrawable(R.drawable.me_feedback_radio_f));
                break;
            case R.id.me_feedback_right:
                select = 2;
                meFeedbackLeftView.setBackground(getResources().getDrawable(R.drawable.me_feedback_radio_f));
                meFeedbackRightView.setBackground(getResources().getDrawable(R.drawable.me_feedback_radio_t));
                break;
            case R.id.me_feedback_btn:
                // Because of trim, "  ab  " counts as 2 and is refused.
                if (meFeedbackEdit.getText().toString().trim().length() < 3) {
                    toast("请输入详细问题或建议");
                    return;
                }
                // Shown before compression so the user sees progress while files are processed;
                // each later failure path dismisses it.
                loadingDialog.show(getSupportFragmentManager());
                if (selectList.size() > 0) {
                    // Only the images selected now are sent, not those of an earlier attempt.
                    map.clear();
                    try {
                        for (int i = 0; i < selectList.size(); i++) {
                            // Each selected file is compressed before upload. If one IOException
                            // is thrown, nothing is submitted and the user is told.
                            File newFile = new Compressor(this).compressToFile(new File(selectList.get(i).getPath()));
                            // The key is the index as text, so three images give keys "0", "1" and
                            // "2".
                            map.put(String.valueOf(i), new UploadImgType(newFile));
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        loadingDialog.dismiss();
                        toast("图片处理失败，请重新选择");
                        return;
                    }

                    for (Map.Entry<String, UploadImgType> entry : map.entrySet()) {
                        if (entry.getValue().getFile() == null) {
                            break;
                        }
                    }
                    // The iterator walks the same map whose values uploadImages fills with ids, so
                    // the map must not change until the chain ends.
                    uploadImages(map.entrySet().iterator());
                } else {
                    // With no images, the request goes out with an empty img value.
                    addSubmit("");
                }

                break;
        }
    }

    /**
     * Runs from the grid's add tile. The picker's result comes back in onActivityResult under
     * PictureConfig.CHOOSE_REQUEST.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @SuppressLint("CheckResult")
        @Override
        public void onAddPicClick() {
            RxPermissions permissions = new RxPermissions(getActivity());
            // requestEach emits one Permission per requested permission, here just one, so accept
            // runs once per tap.
            permissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new Consumer<Permission>() {
                        @Override
                        public void accept(Permission permission) throws Exception {
                            if (permission.granted) {
                                PictureSelector.create(getActivity())
                                        .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                                        .theme(R.style.picture_default_style)//主题样式设置
                                        .maxSelectNum(3)// 最大图片选择数量
                                        .minSelectNum(1)// 最小选择数量
                                        .imageSpanCount(4)// 每行显示个数
                                        .previewImage(true)// 是否可以预览图片
                                        .previewVideo(false)// 是否可预览视频
                                        .enablePreviewAudio(false) // 是否可播放音频
                                        .isCamera(true)// 是否显示拍照按钮
                                        .isZoomAnim(true) // 图片列表点击 缩放效果
                                        .setOutputCameraPath("/myzx")// 自定义拍照保存路径
                                        .enableCrop(false)// 是否裁剪
                                        .compress(false)// 是否压缩
                                        .synOrAsy(true)// 同步或异步压缩
                                        .glideOverride(160, 160)// glide 加载宽高
                                        .hideBottomControls(true)// 是否隐藏uCrop工具栏
                                        .isGif(false)// 是否显示gif图片
                                        .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                                        .circleDimmedLayer(false)// 是否圆形裁剪
                                        .openClickSound(false)// 是否开启点击声音
                                        .selectionMedia(selectList)// 传入已选图片
                                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                                        .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
                            } else {
                                // When permission is denied, no picker opens and selectList stays
                                // as it was.
                                toast("拒绝此权限");
                            }
                        }
                    });
        }
    };


    private void selectPhoto() {
        // Four columns per row, matching imageSpanCount(4) in the picker.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        meFeedbackRv.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        // The adapter gets the current list reference, so onActivityResult must call setList again
        // when it replaces selectList.
        adapter.setList(selectList);
        // Same limit as the picker's maxSelectNum(3).
        adapter.setSelectMax(3);
        meFeedbackRv.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // position indexes selectList, so this guard skips the lookup when the list is
                // empty.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    // Maps the stored type to video, audio or image and opens the matching
                    // preview; other values match no case and nothing happens.
                    switch (PictureMimeType.pictureToVideo(media.getPictureType())) {
                        case PictureConfig.TYPE_VIDEO:
                            // 预览视频
                            PictureSelector.create(getActivity()).externalPictureVideo(media.getPath());
                            break;
                        case PictureConfig.TYPE_AUDIO:
                            // 预览音频
                            PictureSelector.create(getActivity()).externalPictureAudio(media.getPath());
                            break;
                        case PictureConfig.TYPE_IMAGE:
                            // 预览图片
                            PictureSelector.create(getActivity()).themeStyle(R.style.picture_default_style).openExternalPreview(position, selectList);
                            break;
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves selectList unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * 添加问题反馈
     */
    public void addSubmit(String id) {

        // The user id is read from preferences under "doctorId", defaulting to an empty string
        // when absent.
        String user_id = (String) BaseHelper.getSp(this).getParam("doctorId", "");
        Request request = new Request(FastUrl.submit(), this);
        request.put("user_id", user_id);
        request.put("content", meFeedbackEdit.getText().toString());
        // id is the comma-joined list of uploaded image ids, or empty when no image was chosen.
        request.put("img", id);
        // select only takes 1 or 2, so this sends the same value.
        request.put("type", select == 1 ? 1 : 2);
        request.setListener(new NewSimpleListener<MeDelUser.DataBean>() {
            @Override
            public void onRequestSecuss(Request r, HttpResult<MeDelUser.DataBean> raw, MeDelUser.DataBean data) {
                // Only code 200 counts as accepted, and the activity then closes. Any other code
                // keeps the screen open with the server's message so the user can retry.
                if (raw.getCode() == 200) {
                    toast("您的反馈信息我们已收到。");
                    finish();
                } else {
                    loadingDialog.dismiss();
                    toast(raw.getMsg());
                }
            }

            @Override
            public void onErrorListener(Request r, Exception error) {
                super.onErrorListener(r, error);
                // Network or parse failures close the dialog and leave the input and selection as
                // they were.
                loadingDialog.dismiss();
                toast(error.getMessage());
            }
        }).start();
    }

    /**
     * 上传图片
     */
    private void uploadImages(final Iterator<Map.Entry<String, UploadImgType>> iterator) {
        // Uploads one entry per call and recurses from the success callback. An error shows a
        // toast, closes the loading dialog and ends the chain, so addSubmit is never reached.
        if (iterator.hasNext()) {
            // The entry is captured as final so the success callback can store the returned id on
            // it.
            final Map.Entry<String, UploadImgType> next = iterator.next();
            UploadImgType value = next.getValue();

            Request request = new Request(FastUrl.uploadImg(), this);
            request.put("image", value.getFile());
            request.setListener(new NewSimpleListener<UploadImgBean.DataBean>() {
                @Override
                public void onRequestSecuss(Request r, HttpResult<UploadImgBean.DataBean> raw, UploadImgBean.DataBean data) {
                    // A refused upload ends the chain as an error does.
                    if (raw.getCode() != 200) {
                        loadingDialog.dismiss();
                        toast(raw.getMsg());
                        return;
                    }
                    // The id is stored on the map value itself, which the else branch below reads
                    // once all entries are done.
                    next.getValue().setId(data.getId());
                    uploadImages(iterator);
                }

                @Override
                public void onErrorListener(Request r, Exception error) {
                    super.onErrorListener(r, error);
                    loadingDialog.dismiss();
                    toast(error.getMessage());
                }
            }).start();
        } else {
            // Reached only after every entry has an id. With three images whose ids are "7", "8"
            // and "9", this sends "7,8,9".
            List<String> idList = new ArrayList<>();
            for (Map.Entry<String, UploadImgType> next : map.entrySet()) {
                idList.add(next.getValue().getId());
            }
            addSubmit(listToString(idList));
        }
    }

    /**
     * Joins with commas and no trailing separator: ["a","b"] gives "a,b", [] gives "" and null
     * gives null.
     */
    public String listToString(List<String> list) {
        if (list == null) {
            return null;
        }
        StringBuilder result = new StringBuilder();
        boolean first = true;
        for (String string : list) {
            // The first element gets no leading comma; every later one gets one before it.
            if (first) {
                first = false;
            } else {
                result.append(",");
            }
            result.append(string);
        }
        return result.toString();
    }
}
