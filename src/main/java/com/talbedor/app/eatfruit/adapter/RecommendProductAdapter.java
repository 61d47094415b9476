/*
 * Shows RecommendProductBean product entries in product_fruit_item rows, binding the name, a
 * Glide-loaded logo and the price turned into text. Rows are reused through a ViewHolder kept in
 * the view tag. Each bind attaches fresh click listeners to addCarImg and to the row layout, and
 * both call the registered OnItemClickListener with the product and its position.
 */
package com.talbedor.app.eatfruit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talbedor.app.R;
import com.talbedor.app.eatfruit.RecommendProductBean;

import java.util.List;

public class RecommendProductAdapter extends BaseAdapter {

	private List<RecommendProductBean.DataBean.ProductListBean> productList;
	/**
	 * This field is read at tap time, so the listener can be set before or after the adapter is
	 * attached; while it is null, taps do nothing.
	 */
	OnItemClickListener mOnItemClickListener;

	private LayoutInflater mInflater;

	private Context mContext;

	public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
		this.mOnItemClickListener = mOnItemClickListener;
	}

	public RecommendProductAdapter(Context mContext, List<RecommendProductBean.DataBean.ProductListBean> productList) {

		mInflater = LayoutInflater.from(mContext);
		this.mContext = mContext;
		this.productList = productList;
	}

	@Override
	public int getCount() {
		return productList.size();
	}

	@Override
	public Object getItem(int i) {
		return productList.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(final int position, View view, ViewGroup viewGroup) {
		ViewHolder holder;

		// Only five children are looked up here, so ids from the shared layout that this adapter
		// does not use are left untouched.
		if (view == null) {
			view = mInflater.inflate(R.layout.product_fruit_item, viewGroup, false);
			holder = new ViewHolder();
			holder.productLogo = (ImageView) view.findViewById(R.id.productImg);
			holder.productName = (TextView) view.findViewById(R.id.productName);
			holder.productPrice = (TextView) view.findViewById(R.id.priceTv);
			holder.addCarImg = (ImageView) view.findViewById(R.id.addCarImg);
			holder.allLayout = (LinearLayout) view.findViewById(R.id.allLayout);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}


		holder.productName.setText(productList.get(position).getName());
		Glide.with(mContext).load(productList.get(position).getLogo()).into(holder.productLogo);
		// Appending an empty string turns whatever getPrice returns into its default text form.
		holder.productPrice.setText(productList.get(position).getPrice() + "");
		// Listeners are replaced on every bind, so the final position they capture always matches
		// the product now shown, even in a recycled row.
		holder.addCarImg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (mOnItemClickListener != null) {
					mOnItemClickListener.onItemClick(view, productList.get(position), position);
				}
			}
		});
		// Passes the same arguments as the addCarImg listener; the View argument is the only thing
		// that tells the two taps apart.
		holder.allLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (mOnItemClickListener != null) {
					mOnItemClickListener.onItemClick(view, productList.get(position), position);
				}
			}
		});
		return view;
	}

	private final class ViewHolder {
		ImageView productLogo;
		TextView productName;
		TextView productPrice;
		ImageView addCarImg;
		LinearLayout allLayout;
	}

	public interface OnItemClickListener {
		void onItemClick(View view, RecommendProductBean.DataBean.ProductListBean Bean, int position);
	}
}
