/*
 * Runs the refund request screen for one order, whose id comes from the "orderId" intent extra.
 * loadData fetches the shop name, fees, refund reasons and refundable products, and fills the same
 * products list the adapter displays. A reason must be chosen before any product can be ticked.
 * Each tick or select-all change is sent to order/refund/detail, which either returns the
 * refundable amount or refuses, and a refusal rolls the selection back. The shared state is each
 * product's selected flag, the checkNum counter and strrefund/flagRefund. Submitting posts the
 * selection to order/refundNew/ask and finishes the screen.
 */
package com.talbedor.app.order;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dou361.dialogui.DialogUIUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talbedor.app.R;
import com.talbedor.app.adapter.OrderRefundProAdapter;
import com.talbedor.app.adapter.RefundReasonAdapter;
import com.talbedor.app.base.BaseActivity;
import com.talbedor.app.fitsystemwindow.ButtomDialogView;
import com.talbedor.app.fitsystemwindow.MyScrollEditText;
import com.talbedor.app.model.DataMsgResponse;
import com.talbedor.app.model.RefundDetailModel;
import com.talbedor.app.model.RefundInfoModel;
import com.talbedor.app.utils.DataInfo;
import com.talbedor.app.utils.NetUtil;
import com.talbedor.app.utils.ToastShowImg;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 新申请退款
 */
