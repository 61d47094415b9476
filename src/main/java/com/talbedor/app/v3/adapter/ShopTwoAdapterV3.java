/*
 * Binds one cart product row: it fills the image, name, price, spec text, promotion labels and
 * checkbox from a ProductDtosBean, and attaches handlers that change the cart on the server. The
 * quantity field, the minus and plus buttons, the delete view and the checkbox each send a request
 * through HttpMoths and, on status 200, post a CartMessage on the default EventBus. The adapter
 * changes neither the item nor its list, so the shown count and check state only change when the
 * data is reloaded and the row is bound again. The item's type decides which labels and controls
 * the row shows.
 */
package com.talbedor.app.v3.adapter;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.R;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.SystemUtils;
import com.talbedor.app.v3.activity.GoodsDetailsActivityV3;
import com.talbedor.app.v3.bean.model.CardShopModelV3;
import com.talbedor.app.v3.event.CartMessage;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * BaseQuickAdapter reuses row views across positions, so convert sets visibility in both branches
 * of each check instead of only showing views when needed.
 */
public class ShopTwoAdapterV3 extends BaseQuickAdapter<CardShopModelV3.EffectiveCartDtoListBean.ProductDtosBean, BaseViewHolder> {

    /**
     * i is the row layout resource handed to BaseQuickAdapter and data is the list of products
     * shown; ShopTwoAryAdapterV3 creates one of these per group with R.layout.item_twolayout.
     */
    public ShopTwoAdapterV3(int i, List<CardShopModelV3.EffectiveCartDtoListBean.ProductDtosBean> data) {
        super(i, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CardShopModelV3.EffectiveCartDtoListBean.ProductDtosBean item) {
        // A null entry returns before anything is set, so the row keeps whatever the previous bind
        // put in its views.
        if (item == null) {
            return;
        }
        ImageView productImg = helper.getView(R.id.productImg);
        TextView tvPlusNum = helper.getView(R.id.tv_plus_num);//加辅数量
        TextView deleteView = helper.getView(R.id.hide_delete);
        TextView tvExchangeTip = helper.getView(R.id.tv_exchange_tip);// 满xx可选

        RelativeLayout item_click = helper.getView(R.id.item_click);

        LinearLayout allLayout = helper.getView(R.id.allLayout);
        LinearLayout layout_num = helper.getView(R.id.layout_num);

        LinearLayout layout = helper.getView(R.id.layout);
        View lineView = helper.getView(R.id.lineView);

        // The watcher from an earlier bind is removed first, so setting this text sends no request.
        EditText countEdit = helper.getView(R.id.tvCount);
        // The tag key is the field's own id and holds only this watcher; the instanceof check also
        // covers the first bind, when no tag is set yet.
        if (countEdit.getTag(R.id.tvCount) instanceof TextWatcher) {
            countEdit.removeTextChangedListener((TextWatcher) countEdit.getTag(R.id.tvCount));
        }
        helper.setText(R.id.tvCount, "" + item.getCount());

        LinearLayout layoutBg = helper.getView(R.id.layout_bg);

        LinearLayout activityView = helper.getView(R.id.shop_goods_activity_view);


        // Type 1 gets the threshold tip, a tinted background and no divider; every other type
        // hides the tip and gets a white background with the divider shown.
        if (item.getType() == 1) {//换购
            // The tip is 满, then satisfyMoney passed to SystemUtils.getPrice as a String, then 可选.
            tvExchangeTip.setText("满" + SystemUtils.getPrice("" + item.getSatisfyMoney()) + "可选");
            tvExchangeTip.setVisibility(View.VISIBLE);
            layout.setBackground(ContextCompat.getDrawable(mContext, R.color.color_fff2f3));

            lineView.setVisibility(View.GONE);
        } else {
            tvExchangeTip.setVisibility(View.GONE);
            layout.setBackground(ContextCompat.getDrawable(mContext, R.color.white));
            lineView.setVisibility(View.VISIBLE);
        }


        // Types 1 and 3 hide layout_num and show tv_plus_num, and all other types do the reverse;
        // tv_plus_num's text is not set in this method.
        if (item.getType() == 3 || item.getType() == 1) {
            layout_num.setVisibility(View.GONE);
            tvPlusNum.setVisibility(View.VISIBLE);
        } else {
            layout_num.setVisibility(View.VISIBLE);
            tvPlusNum.setVisibility(View.GONE);
        }


        // INVISIBLE rather than GONE keeps the activity block's space when both texts are empty,
        // so rows keep the same height either way.
        if (item.getActivityHint().isEmpty() && item.getActivityTitle().isEmpty()) {
            activityView.setVisibility(View.INVISIBLE);
        } else {
            activityView.setVisibility(View.VISIBLE);
        }


        if (!item.getActivityHint().isEmpty()) {
            helper.setText(R.id.shop_activty_hint, item.getActivityHint());
            helper.getView(R.id.shop_activty_hint).setVisibility(View.VISIBLE);
        } else {
            // These views are hidden here when empty and shown again above when not.
            helper.getView(R.id.shop_activty_hint).setVisibility(View.INVISIBLE);
        }


        if (!item.getActivityTitle().isEmpty()) {
            helper.setText(R.id.shop_activity_title, item.getActivityTitle());
            helper.getView(R.id.shop_activity_title).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.shop_activity_title).setVisibility(View.INVISIBLE);
        }


        ImageView iv_vip_pic = helper.getView(R.id.iv_vip_pic);//会员活动图标
        if (!item.getActivityLogo().isEmpty()) {
            Glide.with(mContext).load(item.getActivityLogo()).into(iv_vip_pic);
            iv_vip_pic.setVisibility(View.VISIBLE);
        } else {
            iv_vip_pic.setVisibility(View.INVISIBLE);
        }

        // This runs after the logo check, so a type 1 row ends with the icon GONE whatever the
        // logo value is.
        if (item.getType() == 1) {
            iv_vip_pic.setVisibility(View.GONE);
        }
        // Tapping the row opens GoodsDetailsActivityV3, passing productSpecId as the "id" extra
        // and the fixed value 6 as "productbrowse".
        allLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int productSpecId = item.getProductSpecId();
                Intent intent = new Intent(mContext, GoodsDetailsActivityV3.class);
                intent.putExtra("id", productSpecId);
                intent.putExtra("productbrowse", 6);
                mContext.startActivity(intent);
            }
        });
        EditText editText = helper.getView(R.id.tvCount);
        // The watcher is kept in a tag so the next bind can remove it. Typing text that is not a
        // number makes parseInt throw.
        TextWatcher countWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Empty text sends nothing, so clearing the field before typing does not reach the
                // server. Each other change sends its own request, so typing 12 into an empty
                // field sends count 1 and then count 12.
                if (!TextUtils.isEmpty(s.toString())) {
                    int productCount = Integer.parseInt(s.toString());
                    HashMap<String, Object> params = new HashMap<>();
                    // The typed number goes to the server as the new total count for this cart
                    // entry, which is identified by item.getId().
                    params.put("cartId", item.getId());
                    params.put("count", productCount);
                    HttpMoths.getIntance().startServerRequest("/user/cart/count/minus", params)
                            .subscribe(new BaseServer() {
                                @Override
                                public void onError() {

                                }

                                @Override
                                public void onFailed(String msg) {

                                }

                                @Override
                                public void onResponse(String body, int status, String message) {
                                    // 200 and 600 both post a CartMessage so the cart reloads; 500
                                    // only shows the server's message text.
                                    if (status == 200) {
                                        EventBus.getDefault().post(new CartMessage());
                                    } else if (status == 600) {
                                        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                                        EventBus.getDefault().post(new CartMessage());
                                    } else if (status == 500) {
                                        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onSuccess(String obj) {

                                }
                            });
                }
            }
        };
        // The watcher is attached only after the count text is set, so binding itself sends no
        // request. It captures this bind's item, which is why the old one has to come off before a
        // rebind.
        editText.addTextChangedListener(countWatcher);
        editText.setTag(R.id.tvCount, countWatcher);

        ImageView iv_reduce = helper.getView(R.id.countReduction);//数量减
        iv_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the current count minus one as the new count, so count 3 sends 2.
                // item.getCount() is the value from the last load, so taps made before a reload
                // each send that same 2.
                int productCount = item.getCount();
                HashMap<String, Object> params = new HashMap<>();
                params.put("cartId", item.getId());
                params.put("count", productCount - 1);
                HttpMoths.getIntance().startServerRequest("/user/cart/count/minus", params)
                        .subscribe(new BaseServer() {
                            @Override
                            public void onError() {

                            }

                            @Override
                            public void onFailed(String msg) {

                            }

                            @Override
                            public void onResponse(String body, int status, String message) {
                                // Here only 200 reloads the cart and 500 shows the server message;
                                // 600 and any other status do nothing.
                                if (status == 200) {
                                    EventBus.getDefault().post(new CartMessage());
                                } else if (status == 500) {
                                    Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onSuccess(String obj) {

                            }
                        });
            }
        });
        ImageView iv_add = helper.getView(R.id.countAdd);//数量加
        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the current count plus one as the new count through the same request path
                // as the minus button, so count 3 sends 4.
                int productCount = item.getCount();
                HashMap<String, Object> params = new HashMap<>();
                params.put("cartId", item.getId());
                params.put("count", productCount + 1);
                HttpMoths.getIntance().startServerRequest("/user/cart/count/minus", params)
                        .subscribe(new BaseServer() {
                            @Override
                            public void onError() {

                            }

                            @Override
                            public void onFailed(String msg) {

                            }

                            @Override
                            public void onResponse(String body, int status, String message) {
                                // Unlike the quantity field, 600 here only shows the message and
                                // posts no CartMessage, so the cart is not reloaded.
                                if (status == 200) {
                                    EventBus.getDefault().post(new CartMessage());
                                } else if (status == 600) {
                                    Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                                } else if (status == 500) {
                                    Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onSuccess(String obj) {

                            }
                        });
            }
        });

        // Sends this single entry's id as cartIds. The adapter removes nothing itself, so the row
        // stays until the data is reloaded after the CartMessage.
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("cartIds", item.getId());
                HttpMoths.getIntance().startServerRequest("/user/cart/delete", params)
                        .subscribe(new BaseServer() {
                            @Override
                            public void onError() {

                            }

                            @Override
                            public void onFailed(String msg) {

                            }

                            @Override
                            public void onResponse(String body, int status, String message) {
                                if (status == 200) {
                                    EventBus.getDefault().post(new CartMessage());
                                }
                            }

                            @Override
                            public void onSuccess(String obj) {

                            }
                        });
            }
        });

        // Glide loads the picture URL into productImg asynchronously, replacing the image a
        // recycled row showed before.
        Glide.with(mContext)
                .load(item.getPicUrl())
                .into(productImg);

        helper.setText(R.id.productName, item.getProductName());

        TextView specificationTv = helper.getView(R.id.specificationTv);

        // If both spec and attributes are empty the row is hidden; otherwise it shows spec
        // followed by attributes. The else branch sets the views back to visible.
        if (TextUtils.isEmpty(item.getAttributes()) && TextUtils.isEmpty(item.getSpecValue())) {
            layoutBg.setVisibility(View.INVISIBLE);
            specificationTv.setVisibility(View.GONE);
        } else {
            layoutBg.setVisibility(View.VISIBLE);
            specificationTv.setVisibility(View.VISIBLE);
            // Spec and attributes are joined with no separator, so spec "500g" and attributes
            // "Spicy" show as "500gSpicy".
            helper.setText(R.id.specificationTv, item.getSpecValue() + item.getAttributes());
        }

        ProgressBar progressBar = helper.getView(R.id.progress);
        TextView tv_progress = helper.getView(R.id.tv_progress);
        CheckBox shopCheckBox = helper.getView(R.id.shopCheckBox_two);
        // The checkbox is made visible on every bind first, because the type 1 branch below hides
        // it and a recycled row would otherwise stay hidden.
        shopCheckBox.setVisibility(View.VISIBLE);
        // Type 4 shows the 赠品 label, the progress bar with item.getProgress(), and the remaining
        // text, so a residueQuantity of 5 gives 仅剩5份.
        if (item.getType() == 4) {
            helper.setText(R.id.tv_special_price, "赠品");
            progressBar.setProgress(item.getProgress());
            tv_progress.setText("仅剩" + item.getResidueQuantity() + "份");
            progressBar.setVisibility(View.VISIBLE);
            tv_progress.setVisibility(View.VISIBLE);
            helper.getView(R.id.tvExchange).setVisibility(View.GONE);
            helper.getView(R.id.tv_special_price).setVisibility(View.VISIBLE);
        } else if (item.getType() == 1) {//换购
            // Type 1 shows 换购 and tvExchange and makes the checkbox INVISIBLE, which keeps its
            // space so the row lines up with rows that can be checked.
            helper.setText(R.id.tv_special_price, "换购");
            progressBar.setVisibility(View.GONE);
            tv_progress.setVisibility(View.GONE);
            helper.getView(R.id.tv_special_price).setVisibility(View.VISIBLE);
            helper.getView(R.id.tvExchange).setVisibility(View.VISIBLE);
            shopCheckBox.setVisibility(View.INVISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
            tv_progress.setVisibility(View.GONE);
            helper.getView(R.id.tvExchange).setVisibility(View.GONE);
            // For all types other than 1 and 4, the label appears only when applicationType is
            // "1", and its text is then 特价.
            if (item.getApplicationType().equals("1")) {
                helper.setText(R.id.tv_special_price, "特价");
                helper.getView(R.id.tv_special_price).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tv_special_price).setVisibility(View.GONE);
            }
        }
        // The price is shown as the plain number string and is not passed through
        // SystemUtils.getPrice the way the exchange threshold is.
        helper.setText(R.id.productPrice, "" + item.getPrice());
        //设置商品的选中状态
        if (item.getCheckedDo() == 1) {//1 选中  0 未选中
            shopCheckBox.setChecked(true);
        } else {
            shopCheckBox.setChecked(false);
        }

        //点击CheckBox状态监听
        shopCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click sends only the cart id and not the state the box has just toggled to. On
                // 200 a CartMessage is posted, and the next bind sets the box from getCheckedDo
                // again.
                HashMap<String, Object> params = new HashMap<>();
                params.put("cartId", item.getId());
                HttpMoths.getIntance().startServerRequest("/user/cart/selected", params)
                        .subscribe(new BaseServer() {
                            @Override
                            public void onError() {

                            }

                            @Override
                            public void onFailed(String msg) {

                            }

                            @Override
                            public void onResponse(String body, int status, String message) {
                                if (status == 200) {
                                    EventBus.getDefault().post(new CartMessage());
                                }
                            }

                            @Override
                            public void onSuccess(String obj) {

                            }
                        });
            }
        });
    }

}
