/*
 * Shows each City's name in a row and checks at most one row. selectedPosition is the only state.
 * convert compares it with the holder's adapter position, and selectedPosition(int) moves it and
 * refreshes both the old and the new row. setNewData resets it, so a fresh list starts unchecked.
 */
package com.mobile.myzx.cities;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mobile.myzx.R;

import java.util.ArrayList;
import java.util.List;

class CityAdapter extends BaseQuickAdapter<City, BaseViewHolder> {

    /**
     * -1 means no row is checked.
     */
    private int selectedPosition = -1;

    public CityAdapter(int layoutResId) {
        super(layoutResId, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, City item) {
        helper.setText(R.id.text, item.getName())
                .setChecked(R.id.text, selectedPosition == helper.getAdapterPosition());
    }

    @Override
    public void setNewData(List<City> data) {
        selectedPosition = -1;
        super.setNewData(data);
    }

    public void selectedPosition(int position) {
        int lastSelectedPosition = selectedPosition;
        this.selectedPosition = position;
        notifyItemChanged(lastSelectedPosition);
        notifyItemChanged(selectedPosition);
    }

    public int selectedCity(City city) {
        if (city == null) {
            return -1;
        }
        for (int i = 0; i < getItemCount(); i++) {
            City item = getItem(i);
            // Matches by id value rather than by reference, and selects the first match.
            if (item.getId().equals(city.getId())) {
                selectedPosition(i);
                return i;
            }
        }
        return -1;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

}
