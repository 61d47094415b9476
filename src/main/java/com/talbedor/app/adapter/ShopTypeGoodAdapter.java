/*
 * Backs a RecyclerView of TypeGoodBean rows, some of which are group headers. Each bound row sends
 * taps on the whole row and on its cart icon to a single OnItemClickListener, together with the
 * bind position. updatePosition scrolls the RecyclerView given to the constructor to the header
 * whose group id matches. It records that header's position in index and sets the move flag, which
 * callers read through getIndex and isMove and can reset through setMove.
 */
package com.talbedor.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talbedor.app.R;
import com.talbedor.app.bean.TypeGoodBean;

import java.util.List;

public class ShopTypeGoodAdapter extends
		RecyclerView.Adapter<ShopTypeGoodAdapter.ViewHolder> {

	private List<TypeGoodBean> dataList;
	public Context mContext;
	/**
	 * List position of the header last found by updatePosition; stays -1 until a header matches.
	 */
	private int index = -1;
	/**
	 * True after updatePosition has only brought a header into view from below, not aligned it to
	 * the top; it is left set for callers to read and reset.
	 */
	public boolean move;
	/**
	 * The list that updatePosition scrolls; its layout manager must be a LinearLayoutManager or
	 * the cast fails.
	 */
	RecyclerView mRcv;
	public ShopTypeGoodAdapter(List<TypeGoodBean> dataList, RecyclerView mRcv,
			Context mContext) {
		super();
		this.dataList = dataList;
		this.mContext = mContext;
		this.mRcv=mRcv;
	}

	@Override
	public ShopTypeGoodAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
			int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.shop_type_goods_item, parent, false);

		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(
			final ShopTypeGoodAdapter.ViewHolder holder, final int position) {

		// Both listeners capture the position at bind time; the listener tells the two taps apart
		// by the view v it receives.
		holder.allLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (mOnItemClickListener!=null){
					mOnItemClickListener.onItemClick(v,position);
				}
			}
		});
		holder.addCartImg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (mOnItemClickListener!=null){
					mOnItemClickListener.onItemClick(v,position);
				}
			}
		});
	}
    OnItemClickListener  mOnItemClickListener;
	public void setOnItemClickListener(OnItemClickListener onItemClickListener){
		this.mOnItemClickListener=onItemClickListener;
	}
	public interface OnItemClickListener{
		void onItemClick(View v,int position);
	}

	@Override
	public int getItemCount() {
		return dataList.size();
	}

	public static class ViewHolder extends RecyclerView.ViewHolder {
		public final TextView productName;
		public final TextView originalPrice;
		public final TextView memeberPrice;
		public final TextView zyTv;
		public final TextView msTv;
		public final TextView jsdTv;
		public ImageView memeberImg;
		public ImageView addCartImg;
		LinearLayout allLayout;

		public ViewHolder(View view) {
			super(view);

			productName = (TextView) view.findViewById(R.id.productName);
			originalPrice = (TextView) view.findViewById(R.id.originalPrice);
			memeberPrice = (TextView) view.findViewById(R.id.memeberPrice);
			zyTv = (TextView) view.findViewById(R.id.zy);
			msTv = (TextView) view.findViewById(R.id.ms);
			jsdTv = (TextView) view.findViewById(R.id.jsd);
			memeberImg = (ImageView) view.findViewById(R.id.memeberImg);
			addCartImg = (ImageView) view.findViewById(R.id.addCart);
            allLayout = (LinearLayout) view.findViewById(R.id.allLayout);

		}

	}

	public boolean isMove() {
		return move;
	}

	public void setMove(boolean move) {
		this.move = move;
	}

	public int getIndex() {
		return index;
	}

	public List<TypeGoodBean> getData() {
		return this.dataList;
	}

	/**
	 * Only the first header whose groupId equals the argument is used, because of the break; if
	 * none matches, nothing scrolls and index keeps its old value.
	 */
	public void updatePosition(int position) {
				for (int i=0;i<dataList.size();i++){
			if (dataList.get(i).isGroup() && dataList.get(i).getGroupId()==position){
				int p=i;
				index = p;
				LinearLayoutManager mLayoutManager =
						(LinearLayoutManager) mRcv.getLayoutManager();
				int firstItem = mLayoutManager.findFirstVisibleItemPosition();
				int lastItem = mLayoutManager.findLastVisibleItemPosition();
				// At or above the first visible row, scrollToPosition brings the header to the
				// top.
				if (p <= firstItem) {
					mRcv.scrollToPosition(p);
				} else if (p <= lastItem) {
					move = true;
					// getChildAt counts from the first visible row; with first 3, last 8 and p 5,
					// child 2's top offset is scrolled away so the header sits at the top.
					int top = mRcv.getChildAt(p - firstItem).getTop();
					mRcv.scrollBy(0, top);
					move = false;
				} else {
					// Below the visible range, scrollToPosition only brings the header into view,
					// so move stays true.
					mRcv.scrollToPosition(p);
					move = true;
				}
				break;
			}
		}
	}
}
