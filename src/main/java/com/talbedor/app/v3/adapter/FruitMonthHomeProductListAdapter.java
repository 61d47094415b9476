/*
 * Shows month-fruit products in a RecyclerView and lets a member pick up to three of them, with a
 * checkbox on each row showing the choice. Selection lives in hashMap, keyed by product spec id;
 * setItemChecked and removeHashMap add or remove entries and redraw every row, and
 * onBindViewHolder reads the map back into each checkbox. Tap handling depends on state set by
 * setMemberInfo: a member with an order toggles selection and reports it through
 * OnItemClickListener.onClick, while others get a toast and a confirmation dialog whose positive
 * button calls onDialog(true).
 */
package com.talbedor.app.v3.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.talbedor.app.R;
import com.talbedor.app.v3.bean.model.FruitMonthHomeDataModelV3;

import java.util.HashMap;
import java.util.List;

public class FruitMonthHomeProductListAdapter extends RecyclerView.Adapter<FruitMonthHomeProductListAdapter.ViewHolder> {
    private Context mContxt;
    /**
     * Holds only true values, one per selected product spec id, so its size is the number of
     * chosen products; the click handler caps it at 3.
     */
    HashMap<Integer, Boolean> hashMap = new HashMap<>();
    List<FruitMonthHomeDataModelV3.FruitProductDtoList.FruitProductRecords> productSpecList;

    public interface OnItemClickListener {
        void onClick(FruitMonthHomeDataModelV3.FruitProductDtoList.FruitProductRecords productSpec, int pos, boolean isChecked);

        void onDialog(boolean type);
    }

    public OnItemClickListener listener;
    MaterialDialog dialog;
    boolean isOrder = false;
    String flagmsg = "";
    /**
     * 1 and 2 are the only member values the click handler tests; any other value combined with
     * isOrder true makes taps do nothing.
     */
    int isFruitMember = 2;

    private void setItemChecked(FruitMonthHomeDataModelV3.FruitProductDtoList.FruitProductRecords map, boolean checked) {
        //选中
        if (checked) {//添加到集合中
            hashMap.put(map.getProductSpecId(), checked);
        } else {//反选，集合中移除
            hashMap.remove(map.getProductSpecId());
        }
        //重新加载界面显示
        notifyDataSetChanged();
    }

    public FruitMonthHomeProductListAdapter(Context mContxt, List<FruitMonthHomeDataModelV3.FruitProductDtoList.FruitProductRecords> productSpecList) {
        this.productSpecList = productSpecList;
        this.mContxt = mContxt;
    }

    //是否选中
    private boolean isItemChecked(FruitMonthHomeDataModelV3.FruitProductDtoList.FruitProductRecords productSpec) {
        // A spec id absent from the map counts as not selected; the null check avoids unboxing a
        // missing Boolean.
        return hashMap.get(productSpec.getProductSpecId()) == null ? false : hashMap.get(productSpec.getProductSpecId());
    }

    /**
     * Public counterpart of setItemChecked that lets a caller change a selection without a row
     * tap; unlike the tap path it does not notify the listener, and it refreshes all rows.
     */
    public void removeHashMap(FruitMonthHomeDataModelV3.FruitProductDtoList.FruitProductRecords productSpec, boolean isAdd) {
        if (hashMap != null) {
            if (isAdd) {//添加到集合中
                hashMap.put(productSpec.getProductSpecId(), isAdd);
            } else {//反选，集合中移除
                hashMap.remove(productSpec.getProductSpecId());
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Does not redraw rows; the click handler reads these fields when a tap happens, so new values
     * apply from the next tap.
     */
    public void setMemberInfo(boolean isOrder, String flagmsg, int isFruitMember) {
        this.isOrder = isOrder;
        this.flagmsg = flagmsg;
        this.isFruitMember = isFruitMember;
    }


    public OnItemClickListener getListener() {
        return listener;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setNewData(List<FruitMonthHomeDataModelV3.FruitProductDtoList.FruitProductRecords> productSpecList) {
        this.productSpecList = productSpecList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return productSpecList == null ? 0 : productSpecList.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int index) {
        final int position = index;
        final FruitMonthHomeDataModelV3.FruitProductDtoList.FruitProductRecords productSpec = productSpecList.get(position);
        if (!TextUtils.isEmpty(productSpec.getLogo())) {
            Glide.with(mContxt)
                    .load(productSpec.getLogo())
                    .into(holder.ivTakeoutProductPic);
        }

        // With an empty map every row is unchecked without a lookup; otherwise the row shows
        // whether its spec id is in the map.
        if (hashMap.size() > 0) {
            holder.checkSelect.setChecked(isItemChecked(productSpec));
        } else {
            holder.checkSelect.setChecked(false);
        }
        // The checkbox only displays state; making it neither enabled nor clickable leaves taps to
        // rlItem, so selection always goes through the checks below.
        holder.checkSelect.setEnabled(false);
        holder.checkSelect.setClickable(false);

        if (!TextUtils.isEmpty(productSpec.getName())) {
            holder.tvTakeoutProductName.setText(productSpec.getName());
        }

        holder.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For a member with an order, a product with state 1 toggles, while any other
                // state only shows a toast; deselecting is always allowed, and listener.onClick
                // receives the new checked value and the position from bind time.
                if (isOrder && isFruitMember == 1) {
                    if (productSpec.getState() == 1) {
                        //此水果可以领
                        if (isItemChecked(productSpec)) {
                            setItemChecked(productSpec, false);
                            if (listener != null) {
                                listener.onClick(productSpec, position, false);
                            }
                        } else {
                            //不已被选， 最多3个
                            if (hashMap.size() == 3) {
                                Toast.makeText(mContxt, "只能选3种选水果哦", Toast.LENGTH_SHORT).show();
                            } else {
                                setItemChecked(productSpec, true);
                                if (listener != null) {
                                    listener.onClick(productSpec, position, true);
                                }
                            }
                        }
                    } else {
                        //此水果抢光了
                        Toast.makeText(mContxt, "此水果抢光了", Toast.LENGTH_SHORT).show();
                    }

                } else if (!isOrder || isFruitMember == 2) {
                    Toast.makeText(mContxt, flagmsg, Toast.LENGTH_SHORT).show();
                    // Built once on first use with the adapter's context and then reused; its
                    // positive button calls listener.onDialog(true), reading the listener field at
                    // press time.
                    if (dialog == null) {
                        dialog = new MaterialDialog.Builder(mContxt)
                                .title("")
                                .negativeText("取消")
                                .positiveText("确定")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        if (listener != null) {
                                            listener.onDialog(true);
                                        }
                                    }
                                })
                                .content(R.string.activity_title_fruit_month_not_member)
                                .build();
                    }
                    // A tap while the dialog is showing closes it instead of showing it again.
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    } else {
                        dialog.show();
                    }
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent
                .getContext()).inflate(R.layout.item_fruit_month_product, parent,
                false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tl_takeout_shop_item)
        RelativeLayout rlItem;
        @BindView(R.id.iv_takeout_product_pic)
        ImageView ivTakeoutProductPic;
        @BindView(R.id.tv_takeout_product_name)
        TextView tvTakeoutProductName;
        @BindView(R.id.tv_takeout_product_price)
        TextView tvTakeoutProductPrice;
        @BindView(R.id.checkSelect)
        CheckBox checkSelect;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
