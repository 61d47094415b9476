/*
 * Binds EatFruitBean product entries to product_fruit_item rows in an AdapterView: the name, a
 * Glide-loaded logo, a pair of sell images shown when state equals 1, and a member icon loaded
 * from its URL when memberIconState is true. Rows are recycled through a ViewHolder stored as the
 * view tag. Taps on addCarImg or on the whole row layout go to the single registered
 * OnItemClickListener, together with the product and its position.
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
import com.talbedor.app.eatfruit.EatFruitBean;

import java.util.List;

public class MemeberProductAdapter extends BaseAdapter {

	List<EatFruitBean.DataBean.ProductListBean> productList;
	/**
	 * This field is read when a tap happens, not when the row is bound, so a listener set after
	 * the list is shown still gets clicks; while it is null, taps are ignored.
	 */
	OnItemClickListener mOnItemClickListener;

	private LayoutInflater mInflater;

	private Context mContext;

	public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
		this.mOnItemClickListener = mOnItemClickListener;
	}

	public MemeberProductAdapter(Context mContext, List<EatFruitBean.DataBean.ProductListBean> productList) {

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

		// Without a recycled view, the row is inflated unattached and its eight child views are
		// looked up once and cached in the tag. A recycled view brings back its cached holder
		// instead.
		if (view == null) {
			view = mInflater.inflate(R.layout.product_fruit_item, viewGroup, false);
			holder = new ViewHolder();
			holder.productLogo = (ImageView) view.findViewById(R.id.productImg);
			holder.productName = (TextView) view.findViewById(R.id.productName);
			holder.productPrice = (TextView) view.findViewById(R.id.priceTv);
			holder.addCarImg = (ImageView) view.findViewById(R.id.addCarImg);
			holder.allLayout = (LinearLayout) view.findViewById(R.id.allLayout);
			holder.ivSell = (ImageView) view.findViewById(R.id.ivSell);
			holder.ivSellBackg = (ImageView) view.findViewById(R.id.ivSellBackg);
			holder.ivMemberIcon = (ImageView) view.findViewById(R.id.ivMemberIcon);

			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		// 每次绑定时重设监听，避免复用的条目回调旧的位置
		holder.addCarImg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (mOnItemClickListener != null) {
					mOnItemClickListener.onItemClick(view, productList.get(position), position);
				}
			}
		});
		// The row layout reports the same bean and position as addCarImg, so a listener can tell
		// the two taps apart only by the View it is passed.
		holder.allLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (mOnItemClickListener != null) {
					mOnItemClickListener.onItemClick(view, productList.get(position), position);
				}
			}
		});

		// Any state other than 1 hides both sell images. Setting visibility in both branches stops
		// a recycled row from keeping the badge of its previous product.
		if(productList.get(position).getState()==1){
			holder.ivSell.setVisibility(View.VISIBLE);
			holder.ivSellBackg.setVisibility(View.VISIBLE);
		}else{
			holder.ivSell.setVisibility(View.GONE);
			holder.ivSellBackg.setVisibility(View.GONE);
		}

		// A hidden member icon starts no Glide load; a visible one loads getMemberIcon into the
		// view.
		if(productList.get(position).isMemberIconState()){
			holder.ivMemberIcon.setVisibility(View.VISIBLE);
			Glide.with(mContext).load(productList.get(position).getMemberIcon()).into(holder.ivMemberIcon);
		}else{
			holder.ivMemberIcon.setVisibility(View.GONE);
		}

		holder.productName.setText(productList.get(position).getProductName());
		Glide.with(mContext).load(productList.get(position).getLogo()).into(holder.productLogo);
		holder.productPrice.setText("0");
		return view;
	}

	private final class ViewHolder {
		ImageView ivMemberIcon;
		ImageView ivSell;
		ImageView ivSellBackg;
		ImageView productLogo;
		TextView productName;
		LinearLayout allLayout;
		TextView productPrice;
		ImageView addCarImg;
	}

	public interface OnItemClickListener {
		/**
		 * Bean is productList.get(position), read at the moment of the tap.
		 */
		void onItemClick(View view, EatFruitBean.DataBean.ProductListBean Bean, int position);
	}
}
