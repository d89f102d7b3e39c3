/*
 * Binds each ReceivingAddress to an item_receiving_address row. It registers the default checkbox,
 * edit button and delete button as child-click targets, which the hosting activity handles by view
 * id.
 */
package com.mobile.myzx.order;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mobile.myzx.R;

import java.util.ArrayList;

class ReceivingAddressAdapter extends BaseQuickAdapter<ReceivingAddress, BaseViewHolder> {

    public ReceivingAddressAdapter() {
        super(R.layout.item_receiving_address, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, ReceivingAddress item) {
        // Region parts are separated by spaces with the street on a second line, so province P,
        // city C, area A and address D give "P C A ", a line break, then "D"; the box is checked
        // only when isDefault equals "1".
        helper.setText(R.id.textAddress, String.format("%s %s %s \n%s"
                , item.getProvince()
                , item.getCity()
                , item.getArea()
                , item.getAddress()))
                .setText(R.id.textUserName, String.format("%s %s"
                        , item.getName()
                        , item.getMobile()))
                .setChecked(R.id.checkedDefault, item.getIsDefault().equals("1"))
                .addOnClickListener(R.id.checkedDefault)
                .addOnClickListener(R.id.buttonEditReceivingAddress)
                .addOnClickListener(R.id.buttonDelete);
    }
}
