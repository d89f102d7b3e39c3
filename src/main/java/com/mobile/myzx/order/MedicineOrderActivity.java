/*
 * Screen listing medicine orders on tabbed pages, one MedicineOrderFragment per order status.
 * initData builds the status-code and label pairs, hands them to a FragmentStateAdapter for the
 * pages and to a TabLayoutMediator for the tab labels, so both stay in the same order. The views
 * and the back-button click are bound through MedicineOrderActivity_ViewBinding.
 */
package com.mobile.myzx.order;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.mobile.myzx.R;
import com.mobile.myzx.base.MyActivity;

import java.util.ArrayList;
import java.util.List;

public class MedicineOrderActivity extends MyActivity {
	@BindView(R.id.head_text)
	TextView headText;
	@BindView(R.id.tabLayout)
	TabLayout tabLayout;
	@BindView(R.id.pager)
	ViewPager2 pager;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_medicine_order;
	}

	@Override
	protected void initView() {
		headText.setText("药品订单");
	}

	@Override
	protected void initData() {
		// List order is tab order, and the first value is the status code passed to each fragment:
		// code 5 comes before code 3, so the fourth tab gets 5 and the fifth gets 3.
		List<Pair<String, String>> tabs = new ArrayList<>(5);
		tabs.add(Pair.create("0", "全部"));
		tabs.add(Pair.create("1", "待付款"));
		tabs.add(Pair.create("2", "待收货"));
		tabs.add(Pair.create("5", "已完成"));
		tabs.add(Pair.create("3", "已取消"));

		pager.setAdapter(new FragmentStateAdapter(this) {
			@Override
			public Fragment createFragment(int position) {
				return MedicineOrderFragment.newInstance(tabs.get(position).first);
			}

			@Override
			public int getItemCount() {
				return tabs.size();
			}
		});

		// attach must come after setAdapter, because the mediator needs the pager's adapter when
		// it is attached.
		new TabLayoutMediator(tabLayout, pager, (TabLayout.Tab tab, int position) ->
				tab.setText(tabs.get(position).second)).attach();
	}

	@OnClick(R.id.lift_image)
	@Override
	public void onClick(View view) {
		// Called for lift_image clicks wired up in the binding class.
		finish();
	}

	public static void start(Context context) {
		context.startActivity(new Intent(context, MedicineOrderActivity.class));
	}
}
