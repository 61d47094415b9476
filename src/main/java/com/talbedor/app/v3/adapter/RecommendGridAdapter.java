/*
 * Shows home-page recommendation rows, each with a category banner, a title and a horizontal list
 * of goods cards that have cart buttons. The outer adapter builds one SubItemAdapter per bound row
 * from that row's sps list, and a tap on a row's more area is passed to OnItemClickListener with
 * the row position. A tap on a card's cart icon either posts an add-to-cart request directly or
 * first opens an attribute dialog whose selections reach selectList through EventBus. After a
 * successful add, updataCartNum writes cart counts into the goods beans held in mValues, and the
 * nested adapters read those same bean objects.
 */
package com.talbedor.app.v3.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.coorchice.library.SuperTextView;
import com.google.gson.Gson;
import com.talbedor.app.LoginActivity;
import com.talbedor.app.R;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.GlobalVariable;
import com.talbedor.app.utils.ToastShowImg;
import com.talbedor.app.v3.activity.GoodsDetailsActivityV3;
import com.talbedor.app.v3.bean.model.HomeListModelV3;
import com.talbedor.app.v3.bean.model.ShoppingCartNumModelV3;
import com.talbedor.app.v3.event.CartMessage;
import com.talbedor.app.v3.event.SelectDataEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecommendGridAdapter extends RecyclerView.Adapter<RecommendGridAdapter.ViewHolder> {

    /**
     * Rows to display. The list object is kept as passed, and updataCartNum writes cart counts
     * into its goods beans.
     */
    private List<HomeListModelV3.ClassifyBean> mValues;

    public interface OnItemClickListener {
        public void onItemClick(int p);
    }

    private Context mContext;
    /**
     * Receives the row position when a row's more area is tapped; it must be set before such a
     * tap, since the click calls it without a null check.
     */
    OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Holds whichever nested adapter the latest bind created; each row's RecyclerView keeps its
     * own instance.
     */
    SubItemAdapter subItemAdapter;

    public RecommendGridAdapter(List<HomeListModelV3.ClassifyBean> list, Context context) {
        mValues = list;
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.home_recommend_item, parent, false);
        // Replaces the constructor's context with the parent's, which later Glide loads and new
        // nested adapters use.
        mContext = parent.getContext();
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Rows are not recycled, so each holder keeps the nested adapter and click listener set
        // for its own position.
        holder.setIsRecyclable(false);

        // When mValues is null, getItemCount reports 2 and this guard leaves those rows exactly as
        // inflated.
        if (mValues != null) {

            List<HomeListModelV3.ClassifyBean.SpsBean> sps = mValues.get(position).getSps();

            // A row with a null or empty goods list has layoutView set to GONE rather than showing
            // an empty banner.
            if (sps != null && sps.size() > 0) {
                if (mValues != null && mValues.get(position) != null) {
                    Glide.with(mContext).load(mValues.get(position).getPic()).into(holder.recommendBg);
                    holder.recommendItemTitle.setText(mValues.get(position).getName());
                    // Each bind creates a new horizontal layout manager and a new SubItemAdapter
                    // over this row's sps list, which is the same list object that updataCartNum
                    // updates.
                    LinearLayoutManager manager = new LinearLayoutManager(mContext);
                    manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    holder.homeRecommendItemRecyclerview.setLayoutManager(manager);
                    subItemAdapter = new SubItemAdapter(sps, mContext);
                    holder.homeRecommendItemRecyclerview.setAdapter(subItemAdapter);


                    // The listener captures position, so the callback receives the position this
                    // row was bound at.
                    holder.layoutMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mOnItemClickListener.onItemClick(position);
                        }
                    });
                    holder.layoutView.setVisibility(View.VISIBLE);
                } else {
                    holder.layoutView.setVisibility(View.GONE);
                }
            } else {
                holder.layoutView.setVisibility(View.GONE);
            }
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recommend_bg)
        ImageView recommendBg;
        @BindView(R.id.recommend_item_title)
        TextView recommendItemTitle;
        @BindView(R.id.home_recommend_item_recyclerview)
        RecyclerView homeRecommendItemRecyclerview;
        @BindView(R.id.layout_more)
        LinearLayout layoutMore;
        @BindView(R.id.layout_view)
        LinearLayout layoutView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        return mValues != null ? mValues.size() : 2;
    }

    //购物车数量
    public void addCount() {
        // Sends an empty body to /user/cart/count. All four callbacks have empty bodies, so the
        // reply changes nothing in these adapters.
        HashMap<String, Object> map = new HashMap<>();
        HttpMoths.getIntance().startServerRequest("/user/cart/count", map).subscribe(new BaseServer() {

            @Override
            public void onSuccess(String data) {

            }

            @Override
            public void onResponse(String data, int code, String info) {

            }

            @Override
            public void onFailed(String data) {
            }

            @Override
            public void onError() {
            }
        });
    }


    public class SubItemAdapter extends RecyclerView.Adapter<SubItemAdapter.ViewHolder> {

        /**
         * Goods for one row, taken from the row bean, so cart-count updates on those beans show
         * after a notify.
         */
        private List<HomeListModelV3.ClassifyBean.SpsBean> sps;
        /**
         * Shadows the outer mContext and is used for image loads, the dialog and starting
         * activities.
         */
        private Context mContext;
        /**
         * Shared request body for addCart. The "attributes" entry put by the dialog is removed
         * before a direct add from this adapter.
         */
        HashMap<String, Object> map = new HashMap<>();
        /**
         * Attribute tags chosen in the dialog. getData rebuilds this list, and the dialog's add
         * button puts this same list object into map under "attributes".
         */
        private List<String> selectList = new ArrayList<>();
        /**
         * Label in the currently open dialog that getData writes the joined tags into; each
         * showDialog call reassigns it.
         */
        private TextView tv_select_true;       //选择后的状态
        /**
         * Attributes of the goods item whose dialog is open. showDialog clears and refills this
         * list and hands it to the dialog's list adapter, so getData reads selectTag values from
         * these same beans.
         */
        private List<HomeListModelV3.ClassifyBean.SpsBean.AttributeDtosBean> attributeDtoList = new ArrayList<>();

        public SubItemAdapter(List<HomeListModelV3.ClassifyBean.SpsBean> sps, Context mContext) {
            this.sps = sps;
            this.mContext = mContext;
        }

        @Override
        public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.home_recommend_sub_item, parent, false);
            return new ViewHolder(view);

        }


        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            Glide.with(mContext).load(sps.get(position).getPic()).into(holder.itemGoodsLogoIv);
            holder.itemGoodsTitleTv.setText(sps.get(position).getName());
            // The count badge shows only for a positive cart count; zero or less hides it.
            if (sps.get(position).getCartNum() > 0) {
                holder.tvgoodsNum.setVisibility(View.VISIBLE);
                holder.tvgoodsNum.setText("" + sps.get(position).getCartNum());
            } else {
                holder.tvgoodsNum.setVisibility(View.GONE);
            }

            // A goods item counts as in an activity only when isActiveOpen is 1 and activityType
            // is not "0". For example, isActiveOpen 1 with type "4" takes this branch, while type
            // "0" falls to the plain-price branch.
            if (sps.get(position).getIsActiveOpen() == 1 && !sps.get(position).getActivityType().equals("0")) {
                holder.ivActivityPic.setVisibility(View.VISIBLE);
                holder.itemGoodsOriginPriceTvs.setVisibility(View.VISIBLE);
                holder.itemGoodsOriginPriceTvs.setText("￥" + sps.get(position).getPrice());
                // The regular price is shown struck through next to the activity price.
                holder.itemGoodsOriginPriceTvs.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                holder.itemGoodsPrice.setText("" + sps.get(position).getActivePrice());
                // The activity strip is hidden only when both the second-half-price text and the
                // activity picture URL are empty.
                if (sps.get(position).getDynamicInfo().getSecondHalfPrice().isEmpty() && sps.get(position).getActivityPicUrl().isEmpty()) {
                    holder.layoutActivityView.setVisibility(View.GONE);
                } else {
                    holder.layoutActivityView.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(sps.get(position).getActivityPicUrl())) {
                    Glide.with(mContext).load(sps.get(position).getActivityPicUrl()).into(holder.ivActivityPic);
                } else {
                    holder.ivActivityPic.setVisibility(View.GONE);
                }
                // For type "4" with a second-half-price text, that text replaces the activity
                // picture. The struck-through original price ends up INVISIBLE because the later
                // setVisibility call overrides the earlier VISIBLE.
                if (!sps.get(position).getDynamicInfo().getSecondHalfPrice().isEmpty() && sps.get(position).getActivityType().equals("4")) {
                    holder.ivActivityPic.setVisibility(View.GONE);
                    holder.tvActivityShape.setVisibility(View.VISIBLE);
                    holder.itemGoodsOriginPriceTvs.setVisibility(View.VISIBLE);
                    holder.tvActivityShape.setText(sps.get(position).getDynamicInfo().getSecondHalfPrice());
                    holder.itemGoodsOriginPriceTvs.setVisibility(View.INVISIBLE);
                } else {
                    holder.tvActivityShape.setVisibility(View.GONE);
                }
            } else {
                // INVISIBLE hides the picture and the original price but keeps their space in the
                // layout.
                holder.ivActivityPic.setVisibility(View.INVISIBLE);
                holder.itemGoodsPrice.setText("" + sps.get(position).getPrice());
                holder.itemGoodsOriginPriceTvs.setVisibility(View.INVISIBLE);
                holder.layoutActivityView.setVisibility(View.GONE);
            }
            holder.layoutClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (sps != null) {
                        Intent intent = new Intent(mContext, GoodsDetailsActivityV3.class);
                        // The detail screen receives the goods id and a productbrowse value of 1.
                        intent.putExtra("id", sps.get(position).getId());
                        intent.putExtra("productbrowse", 1);
                        mContext.startActivity(intent);
                    }
                }
            });

            holder.itemGoodsCartIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only a valid token allows adding to the cart; without one, the login screen
                    // opens.
                    if (GlobalVariable.TOKEN_VALID) {
                        if (sps.get(position).getAttributeDtos() != null && sps.get(position).getAttributeDtos().size() > 0) {
                            showDialog(sps, position);
                        } else {
                            // Because map is shared, removing "attributes" keeps a selection list
                            // from an earlier dialog out of this direct add.
                            map.remove("attributes");
                            addCart(sps, position);
                        }
                    } else {
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(intent);
                    }
                }
            });
        }

        /**
         * Shows the attribute picker for one goods item. It registers this adapter on EventBus so
         * selections made in the dialog's list arrive in getData. It is unregistered when the
         * dialog is dismissed.
         */
        private void showDialog(List<HomeListModelV3.ClassifyBean.SpsBean> sps, int position) {


            // The check skips registration when the adapter is already registered, because
            // EventBus rejects a second registration of the same subscriber.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }

            final MaterialDialog dialog = new MaterialDialog.Builder(mContext).customView(R.layout.dialog_type_select, false).build();
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface d) {
                    if (EventBus.getDefault().isRegistered(SubItemAdapter.this)) {
                        EventBus.getDefault().unregister(SubItemAdapter.this);
                    }
                }
            });
            // A transparent window background lets the custom layout's own shape show.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
            TextView goodsName = (TextView) dialog.getView().findViewById(R.id.goods_name);
            RecyclerView typeNameList = (RecyclerView) dialog.getView().findViewById(R.id.typename_list);
            TextView btnAddCart = (TextView) dialog.getView().findViewById(R.id.btn_add_cart);
            btnAddCart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismissing first unregisters from EventBus before the request is sent;
                    // selectList already holds the tags gathered so far.
                    dialog.dismiss();
                    map.put("attributes", selectList);
                    addCart(sps, position);
                }
            });
            tv_select_true = dialog.getView().findViewById(R.id.tv_select_true);
            if (sps.get(position).getName() != null) {

                goodsName.setText(sps.get(position).getName());
            }
            if (sps.get(position).getAttributeDtos() != null && sps.get(position).getAttributeDtos().size() > 0) {
                typeNameList.setLayoutManager(new LinearLayoutManager(mContext));
                // Clearing before addAll keeps the attributes of a previously opened item out of
                // this dialog.
                attributeDtoList.clear();
                List<HomeListModelV3.ClassifyBean.SpsBean.AttributeDtosBean> attributeDtos = sps.get(position).getAttributeDtos();
                attributeDtoList.addAll(attributeDtos);
                typeNameList.setAdapter(new HomeRecommendAttributeAdapterV3(R.layout.item_type_name, attributeDtoList));
            }
        }

        /**
         * Runs on the main thread for each SelectDataEvent. The event's contents are not read; the
         * selection is recomputed from the selectTag of every non-null bean in attributeDtoList.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void getData(SelectDataEvent event) {
            selectList.clear();
            for (HomeListModelV3.ClassifyBean.SpsBean.AttributeDtosBean bean : attributeDtoList) {
                if (bean != null && !TextUtils.isEmpty(bean.getSelectTag())) {
                    selectList.add(bean.getSelectTag());
                }
            }
            // Joins the tags with a trailing comma: tags "A" and "B" give "A,B,", and no tags give
            // an empty label.
            StringBuffer sb = new StringBuffer();
            //使用增强循环for循环将集合中元素添加到字符串中
            for (String i : selectList) {
                sb.append(i).append(",");
            }
            tv_select_true.setText(sb);
        }


        private void addCart(List<HomeListModelV3.ClassifyBean.SpsBean> sps, int position) {
            if (sps != null) {
                // Always adds one unit with addType 2, and any "attributes" entry left in map is
                // sent along with these keys.
                map.put("count", 1);
                map.put("specId", sps.get(position).getId());
                map.put("addType", 2);
                HttpMoths.getIntance().startServerRequest("/user/cart/save", map).subscribe(new BaseServer() {
                    @Override
                    public void onSuccess(String data) {

                    }

                    @Override
                    public void onResponse(String data, int code, String info) {
                        // Results are handled here by code rather than in onSuccess, which is
                        // empty: 200 confirms and refreshes counts, 401 opens login, and any other
                        // code shows the server's info text.
                        if (code == 200) {
                            ToastShowImg.showText(mContext, "添加成功", ToastShowImg.TYPE_TRUE);
                            // After success, addCount requests the cart total, a CartMessage is
                            // posted to other EventBus subscribers, and updataCartNum refreshes
                            // the per-goods badges.
                            addCount();
                            EventBus.getDefault().post(new CartMessage());
                            updataCartNum();
                        } else if (code == 401) {
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            mContext.startActivity(intent);
                        } else {
                            ToastShowImg.showText(mContext, info, ToastShowImg.TYPE_FALSE);
                        }
                    }

                    @Override
                    public void onFailed(String data) {
                    }

                    @Override
                    public void onError() {
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // A null sps list shows no cards.
            return sps == null ? 0 : sps.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.item_goods_logo_iv)
            ImageView itemGoodsLogoIv;
            @BindView(R.id.item_goods_title_tv)
            TextView itemGoodsTitleTv;
            @BindView(R.id.item_goods_origin_price_tv)
            TextView itemGoodsOriginPriceTv;
            @BindView(R.id.item_goods_origin_price_tvs)
            TextView itemGoodsOriginPriceTvs;
            @BindView(R.id.item_goods_cart_iv)
            ImageView itemGoodsCartIv;
            @BindView(R.id.item_goods_price)
            TextView itemGoodsPrice;
            @BindView(R.id.layout_click)
            LinearLayout layoutClick;
            @BindView(R.id.iv_activity_pic)
            ImageView ivActivityPic;
            @BindView(R.id.tv_activity_shape)
            TextView tvActivityShape;
            @BindView(R.id.layout_activity_view)
            LinearLayout layoutActivityView;
            @BindView(R.id.tvgoodsNum)
            SuperTextView tvgoodsNum;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * Fetches per-spec cart counts and writes them into matching goods across all outer rows.
         * The loop is rows × goods × results, and rows whose getSps() is null are skipped. It
         * notifies only this adapter, so other rows update only on their next bind.
         */
        public void updataCartNum() {
            HashMap<String, Object> map = new HashMap<>();
            HttpMoths.getIntance().startServerRequest("/user/cart/proSpecNum", map).subscribe(new BaseServer() {
                @Override
                public void onSuccess(String data) {
                    Gson gson = new Gson();
                    ShoppingCartNumModelV3 shoppingCartNumModel = gson.fromJson(data, ShoppingCartNumModelV3.class);
                    // Counts are applied only when the parsed model's code is 200.
                    if (shoppingCartNumModel.getCode() == 200) {
                        for (int m = 0; m < mValues.size(); m++) {
                            if (mValues.get(m).getSps() == null) continue;
                            for (int j = 0; j < mValues.get(m).getSps().size(); j++) {
                                for (int i = 0; i < shoppingCartNumModel.getData().size(); i++) {
                                    // A matching spec id sets that goods bean's cartNum. Goods
                                    // with no entry in the result keep their old count, so their
                                    // badge does not change.
                                    if (mValues.get(m).getSps().get(j).getId() == shoppingCartNumModel.getData().get(i).getProductSpecId()) {
                                        mValues.get(m).getSps().get(j).setCartNum(shoppingCartNumModel.getData().get(i).getCartNum());
                                        // The notify runs once per match, so several matches cause
                                        // several full rebinds of this list.
                                        SubItemAdapter.this.notifyDataSetChanged();
                                    }
                                }
                            }
                        }
                    }
                }

                @Override
                public void onResponse(String data, int code, String message) {

                }

                @Override
                public void onFailed(String data) {
                }

                @Override
                public void onError() {
                }
            });
        }
    }
}