public class OrderNewRefundActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Holds the loading dialog most recently shown; each request overwrites it, and its callback
     * dismisses whatever it refers to when the response arrives.
     */
    private Dialog dialog;

    private TextView tvreason, tvshopname, tvFee, tvSumPrice;

    private RecyclerView prorecycview;
    private TextView tvProSumPrice;
    /**
     * Same list instance is handed to the adapter in initRefresh, so it is filled in place with
     * addAll rather than reassigned; each bean's selected flag decides which ids get sent.
     */
    private List<RefundInfoModel.ProductsBean> products;

    private TextView tvSumbit;


    /**
     * Replaced wholesale by loadData; the reason dialog builds a fresh adapter from it every time
     * it opens.
     */
    private List<RefundInfoModel.RefundReasonsBean> refundReasons;

    private OrderRefundProAdapter refundAdapter;

    private MyScrollEditText editrefunds;
    private EditText txtRefunds;


    /**
     * Reason text picked in the reason dialog; while it is empty, every selection handler reverts
     * the tick and refuses to act. flagRefund is sent alongside it as "flag".
     */
    public String strrefund = "";
    public boolean flagRefund = false;

    public LinearLayout laychild;

    private CheckBox checkAllPro;

    /**
     * Count of selected products, kept in step with the flags by hand; compared with
     * products.size() to choose type "1" (all) or "2" (partial), e.g. 2 of 3 ticked gives "2".
     */
    private int checkNum = 0;
    private TextView tvTip;//提示信息

    private String orderId;

    private TextView tvPacketFee;


    @Override
    public void initLayout() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lay_refunds);
        setBaseTitle("申请退款", (TextView) findViewById(R.id.titleTv),
                (LinearLayout) findViewById(R.id.layTitle), (ImageView) findViewById(R.id.ivBack));

        // initView also creates the adapter via initRefresh, so it must run before loadData
        // touches refundAdapter; orderId must be read before loadData posts it.
        initView();

        orderId = getIntent().getStringExtra("orderId");

        loadData();
    }

    public void initView() {
        products = new ArrayList<>();
        refundReasons = new ArrayList<>();

        tvreason = findViewById(R.id.tvreason);
        laychild = findViewById(R.id.laychild);

        tvshopname = findViewById(R.id.tvshopname);
        tvFee = findViewById(R.id.tvFee);


        prorecycview = findViewById(R.id.prorecycview);


        tvProSumPrice = findViewById(R.id.tvProSumPrice);
        tvSumPrice = findViewById(R.id.tvSumPrice);

        checkAllPro = findViewById(R.id.checkAllPro);

        tvSumbit = findViewById(R.id.tvSumbit);

        editrefunds = findViewById(R.id.editrefunds);

        // The note field sits inside the custom scroll view and is looked up through it; its text
        // is sent as "ps".
        txtRefunds = (EditText) editrefunds.findViewById(R.id.content);
        tvTip = findViewById(R.id.tvTip);
        tvPacketFee = findViewById(R.id.tvPacketFee);


        tvreason.setOnClickListener(this);
        tvSumbit.setOnClickListener(this);


        initRefresh();
        checkAllPro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvTip.setText("");
                tvTip.setVisibility(View.GONE);
                CheckBox checkBox = (CheckBox) view;

                try {

                    // The click has already flipped the box, so with no reason chosen the state is
                    // flipped back to undo it.
                    if (TextUtils.isEmpty(strrefund)) {
                        ToastShowImg.showText(OrderNewRefundActivity.this, "请选择退款原因");
                        checkBox.setChecked(!checkBox.isChecked());
                        return;
                    }

                    if (checkBox.isChecked()) {

                        for (RefundInfoModel.ProductsBean promodel : products) {
                            promodel.setSelected(true);
                        }
                        checkNum = products.size();

                    } else {
                        for (RefundInfoModel.ProductsBean promodel : products) {
                            promodel.setSelected(false);
                        }
                        checkNum = 0;
                    }
                    // Called for both directions; on uncheck every flag is false, so checkAll
                    // finds no ids and zeroes the totals locally without a request.
                    checkAll(checkBox.isChecked());


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });


    }

    /**
     * Wires the product list; the adapter's check callback is the path for single-product
     * selection changes.
     */
    public void initRefresh() {


        prorecycview.setItemAnimator(new DefaultItemAnimator());
        prorecycview.setLayoutManager(new LinearLayoutManager(this));
        refundAdapter = new OrderRefundProAdapter(products, this);
        prorecycview.setAdapter(refundAdapter);

        refundAdapter.setOnCheckClickListener(new OrderRefundProAdapter.OnCheckClickListener() {
            @Override
            public void onCheckedClick(View View, int position, String id, int num) {
                tvTip.setText("");
                tvTip.setVisibility(View.GONE);
                CheckBox checkBox = (CheckBox) View;
                boolean chboxState = checkBox.isChecked();
                // Same guard as the select-all box: with no reason chosen the user's tick is
                // undone and nothing else changes.
                if (TextUtils.isEmpty(strrefund)) {
                    ToastShowImg.showText(OrderNewRefundActivity.this, "请选择退款原因");
                    checkBox.setChecked(!chboxState);
                    return;
                }

                // The flag and counter are changed before the server is asked, and updateMoney
                // reverses both if the server refuses.
                if (chboxState) {
                    checkNum += 1;
                    products.get(position).setSelected(true);

                } else {
                    checkNum -= 1;
                    products.get(position).setSelected(false);
                }

                updateMoney(checkBox, chboxState, position);


            }
        });

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tvSumbit://申请退款

                // Product selection is checked before the reason, so with neither set the user
                // sees the product message first.
                boolean checkFlag = false;
                for (RefundInfoModel.ProductsBean proModel : products) {
                    if (proModel.isSelected()) {
                        checkFlag = true;
                        break;
                    }
                }

                if (!checkFlag) {
                    ToastShowImg.showText(OrderNewRefundActivity.this, "请选择要退款的商品");
                    return;
                }


                if (TextUtils.isEmpty(strrefund)) {
                    ToastShowImg.showText(OrderNewRefundActivity.this, "请选择退款原因");
                    return;
                }

                doRefunds();

                break;
            case R.id.tvreason://退款原因

                tvTip.setText("");
                tvTip.setVisibility(View.GONE);
                // The reason sheet is rebuilt from refundReasons on every click, so it always
                // reflects the latest loaded list.
                View refundView = View.inflate(OrderNewRefundActivity.this, R.layout.layout_refund_reason, null);
                ListView lvreason = refundView.findViewById(R.id.reasonlist);
                RefundReasonAdapter reasonAdapter = new RefundReasonAdapter(OrderNewRefundActivity.this, refundReasons);
                lvreason.setAdapter(reasonAdapter);
                reasonAdapter.setOnLayClickListenter(new RefundReasonAdapter.onLayClickListenter() {
                    @Override
                    public void onClick(String str, boolean flagBool) {
                        strrefund = str;
                        flagRefund = flagBool;

                    }
                });

                TextView btnreasonSave = refundView.findViewById(R.id.butrefundSave);
                // Local dialog shadows the loading-dialog field, so dismissing it here never
                // touches the loading dialog.
                Dialog dialog = new ButtomDialogView(OrderNewRefundActivity.this, refundView, true, false);
                dialog.show();
                btnreasonSave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tvreason.setText(strrefund);
                        // Selection and totals are cleared after a reason is saved, since the
                        // amount returned by the server is computed with the current reason.
                        doInitPage();
                        dialog.dismiss();
                    }
                });
                refundView.findViewById(R.id.tvcanel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });


                break;

        }
    }


    /**
     * Posts the order id; on code 200 fills the header and product list, on any other code shows
     * the server message and closes. A network error also closes the screen.
     */
    public void loadData() {

        dialog = DialogUIUtils.showLoading(this, "", false, true, false, false).show();

        HashMap<String, String> map = new HashMap<>();
        map.put("id", orderId);

        NetUtil.post(OrderNewRefundActivity.this, DataInfo.URL + "order/refundProductInfo", map, new NetUtil.CallBack() {
            @Override
            public void success(String s) {
                super.success(s);
                try {
                    Gson gson = new Gson();
                    Type stringStringMap = new TypeToken<DataMsgResponse<RefundInfoModel>>() {
                    }.getType();
                    DataMsgResponse<RefundInfoModel> dataMsgResponse = gson.fromJson(s, stringStringMap);
                    if (dataMsgResponse == null) return;
                    if (dataMsgResponse.code == 200) {
                        RefundInfoModel data = dataMsgResponse.data;

                        //商家名称
                        tvshopname.setText(data.getShopName() + "");
                        // Fees are shown raw from the model with a ¥ prefix, with no formatting
                        // applied.
                        tvFee.setText("¥" + data.getFee());
                        tvPacketFee.setText("¥" + data.getPackFee());

                        refundReasons = data.getRefundReasons();
                        // Appended to the existing list so the adapter, which holds this instance,
                        // sees the rows after notifyDataSetChanged.
                        products.addAll(data.getProducts());
                        refundAdapter.notifyDataSetChanged();


                    } else {
                        Toast.makeText(OrderNewRefundActivity.this, dataMsgResponse.msg + "", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                DialogUIUtils.dismiss(dialog);
            }

            @Override
            public void error(String msg) {
                super.error(msg);
                DialogUIUtils.dismiss(dialog);
                finish();
                Toast.makeText(OrderNewRefundActivity.this, "服务器请求失败，请稍后重试！", Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Type follows the select-all box, not checkNum. Ids of selected products are comma-joined,
     * e.g. ids 11 and 15 give "11,15".
     */
    public void doRefunds() {

        dialog = DialogUIUtils.showLoading(this, "", false, true, false, false).show();

        HashMap<String, String> map = new HashMap<>();
        map.put("id", orderId);
        if (checkAllPro.isChecked()) {
            map.put("type", "1");
        } else {
            map.put("type", "2");
        }

        String proIds = "";
        for (RefundInfoModel.ProductsBean promodel : products) {
            if (promodel.isSelected()) {
                if (TextUtils.isEmpty(proIds)) {
                    proIds += promodel.getProductId();
                } else {
                    proIds += "," + promodel.getProductId();
                }
            }
        }
        map.put("productIds", proIds);
        // Concatenating with "" turns the Editable and the boolean into plain strings for the form
        // map.
        map.put("ps", txtRefunds.getText() + "");
        map.put("reason", strrefund + "");
        map.put("flag", flagRefund + "");

        NetUtil.post(OrderNewRefundActivity.this, DataInfo.URL + "order/refundNew/ask", map, new NetUtil.CallBack() {
            @Override
            public void success(String s) {
                super.success(s);
                try {
                    Gson gson = new Gson();
                    Type stringStringMap = new TypeToken<DataMsgResponse<RefundInfoModel>>() {
                    }.getType();
                    DataMsgResponse<RefundInfoModel> dataMsgResponse = gson.fromJson(s, stringStringMap);
                    if (dataMsgResponse == null) return;
                    if (dataMsgResponse.code == 200) {


                        ToastShowImg.showText(OrderNewRefundActivity.this, "退款成功");
                        // Other screens subscribed on the default EventBus learn that a refund was
                        // submitted.
                        EventBus.getDefault().post(new RefundEvent(true));

                        Intent intent = new Intent();
                        // Returns result code 0 with an empty intent to the caller.
                        setResult(0, intent);
                        finish();


                    } else {
                        // On a non-200 reply the screen stays open with the selection intact so
                        // the user can retry.
                        Toast.makeText(OrderNewRefundActivity.this, dataMsgResponse.msg + "", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                DialogUIUtils.dismiss(dialog);
            }

            @Override
            public void error(String msg) {
                super.error(msg);
                DialogUIUtils.dismiss(dialog);

                Toast.makeText(OrderNewRefundActivity.this, "服务器请求失败，请稍后重试！", Toast.LENGTH_SHORT).show();

            }
        });
    }


    /**
     * Asks the server what the current selection would refund after one product at position was
     * toggled locally. chboxState is the new state of that box, used to undo the toggle if the
     * server refuses or replies with a non-200 code.
     */
    private void updateMoney(CheckBox checkBox, boolean chboxState, int position) {

        dialog = DialogUIUtils.showLoading(this, "", false, true, false, false).show();

        HashMap<String, String> map = new HashMap<>();
        map.put("id", orderId);

        // checkNum already includes the local toggle, so ticking the last unticked product of 3
        // gives 3 == 3 and type "1".
        if (products.size() == checkNum) {
            map.put("type", "1");
        } else {
            map.put("type", "2");
        }


        String proIds = "";
        for (RefundInfoModel.ProductsBean promodel : products) {
            if (promodel.isSelected()) {
                if (TextUtils.isEmpty(proIds)) {
                    proIds += promodel.getProductId();
                } else {
                    proIds += "," + promodel.getProductId();
                }
            }
        }


        // Nothing left selected: totals are set to 0 locally and the just-shown loading dialog is
        // dismissed without a request.
        if (TextUtils.isEmpty(proIds)) {
            tvProSumPrice.setText("¥" + 0);
            tvSumPrice.setText("¥" + 0);
            DialogUIUtils.dismiss(dialog);
            return;
        }

        map.put("productIds", proIds);
        map.put("ps", txtRefunds.getText() + "");
        map.put("reason", strrefund + "");
        map.put("flag", flagRefund + "");

        // Captured now so the callback can revert this exact product's flag.
        RefundInfoModel.ProductsBean promodel = products.get(position);
        NetUtil.post(OrderNewRefundActivity.this, DataInfo.URL + "order/refund/detail", map, new NetUtil.CallBack() {
            @Override
            public void success(String s) {
                super.success(s);
                try {
                    Gson gson = new Gson();
                    Type stringStringMap = new TypeToken<DataMsgResponse<RefundDetailModel>>() {
                    }.getType();
                    DataMsgResponse<RefundDetailModel> dataMsgResponse = gson.fromJson(s, stringStringMap);
                    if (dataMsgResponse == null) return;
                    if (dataMsgResponse.code == 200) {


                        RefundDetailModel data = dataMsgResponse.data;

                        // flag_refund true means the selection is accepted and real_return_money
                        // is the amount to show in both totals.
                        if (data.flag_refund) {
                            tvProSumPrice.setText("¥" + data.real_return_money);
                            tvSumPrice.setText("¥" + data.real_return_money);
                            refundAdapter.notifyItemChanged(position);
                            //全选
                            if (products.size() == checkNum) {
                                checkAllPro.setChecked(true);
                            } else {
                                checkAllPro.setChecked(false);
                            }

                        } else {
                            //取消选中
                            if (chboxState) {
                                promodel.setSelected(false);
                                checkNum -= 1;
                            } else {
                                promodel.setSelected(true);
                                checkNum += 1;
                            }
                            checkBox.setChecked(!chboxState);

                        }


                        // A non-empty tip is shown whether or not the selection was accepted.
                        if (!TextUtils.isEmpty(data.tip)) {
                            tvTip.setText(data.tip + "");
                            tvTip.setVisibility(View.VISIBLE);
                        }


                    } else {

                        //取消选中
                        if (chboxState) {
                            promodel.setSelected(false);
                            checkNum -= 1;
                        } else {
                            promodel.setSelected(true);
                            checkNum += 1;
                        }
                        checkBox.setChecked(!chboxState);

                        ToastShowImg.showText(OrderNewRefundActivity.this, dataMsgResponse.msg + "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastShowImg.showText(OrderNewRefundActivity.this, "数据格式错误！");
                    // A parse failure or a network error clears every selection and total instead
                    // of trying to revert a single product.
                    doInitPage();
                }
                DialogUIUtils.dismiss(dialog);
            }

            @Override
            public void error(String msg) {
                super.error(msg);
                DialogUIUtils.dismiss(dialog);
                ToastShowImg.showText(OrderNewRefundActivity.this, "服务器请求失败，请稍后重试！");
                doInitPage();
            }

        });


    }


    /**
     * Sends the whole current selection with type always "1"; the caller has already set every
     * flag and checkNum before this runs.
     */
    private void checkAll(boolean selectFlag) {

        dialog = DialogUIUtils.showLoading(this, "", false, true, false, false).show();

        HashMap<String, String> map = new HashMap<>();
        map.put("id", orderId);
        map.put("type", "1");

        String proIds = "";
        for (RefundInfoModel.ProductsBean promodel : products) {
            if (promodel.isSelected()) {
                if (TextUtils.isEmpty(proIds)) {
                    proIds += promodel.getProductId();
                } else {
                    proIds += "," + promodel.getProductId();
                }
            }
        }

        // Reached when select-all was unticked: totals go to 0 and the list is redrawn without a
        // request.
        if (TextUtils.isEmpty(proIds)) {
            tvProSumPrice.setText("¥" + 0);
            tvSumPrice.setText("¥" + 0);
            refundAdapter.notifyDataSetChanged();
            DialogUIUtils.dismiss(dialog);
            return;
        }

        map.put("productIds", proIds);
        map.put("ps", txtRefunds.getText() + "");
        map.put("reason", strrefund + "");
        map.put("flag", flagRefund + "");

        NetUtil.post(OrderNewRefundActivity.this, DataInfo.URL + "order/refund/detail", map, new NetUtil.CallBack() {
            @Override
            public void success(String s) {
                super.success(s);
                try {
                    Gson gson = new Gson();
                    Type stringStringMap = new TypeToken<DataMsgResponse<RefundDetailModel>>() {
                    }.getType();
                    DataMsgResponse<RefundDetailModel> dataMsgResponse = gson.fromJson(s, stringStringMap);
                    if (dataMsgResponse == null) return;
                    if (dataMsgResponse.code == 200) {


                        RefundDetailModel data = dataMsgResponse.data;

                        if (data.flag_refund) {
                            tvProSumPrice.setText("¥" + data.real_return_money);
                            tvSumPrice.setText("¥" + data.real_return_money);
                        } else {
                            //全选不选
                            for (RefundInfoModel.ProductsBean promodel : products) {
                                promodel.setSelected(false);
                            }
                            checkNum = 0;

                        }
                        refundAdapter.notifyDataSetChanged();

                        if (!TextUtils.isEmpty(data.tip)) {
                            tvTip.setText(data.tip + "");
                            tvTip.setVisibility(View.VISIBLE);
                        }


                    } else {
                        // A non-200 reply resets the whole page, then shows the server message.
                        doInitPage();
                        ToastShowImg.showText(OrderNewRefundActivity.this, dataMsgResponse.msg + "");

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastShowImg.showText(OrderNewRefundActivity.this, "数据格式错误！");
                    doInitPage();
                }
                DialogUIUtils.dismiss(dialog);
            }

            @Override
            public void error(String msg) {
                super.error(msg);
                DialogUIUtils.dismiss(dialog);
                ToastShowImg.showText(OrderNewRefundActivity.this, "服务器请求失败，请稍后重试！");
                doInitPage();
            }

        });


    }

    /**
     * Returns the selection to its initial state: no product flagged, checkNum 0, select-all
     * unticked, totals ¥0 and tip hidden. Used after a reason is saved and after failed amount
     * requests.
     */
    private void doInitPage() {

        checkNum = 0;
        for (RefundInfoModel.ProductsBean proModel : products) {
            proModel.setSelected(false);
        }
        refundAdapter.notifyDataSetChanged();
        checkAllPro.setChecked(false);
        tvProSumPrice.setText("¥" + 0);
        tvSumPrice.setText("¥" + 0);
        tvTip.setText("");
        tvTip.setVisibility(View.GONE);


    }


}
