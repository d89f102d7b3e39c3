/*
 * Form for creating or editing one shipping address, saving it to the server and returning
 * RESULT_OK. initView picks the mode: with a selectionMode action or no address extra,
 * receivingAddress stays null and confirm creates an address. With an address extra, initData
 * prefills the form and confirm updates that address. Each text change and each region pick reruns
 * validate, which gates the confirm button. The region travels as the display text of textAddress,
 * which createAddress and saveAddress split back into three parts.
 */
package com.mobile.myzx.order;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mobile.myzx.R;
import com.mobile.myzx.base.MyActivity;
import com.mobile.myzx.cities.City;
import com.mobile.myzx.cities.CityListBottomPopupView;
import com.mobile.myzx.http.HttpRequest;
import com.mobile.myzx.http.RequestCallBack;

import java.util.Objects;

public class ReceivingAddressCreateOrUpdateActivity extends MyActivity {
    @BindView(R.id.head_text)
    TextView headText;
    @BindView(R.id.textAddress)
    TextView textAddress;
    @BindView(R.id.editDetailAddress)
    EditText editDetailAddress;
    @BindView(R.id.editUserName)
    EditText editUserName;
    @BindView(R.id.editPhone)
    EditText editPhone;
    @BindView(R.id.checkedDefault)
    Checkable checkedDefault;
    @BindView(R.id.buttonConfirm)
    TextView buttonConfirm;

    /**
     * Last picked region levels, handed back to the picker so it reopens on them; when editing
     * they stay null until the user picks again.
     */
    private City selectedProvince, selectedCity, selectedDistrict;
    /**
     * Non-null only in edit mode, and its presence decides whether confirm updates or creates.
     */
    private ReceivingAddress receivingAddress;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_receiving_address_create_or_update;
    }

    @Override
    protected void initView() {
        // In selection mode the address extra is never read, so the form starts empty and saves as
        // a new address.
        if (Objects.equals(getIntent().getAction(), "selectionMode")) {
            headText.setText("完善收货地址");
            buttonConfirm.setText("保存并使用");
        } else {
            if (getIntent().hasExtra("address")) {
                receivingAddress = getIntent().getParcelableExtra("address");
                headText.setText("编辑收货地址");
            } else {
                headText.setText("新建收货地址");
            }
            buttonConfirm.setText("保存");
        }

        editDetailAddress.addTextChangedListener(textChangedListener);
        editUserName.addTextChangedListener(textChangedListener);
        editPhone.addTextChangedListener(textChangedListener);
    }

    /**
     * One watcher is shared by the three text fields; only onTextChanged acts, revalidating after
     * every edit.
     */
    private final TextWatcher textChangedListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            validate();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    protected void initData() {
        if (receivingAddress != null) {
            // The region is shown in the same space-separated form the picker writes, so the split
            // on save works the same when the user leaves the region untouched.
            textAddress.setText(String.format("%s %s %s"
                    , receivingAddress.getProvince()
                    , receivingAddress.getCity()
                    , receivingAddress.getArea()));
            editDetailAddress.setText(receivingAddress.getAddress());
            editUserName.setText(receivingAddress.getName());
            editPhone.setText(receivingAddress.getMobile());
            checkedDefault.setChecked(receivingAddress.getIsDefault().equals("1"));
            validate();
        }
    }

    private void validate() {
        // Enables confirm only when the region, detail address and name are non-empty and the
        // phone has exactly 11 characters; a 10- or 12-character number keeps it disabled. Only
        // the length is checked, not which characters were typed.
        buttonConfirm.setEnabled(!TextUtils.isEmpty(textAddress.getText())
                && !TextUtils.isEmpty(editDetailAddress.getText())
                && !TextUtils.isEmpty(editUserName.getText())
                && !TextUtils.isEmpty(editPhone.getText())
                && editPhone.getText().length() == 11);
    }

    @OnClick({R.id.lift_image, R.id.buttonSelectAddress, R.id.buttonConfirm, R.id.checkedDefault})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lift_image:
                finish();
                break;
            case R.id.buttonSelectAddress:
                CityListBottomPopupView.show(this, selectedProvince, selectedCity, selectedDistrict
                        , (province, city, district) -> {
                            selectedProvince = province;
                            selectedCity = city;
                            selectedDistrict = district;
                            textAddress.setText(String.format("%s %s %s", province.getName(), city.getName(), district.getName()));
                            validate();
                        });
                break;
            case R.id.buttonConfirm:
                if (receivingAddress != null) {
                    saveAddress();
                } else {
                    createAddress();
                }
                break;
            case R.id.checkedDefault:
                // Flips the state the view currently reports; the value is read only when confirm
                // sends 1 or 0.
                checkedDefault.setChecked(!checkedDefault.isChecked());
                break;
        }
    }

    private void createAddress() {
        // Expects the "P C D" form written by the picker or initData, so area[0], area[1] and
        // area[2] are the province, city and district.
        String[] area = textAddress.getText().toString().split(" ");
        HttpRequest.addProgress(HttpRequest.getApiService().addShippingAddressList(area[0]
                , area[1]
                , area[2]
                , editDetailAddress.getText().toString()
                , editUserName.getText().toString()
                , editPhone.getText().toString()
                , checkedDefault.isChecked() ? 1 : 0), this, this, new RequestCallBack<ReceivingAddress.ReceivingAddressId>() {
            @Override
            public void onSuccess(ReceivingAddress.ReceivingAddressId addressId) {
                toast("添加成功");
                // The new id goes back under addressId, the same key the list activity returns in
                // selection mode.
                setResult(RESULT_OK, new Intent().putExtra("addressId", addressId.getId()));
                finish();
            }

            @Override
            public void onFailure(String msg, int code) {
                toast(msg);
            }
        });
    }

    private void saveAddress() {
        String[] area = textAddress.getText().toString().split(" ");
        HttpRequest.addProgress(HttpRequest.getApiService().saveShippingAddress(receivingAddress.getId(),
                area[0],
                area[1],
                area[2],
                editDetailAddress.getText().toString(),
                editUserName.getText().toString(),
                editPhone.getText().toString(),
                checkedDefault.isChecked() ? 1 : 0)
                , this, this, new RequestCallBack() {
                    @Override
                    public void onSuccess(Object o) {
                        toast("修改成功");
                        // No data is attached; the list screen checks only the result code before
                        // reloading.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        toast(msg);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Detaches the shared watcher from all three fields before the superclass teardown.
        editDetailAddress.removeTextChangedListener(textChangedListener);
        editUserName.removeTextChangedListener(textChangedListener);
        editPhone.removeTextChangedListener(textChangedListener);
        super.onDestroy();
    }
}
