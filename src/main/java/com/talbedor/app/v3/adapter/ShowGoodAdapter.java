/*
 * Shows product records as rows and lets the user change each product's cart count from inside the
 * row. onBindViewHolder fills images, name, labels and prices from one record. It then wires the
 * add, reduce and typed-count controls, and each of them sends the new count to the server. One
 * adapter-wide flag, isReFresh, separates user edits of the count field from the bind's own
 * setText: touching the field clears it, and each server reply or rebind sets it again. A
 * successful change posts a CartMessage and calls the listener's onItemResh, which is how new data
 * can come back through setNewData.
 */
package com.talbedor.app.v3.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.coorchice.library.SuperTextView;
import com.talbedor.app.R;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.v3.bean.model.GoodsLabelTypeModelV3;
import com.talbedor.app.v3.bean.model.ProductModelV3;
import com.talbedor.app.v3.event.CartMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShowGoodAdapter extends RecyclerView.Adapter<ShowGoodAdapter.ViewHolder> {
    /**
     * Null is allowed here. getItemCount then reports zero and onBindViewHolder returns at once.
     */
    private List<ProductModelV3.DataBean.RecordsBean> dataList;
    /**
     * Used for Glide loads, the label adapter and every Toast in the server callbacks.
     */
    public Context mContext;
    /**
     * Only one listener is kept, and every call site checks it for null before use.
     */
    OnItemClickListener mOnItemClickListener;
    /**
     * Shared by all rows. It is true unless the user has touched a count field since the last
     * server reply or refresh, and the text watcher sends a request only while it is false.
     */
    boolean isReFresh = true;

    public ShowGoodAdapter(List<ProductModelV3.DataBean.RecordsBean> dataList, Context context) {
        this.dataList = dataList;
        this.mContext = context;
    }

    /**
     * Replaces the list reference, does not copy it, and resets the edit flag so the rebind that
     * follows cannot send count requests.
     */
    public void setNewData(List<ProductModelV3.DataBean.RecordsBean> dataList) {
        this.dataList = dataList;
        isReFresh = true;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_show_product_1, parent, false);
        return new ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (dataList == null) {
            return;
        }
        ProductModelV3.DataBean.RecordsBean productBean = dataList.get(position);
        RequestOptions myOptions = new RequestOptions();
        // Glide's RoundedCorners takes a radius in pixels. The same options are reused later for
        // the activity badge.
        myOptions = myOptions.bitmapTransform(new RoundedCorners(35));
        Glide.with(mContext).load(productBean.getPic()).apply(myOptions).into(holder.ivPic);
        // Writes the adapter-wide flag, as it stands at bind time, onto the record.
        productBean.setReFresh(isReFresh);
        // The type tag appears only when shopType is exactly "1". Null, empty or any other value
        // hides it.
        if (!TextUtils.isEmpty(productBean.getShopType()) && productBean.getShopType().equals("1")) {
            holder.goods_type.setVisibility(View.VISIBLE);
        } else {
            holder.goods_type.setVisibility(View.GONE);
        }
        // Name is only written when non-empty; otherwise the text the recycled holder showed
        // before is cleared.
        if (!TextUtils.isEmpty(productBean.getName())) {
            holder.tvName.setText(productBean.getName());
        } else {
            holder.tvName.setText("");
        }
        // The corner image is loaded only for a non-empty URL, and in every other case the view is
        // hidden.
        if (!TextUtils.isEmpty(productBean.getCornerPic())) {
            Glide.with(mContext).load(productBean.getCornerPic()).into(holder.itemProductCorner);
            holder.itemProductCorner.setVisibility(View.VISIBLE);
        } else {
            holder.itemProductCorner.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(productBean.getSellPoint())) {
            holder.goodsSlogan.setText(productBean.getSellPoint());
            holder.goodsSlogan.setVisibility(View.VISIBLE);
        }else {
            holder.goodsSlogan.setVisibility(View.GONE);
        }
        // Labels are collected in a fixed order: discount (type 1), derate (type 2), one entry per
        // ticket (type 3), then the custom label (type 4). For example, a record with a discount,
        // two tickets and nothing else gives three labels with types 1, 3 and 3.
        List<GoodsLabelTypeModelV3> goodList = new ArrayList<>();
        if (!TextUtils.isEmpty(productBean.getCornerDiscount())) {
            goodList.add(new GoodsLabelTypeModelV3(productBean.getCornerDiscount(), 1));
        }

        if (!TextUtils.isEmpty(productBean.getCornerDerate())) {
            goodList.add(new GoodsLabelTypeModelV3(productBean.getCornerDerate(), 2));
        }

        if (productBean.getCornerTicketList() != null && productBean.getCornerTicketList().size() > 0) {
            for (int i = 0; i < productBean.getCornerTicketList().size(); i++) {
                goodList.add(new GoodsLabelTypeModelV3(productBean.getCornerTicketList().get(i), 3));
            }
        }

        if (!TextUtils.isEmpty(productBean.getCornerDefined())) {
            goodList.add(new GoodsLabelTypeModelV3(productBean.getCornerDefined(), 4));
        }


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // A new label adapter and horizontal layout manager are made on every bind, so a recycled
        // row never shows the previous record's labels.
        GoodsLabelTypeAdapterV3 labelTypeAdapter = new GoodsLabelTypeAdapterV3(mContext, R.layout.item_goods_labei, goodList);
        holder.rlvLabel.setAdapter(labelTypeAdapter);
        holder.rlvLabel.setLayoutManager(linearLayoutManager);
        // An empty label list hides the strip entirely rather than leaving blank space.
        if (goodList.size() > 0) {
            holder.rlvLabel.setVisibility(View.VISIBLE);
        } else {
            holder.rlvLabel.setVisibility(View.GONE);
        }


        //商品数量显示
        if (holder.countWatcher != null) {
            holder.editText.removeTextChangedListener(holder.countWatcher);
        }
        // The SuperTextView count badge is always hidden here. The count is shown only through the
        // stepper field.
        holder.tvgoodsNum.setVisibility(View.GONE);
        // A positive cart count shows the stepper, made of the reduce button, count field and add
        // button, in place of the add-to-cart button. Zero or a negative count shows only the
        // add-to-cart button.
        if (productBean.getCartNum() > 0) {
            // The watcher from the previous bind is removed above, so this setText sends nothing.
            holder.editText.setText("" + productBean.getCartNum());
            holder.layoutNum.setVisibility(View.VISIBLE);
            holder.AddCart.setVisibility(View.GONE);
        } else {
            holder.AddCart.setVisibility(View.VISIBLE);
            holder.layoutNum.setVisibility(View.GONE);
        }

        // When the activity is open, the main price shows the activity price, and the regular
        // price moves to the secondary view with a ￥ prefix and strike-through.
        if (productBean.getIsActiveOpen() == 1) {
            holder.tvPrice.setText("" + productBean.getActivePrice());
            holder.ivActivity.setVisibility(View.VISIBLE);
            holder.tvActivityPrice.setVisibility(View.VISIBLE);
            holder.tvActivityPrice.setText("" + "￥" + productBean.getPrice());
            holder.tvActivityPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            // The badge was made visible just above but is hidden again when there is no picture
            // URL.
            if (!TextUtils.isEmpty(productBean.getActivityPicUrl())) {
                Glide.with(mContext).load(productBean.getActivityPicUrl()).apply(myOptions).into(holder.ivActivity);
            } else {
                holder.ivActivity.setVisibility(View.GONE);
            }

        } else {
            holder.tvPrice.setText("" + productBean.getPrice());
            holder.ivActivity.setVisibility(View.GONE);
            // INVISIBLE, not GONE, so the row keeps the same layout space with or without an
            // activity.
            holder.tvActivityPrice.setVisibility(View.INVISIBLE);
            holder.tvPrice.setText("" + productBean.getPrice());
        }

        // The whole-row click and the add-to-cart click call the same listener method. The
        // listener tells them apart by the view passed in.
        holder.layoutClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, position, productBean);
                }
            }
        });

        holder.AddCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, position, productBean);
                }
            }
        });

        holder.countReduction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The new count comes from the record's cartNum, not from the text field. For
                // example, cartNum 3 sends count 2, and cartNum 1 sends 0. The record is not
                // changed here, so the row shows a new count only after new data is bound.
                int num = productBean.getCartNum();
                HashMap<String, Object> map = new HashMap<>();
                map.put("cartId", productBean.getCartId());
                map.put("count", num - 1);
                // The request carries cartId and the target count. The reply arrives in the
                // BaseServer callbacks, and onSuccess does nothing.
                HttpMoths.getIntance().startServerRequest("/user/cart/count/minus", map).subscribe(new BaseServer() {
                    @Override
                    public void onSuccess(String data) {

                    }

                    @Override
                    public void onResponse(String data, int code, String msg) {
                        // Every outcome, success or failure, sets the flag back to true. The count
                        // text set by the next bind then cannot trigger a request.
                        isReFresh = true;
                        if (code == 200) {
                            EventBus.getDefault().post(new CartMessage());
                            if (mOnItemClickListener != null) {
                                mOnItemClickListener.onItemResh();
                            }
                        } else if (code == 500) {
                            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        isReFresh = true;
                        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError() {
                        isReFresh = true;
                        Toast.makeText(mContext, "更改失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

        holder.countAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The count is likewise taken from the record. For example, cartNum 3 sends count
                // 4, and no upper limit is checked here.
                int num = productBean.getCartNum();
                HashMap<String, Object> map = new HashMap<>();
                map.put("cartId", productBean.getCartId());
                map.put("count", num + 1);
                HttpMoths.getIntance().startServerRequest("/user/cart/count/minus", map).subscribe(new BaseServer() {
                    @Override
                    public void onSuccess(String data) {

                    }

                    @Override
                    public void onResponse(String data, int code, String msg) {
                        isReFresh = true;
                        if (code == 200) {
                            EventBus.getDefault().post(new CartMessage());
                            if (mOnItemClickListener != null) {
                                mOnItemClickListener.onItemResh();
                            }
                        } else {
                            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        isReFresh = true;
                        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError() {
                        isReFresh = true;
                        Toast.makeText(mContext, "更改失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });


        // Typing by the user (not a rebind) is what allows the text watcher to push the count
        holder.editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Marks the next text changes as user input. Returning false lets the EditText
                // still take focus and place the cursor as usual.
                isReFresh = false;
                return false;
            }
        });

        // Each bind replaces the watcher on the recycled EditText, so only the watcher for the
        // current record runs.
        holder.countWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                String s1 = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A request goes out only after a touch and only for non-empty text. Example: the
                // field shows 3, the user touches it and replaces the text with 5 in one edit, and
                // count 5 is sent. If the user instead clears the field first, the empty text sets
                // the flag back to true, so the typed 5 sends nothing until the field is touched
                // again.
                if (!isReFresh && !TextUtils.isEmpty(s.toString())) {
                    // This needs the text to be a plain integer. parseInt accepts an optional sign
                    // and digits only.
                    int num  = Integer.parseInt(s.toString()) ;
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("cartId", productBean.getCartId());
                    map.put("count", num);
                    HttpMoths.getIntance().startServerRequest("/user/cart/count/minus", map).subscribe(new BaseServer() {
                        @Override
                        public void onSuccess(String data) {

                        }

                        @Override
                        public void onResponse(String data, int code, String msg) {
                            isReFresh = true;
                            if (code == 200) {
                                EventBus.getDefault().post(new CartMessage());
                                if (mOnItemClickListener != null) {
                                    mOnItemClickListener.onItemResh();
                                }
                            } else {
                                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailed(String msg) {
                            isReFresh = true;
                            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onError() {
                            isReFresh = true;
                            Toast.makeText(mContext, "更改失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }else {
                    // Empty text, or text set by the bind, leaves the flag at true.
                    isReFresh = true;
                }
            }
        };
        // The watcher is attached after the count text is set above, so it never sees the bind's
        // own setText.
        holder.editText.addTextChangedListener(holder.countWatcher);
    }

    /**
     * Replaces any earlier listener. Passing null turns off the row clicks and the refresh
     * callback.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // Matches the null guard in onBindViewHolder, so a null list shows no rows.
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * onItemClick is called for both the row click and the add-to-cart click. onItemResh is called
     * only after the server returns 200 for a count change.
     */
    public interface OnItemClickListener {

        void onItemClick(View view, int position, ProductModelV3.DataBean.RecordsBean recordsBean);

        void onItemResh();
    }

    /**
     * ButterKnife.bind in the constructor fills the annotated fields through the matching binding
     * class.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.productImg)
        ImageView ivPic;
        @BindView(R.id.addCart)
        ImageView AddCart;
        @BindView(R.id.memeberImg)
        ImageView ivActivity;
        @BindView(R.id.productName)
        TextView tvName;
        @BindView(R.id.tv_normal_price)
        TextView tvActivityPrice;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.goods_type)
        TextView goods_type;
        @BindView(R.id.item_product_corner)
        ImageView itemProductCorner;
        @BindView(R.id.rlv_goods_label)
        RecyclerView rlvLabel;
        @BindView(R.id.item_slogan)
        TextView goodsSlogan;
        @BindView(R.id.linear_layout_click)
        RelativeLayout layoutClick;
        @BindView(R.id.tvgoodsNum)
        SuperTextView tvgoodsNum;

        @BindView(R.id.layout_num)
        LinearLayout layoutNum;
        @BindView(R.id.countAdd)
        ImageView countAdd;
        @BindView(R.id.countReduction)
        ImageView countReduction;
        @BindView(R.id.tvCount)
        EditText editText;
        /**
         * The watcher attached to editText at present. It is kept so the next bind can remove it
         * before setting new text.
         */
        TextWatcher countWatcher;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
