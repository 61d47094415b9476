/*
 * Feeds package entries into an AdapterView as refuel_package_item rows, showing each entry's
 * purchase count and either a yuan price with a buy label or a used label. The flag passed at
 * construction decides whether getCount exposes the whole list or only its first few entries.
 * getView reuses rows through a ViewHolder kept in the view tag.
 */
package com.talbedor.app.eatfruit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talbedor.app.R;
import com.talbedor.app.eatfruit.ComeOnPackageBean;

import java.util.List;

public class ComeOnPackageAdapter extends BaseAdapter {

	/**
	 * True makes getCount return the full list size; false caps the count, so 5 packages show 3
	 * rows. The field is private and set only in the constructor, so this adapter never switches
	 * between the two modes.
	 */
	private boolean flag;
	/**
	 * Rows index straight into this list, so getItem and getView need i to be below its size.
	 */
	private List<ComeOnPackageBean.DataBean> packageList;

	private LayoutInflater mInflater;

	private Context mContext;

	public ComeOnPackageAdapter(Context mContext, List<ComeOnPackageBean.DataBean> packageList, boolean flag) {

		mInflater = LayoutInflater.from(mContext);
		this.mContext = mContext;
		this.packageList = packageList;
		this.flag = flag;
	}

	@Override
	public int getCount() {
		if (flag) {
			return packageList.size();
		} else {
			// 折叠时最多显示3条
			return Math.min(3, packageList.size());
		}

	}

	@Override
	public Object getItem(int i) {
		return packageList.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		ViewHolder holder;

		// A null view means there is no recycled row, so one is inflated without attaching it (the
		// AdapterView adds it) and its child lookups are cached in the tag; otherwise the cached
		// holder is reused.
		if (view == null) {
			view = mInflater.inflate(R.layout.refuel_package_item, viewGroup, false);
			holder = new ViewHolder();
			holder.packageNameTv = (TextView) view.findViewById(R.id.packageNameTv);
			holder.packageNumTv = (TextView) view.findViewById(R.id.packageNumTv);
			holder.packagePriceTv = (TextView) view.findViewById(R.id.packagePriceTv);
			holder.layHide = (LinearLayout) view.findViewById(R.id.layHide);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		holder.packageNumTv.setText(packageList.get(i).getLimitBuySize() + "次");
		// True keeps the buy price and hides layHide, while false shows the used label and reveals
		// layHide. Both branches set the text and the visibility, so a recycled row never keeps
		// the previous entry's look.
		if (packageList.get(i).isState()) {
			holder.packagePriceTv.setText("\u00A5"+packageList.get(i).getBuyMoney() + "购买");
			holder.layHide.setVisibility(View.GONE);
		} else {
			holder.packagePriceTv.setText("已使用");
			holder.layHide.setVisibility(View.VISIBLE);
		}
		return view;
	}

	private final class ViewHolder {
		TextView packageNameTv;
		TextView packageNumTv;
		TextView packagePriceTv;
		LinearLayout layHide;
	}
}
