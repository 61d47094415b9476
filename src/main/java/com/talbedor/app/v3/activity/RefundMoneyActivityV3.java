/*
 * Runs the refund request screen for one order. On start it loads the order's refund info and
 * fills in the fee labels, the bean deduction row, the product list and the reason dialog. After
 * that, each selection change in the list or in the select-all checkbox posts the chosen products
 * again for a price quote. calcRefundPrice writes the shared state proList and totalRefund, and
 * refundAction reads it later, so a refund can only be submitted after at least one selection
 * change. Reasons confirmed in the bottom dialog land in refundReasons, which refundAction
 * requires to be non-empty before it posts the submission and closes the screen on code 200.
 */
package com.talbedor.app.v3.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.Toolbar;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.talbedor.app.R;
import com.talbedor.app.model.DataReturnModel;
import com.talbedor.app.network.BaseServer;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.utils.StatusBarUtil;
import com.talbedor.app.v3.adapter.RefundMoneyAdapterV3;
import com.talbedor.app.v3.bean.model.RefundMoneyDetails;
import com.talbedor.app.v3.bean.model.RefundMoneyNew;

import fj.edittextcount.lib.FJEditTextCount;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RefundMoneyActivityV3 extends BaseV3Activity {
    @BindView(R.id.toolbar_back)
    LinearLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.select_reason)
    LinearLayout selectReason;
    @BindView(R.id.note_content)
    FJEditTextCount noteContent;
    @BindView(R.id.shop_logo)
    ImageView shopLogo;
    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.shop_recycler_view)
    RecyclerView shopRecyclerView;
    @BindView(R.id.txt_distribution)
    TextView txtDistribution;
    @BindView(R.id.txt_distributionMoney)
    TextView txtDistributionMoney;
    @BindView(R.id.txt_pack)
    TextView txtPack;
    @BindView(R.id.txt_packMoney)
    TextView txtPackMoney;
    /**
     * Select-all toggle. calcRefundPrice also sets it from whether every refundable product is
     * selected, so it stays in step with taps on single rows.
     */
    @BindView(R.id.checkbox_change)
    CheckBox checkboxChange;
    @BindView(R.id.refund_Money)
    TextView refundMoney;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.refund_reasons)
    TextView refundReasons;
    /**
     * Read from the orderId intent extra, 0 when absent, and sent with every request.
     */
    private int orderId;
    /**
     * Backing list of the reason dialog's adapter. It is rebuilt in place on each successful info
     * load and read again by refundAction when it builds the reason string.
     */
    private List<ReasonItem> reasonItemList;
    /**
     * Bottom reason picker, built once in onCreate; its content view is wired later, in the
     * info-load callback.
     */
    private MaterialDialog dialog;
    @BindView(R.id.green_beans_num)
    TextView greenBeansNum;
    @BindView(R.id.use_Green_beans)
    TextView useGreenBeans;
    @BindView(R.id.layout_Green_beans)
    ConstraintLayout layoutGreenBeans;
    @BindView(R.id.green_beans)
    TextView greenBeans;
    @BindView(R.id.green_beans_nums)
    TextView greenBeansNums;
    /**
     * Stays -1 until calcRefundPrice first runs; in that state proList is still null, so
     * refundAction's product check stops any submission.
     */
    private int totalRefund = -1; //区分全部退款1,还是部分退款0 ,使用最后一次的点击状态

    /**
     * Products chosen for refund, rebuilt in place by calcRefundPrice; the same list object goes
     * into both the price-quote and the submit params. It is null until the first selection
     * change.
     */
    List<RefrendPro> proList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_money_v3);
        ButterKnife.bind(this);
        StatusBarUtil.darkMode(this);
        StatusBarUtil.setPaddingSmart(this, toolbar);
        orderId = getIntent().getIntExtra("orderId", 0);
        reasonItemList = new ArrayList<>();
        // Needs the views bound above; it sets the first caption from the checkbox's state in the
        // layout.
        updateCheckBox();
        // The success callback uses reasonItemList and dialog.getView(), so both fields must be
        // set by the time the response is handled; dialog is assigned just below.
        ininData();
        dialog = new MaterialDialog.Builder(this)
                .customView(R.layout.dialog_refund_reason_layout, false)
                .build();
        Window window = dialog.getWindow();
        // The transparent window background lets the custom layout's own background show instead
        // of the default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;  //设置dialog的宽度，
        dialog.getWindow().setGravity(Gravity.BOTTOM);  //设置dialog在底部
        // The width change made on wl only takes effect once the attributes are written back here.
        window.setAttributes(wl);
    }

    /**
     * Relabels the checkbox from its current checked state, 取消 when checked and 全选 otherwise;
     * callers run it after every setChecked so the label matches.
     */
    private void updateCheckBox() {
        if (checkboxChange.isChecked()) {
            checkboxChange.setText("取消");
        } else {
            checkboxChange.setText("全选");
        }
    }

    /*计算需要减去的价格*/
    private void calcRefundPrice(List<RefundMoneyDetails.RefundProductDtoListBean> orderProductDtoList) {
        // Builds the quote params from the current selection flags and posts them. The response
        // only updates labels, so proList and totalRefund keep the values computed here even if
        // the request fails.
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);

        // The list is reused rather than replaced, so params maps from earlier requests hold this
        // same list object.
        if (proList == null) {
            proList = new ArrayList<>();
        } else {
            proList.clear();
        }
        // Starts by assuming a full refund, then drops to 0 on the first refundable product left
        // unselected; rows with canRefund 0 are skipped, so they neither join proList nor block a
        // full refund. Example: A and B refundable and selected, C not refundable, gives proList
        // [A, B] and totalRefund 1; deselecting B gives [A] and 0. With no refundable rows at all
        // the result is an empty list with totalRefund 1.
        totalRefund = 1;
        for (RefundMoneyDetails.RefundProductDtoListBean beanA : orderProductDtoList) {
            if (beanA.getCanRefund() != 0) { //不能退的商品不必设置realRefundNum
                if (beanA.isSelected()) {
                    // Each selected line asks for its whole canRefundNum; no partial quantity per
                    // line is offered.
                    proList.add(new RefrendPro(beanA.getCanRefundNum(), beanA.getOrderProductId()));
                } else {
                    totalRefund = 0;
                }
            }
        }
        params.put("pros", proList);
        params.put("totalRefund", totalRefund);
        // Mirrors the computed state onto the select-all box, so selecting every refundable row
        // one by one checks it and deselecting any one unchecks it.
        if (totalRefund == 1) {
            checkboxChange.setChecked(true);
        } else {
            checkboxChange.setChecked(false);
        }
        updateCheckBox();
        Log.d("============", new Gson().toJson(params));
        HttpMoths.getIntance().startServerRequest("/user/order-combine/user/refund/price/new", params)
                .subscribe(new BaseServer() {
                    @Override
                    public void onResponse(String response, int code, String msg) {

                    }

                    @Override
                    public void onSuccess(String response) {
                        // The body is parsed here without regard to the onResponse code; a non-200
                        // code in the body shows a toast and leaves the previous price text.
                        DataReturnModel<RefundMoneyNew> dataReturnModel = JSON.parseObject(response, new TypeReference<DataReturnModel<RefundMoneyNew>>() {
                        });
                        RefundMoneyNew bean = dataReturnModel.data;
                        if (dataReturnModel.getCode() == 200) {
                            if (bean != null) {
                                // The refunded bean count row shows only for a positive value, so
                                // a later quote of 0 hides a row that an earlier quote showed.
                                if (bean.getRefundBean() > 0) {
                                    greenBeansNums.setText("" + bean.getRefundBean());
                                    greenBeans.setVisibility(View.VISIBLE);
                                    greenBeansNums.setVisibility(View.VISIBLE);
                                } else {
                                    greenBeans.setVisibility(View.GONE);
                                    greenBeansNums.setVisibility(View.GONE);
                                }
                                refundMoney.setText("" + bean.getRefundMoney());
                            }
                        } else {
                            Toast.makeText(RefundMoneyActivityV3.this, "获取价格失败！", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError() {

                    }

                    @Override
                    public void onFailed(String error) {

                    }
                });

    }

    /**
     * Loads the refund info for orderId and wires the whole screen from it: the fee labels, the
     * deduction row, the product adapter with its row and select-all handlers, and the reason
     * dialog. A non-200 code toasts the message from the body; a 200 code with null data leaves
     * the screen unfilled and silent.
     */
    private void ininData() {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        HttpMoths.getIntance().startServerRequest("/user/order-combine/user/refund/info", params)
                .subscribe(new BaseServer() {
                    @Override
                    public void onResponse(String response, int code, String msg) {

                    }

                    @Override
                    public void onSuccess(String response) {
                        DataReturnModel<RefundMoneyDetails> dataReturnModel = JSON.parseObject(response, new TypeReference<DataReturnModel<RefundMoneyDetails>>() {
                        });
                        if (dataReturnModel.getCode() == 200) {
                            RefundMoneyDetails bean = dataReturnModel.data;
                            if (bean != null) {
                                // The fees are shown only when the response carries data.
                                txtDistributionMoney.setText("¥" + bean.getDeliveryAmount());
                                txtPackMoney.setText("¥" + bean.getPackFee());
                                if (bean.getSmallGreenBeans() > 0) {
                                    layoutGreenBeans.setVisibility(View.VISIBLE);
                                    greenBeansNum.setText("使用" + bean.getSmallGreenBeans() + "个小青豆抵扣");
                                    useGreenBeans.setText("-￥" + bean.getDeductionMoney());
                                } else {
                                    layoutGreenBeans.setVisibility(View.GONE);
                                }
                            }
                            // Everything below needs the product list; with a null list the
                            // adapter, the select-all handler and the reason dialog are all left
                            // unset.
                            if (bean != null && bean.getRefundProductDtoList() != null) {
                                RefundMoneyAdapterV3 refundMoneyAdapter = new RefundMoneyAdapterV3(R.layout.item_refundmoney, bean.getRefundProductDtoList());
                                refundMoneyAdapter.setOnItemClick(new RefundMoneyAdapterV3.OnItemClick() {
                                    @Override
                                    public void onClick(RefundMoneyDetails.RefundProductDtoListBean data) {
                                        // Rows that cannot be refunded never become selected from
                                        // here; the toast explains why, and no new quote is
                                        // requested.
                                        if (data.getCanRefund() == 0) {
                                            Toast.makeText(RefundMoneyActivityV3.this, "该商品不支持退款", Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                        // Flips the flag on the shared row bean, redraws, then
                                        // requotes from the full list so proList and totalRefund
                                        // reflect every row, not just this one.
                                        data.setSelected(!data.isSelected());
                                        refundMoneyAdapter.notifyDataSetChanged();
                                        calcRefundPrice(bean.getRefundProductDtoList());
                                    }

                                    @Override
                                    public void onClick(CheckBox checkBox, int pos) {

                                    }
                                });
                                shopRecyclerView.setAdapter(refundMoneyAdapter);
                                // Set on each successful load, replacing any earlier listener, and
                                // tied to this response's product list.
                                checkboxChange.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // By the time onClick runs the CheckBox has already
                                        // toggled, so isChecked is the new state: checked selects
                                        // every refundable row, and unchecked clears every row.
                                        if (checkboxChange.isChecked()) {
                                            for (RefundMoneyDetails.RefundProductDtoListBean beanA : bean.getRefundProductDtoList()) {
                                                if (beanA.getCanRefund() == 0) {//不能退的商品不必设置realRefundNum
                                                    beanA.setSelected(false);
                                                } else {
                                                    beanA.setSelected(true);
                                                }
                                            }
                                        } else {
                                            for (RefundMoneyDetails.RefundProductDtoListBean beanA : bean.getRefundProductDtoList()) {
                                                beanA.setSelected(false);
                                            }
                                        }
                                        if (refundMoneyAdapter != null) {
                                            refundMoneyAdapter.notifyDataSetChanged();
                                            // After the bulk change calcRefundPrice sets the
                                            // checkbox again from the rows, so its final state
                                            // comes from the row flags, not from the tap.
                                            calcRefundPrice(bean.getRefundProductDtoList());
                                        }

                                    }
                                });


                                // The dialog's custom view is wired here rather than in onCreate
                                // because the list of reasons comes from this response.
                                View view = dialog.getView();
                                if (bean != null && bean.getReason() != null) {
                                    RecyclerView mRecyclerView = (RecyclerView) view.findViewById(R.id.list);
                                    // Cleared first so a repeated load does not duplicate reasons;
                                    // the adapter and refundAction both read this same list.
                                    reasonItemList.clear();
                                    for (String reason: bean.getReason()) {
                                        reasonItemList.add(new ReasonItem(reason));
                                    }
                                    ReasonAdapter adapter = new ReasonAdapter(R.layout.item_reason, reasonItemList);
                                    mRecyclerView.setAdapter(adapter);

                                    // Close dismisses without touching the label, so the flags
                                    // chosen in the dialog stay set in reasonItemList.
                                    view.findViewById(R.id.dialog_close).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (dialog != null) {
                                                dialog.dismiss();
                                            }
                                        }
                                    });
                                    // Joins every selected reason with a trailing '|', so reasons
                                    // A and C give "A|C|". With none selected the label becomes
                                    // empty, which refundAction rejects.
                                    view.findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (dialog != null) {
                                                dialog.dismiss();
                                            }
                                            StringBuffer stringBuffer = new StringBuffer();
                                            for (ReasonItem item : reasonItemList) {
                                                if (item.isSelected()) {
                                                    stringBuffer.append(item.getReason()).append("|");
                                                }
                                            }
                                            if (!TextUtils.isEmpty(stringBuffer.toString())) {
                                                refundReasons.setText(stringBuffer.toString());
                                            } else {
                                                refundReasons.setText("");
                                            }
                                        }
                                    });
                                }
                            }
                        } else {
                            Toast.makeText(RefundMoneyActivityV3.this, "" + dataReturnModel.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError() {

                    }

                    @Override
                    public void onFailed(String error) {

                    }

                });
    }

    /**
     * Routes the three click-bound views: back navigation, opening the reason dialog, and
     * submitting the refund.
     */
    @OnClick({R.id.toolbar_back, R.id.select_reason, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                onBackPressed();
                break;
            case R.id.select_reason:
                if (dialog != null) {
                    dialog.show();
                }
                break;
            case R.id.submit:
                refundAction();
                break;
        }


    }

    /*
     * reason: 退款原因
     * remark: 备注
     * orderId
     * pros: RefundProduct实体{
     * int orderProductId;
     * int realRefundNum   //实际退的数量
     * }
     * totalRefund // 1为全部退, 0为部分退
     **/
    private void refundAction() {
        // Two guards: a reason must have been confirmed in the dialog, and calcRefundPrice must
        // have produced at least one product, which happens only after a row tap or a select-all
        // tap.
        if (TextUtils.isEmpty(refundReasons.getText().toString())) {
            Toast.makeText(this, "请选择退款原因", Toast.LENGTH_SHORT).show();
            return;
        }
        if (proList == null || proList.size() < 1) {
            Toast.makeText(this, "请选择商品", Toast.LENGTH_SHORT).show();
            return;
        }
        // Sends proList and totalRefund exactly as the last quote computed them.
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("pros", proList);
        params.put("totalRefund", totalRefund);
        // The reason sent is rebuilt from the current flags in reasonItemList, in the same "A|C|"
        // format as the label, rather than read from refundReasons.
        StringBuffer stringBuffer = new StringBuffer();
        for (ReasonItem item : reasonItemList) {
            if (item.isSelected()) {
                stringBuffer.append(item.getReason()).append("|");
            }
        }
        if (!TextUtils.isEmpty(stringBuffer.toString())) {
            params.put("reason", stringBuffer.toString());
        }
        // The remark is added only when the note field has text.
        if (!TextUtils.isEmpty(noteContent.getText())) {
            params.put("remark", noteContent.getText());
        }
        // The progress dialog is dismissed in onResponse, which also decides success from its code
        // argument; onSuccess does nothing for this request.
        if (getProcessDialog() != null) {
            getProcessDialog().show();
        }
        HttpMoths.getIntance().startServerRequest("/user/order-combine/user/refund/submit", params)
                .subscribe(new BaseServer() {
                    @Override
                    public void onResponse(String response, int code, String msg) {
                        if (getProcessDialog() != null) {
                            getProcessDialog().dismiss();
                        }
                        // On 200 the screen closes; otherwise the server message is toasted and
                        // the screen stays open for another try.
                        if (code == 200) {
                            Toast.makeText(RefundMoneyActivityV3.this, "已申请退款！", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(RefundMoneyActivityV3.this, "" + msg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onSuccess(String response) {

                    }

                    @Override
                    public void onError() {

                    }

                    @Override
                    public void onFailed(String error) {

                    }
                });
    }


    /**
     * One product line of the pros payload: the quantity to refund and the order line id. These
     * two fields are what the Gson log in calcRefundPrice writes.
     */
    class RefrendPro {
        private int realRefundNum;
        private int orderProductId;

        public RefrendPro(int realRefundNum, int orderProductId) {
            this.realRefundNum = realRefundNum;
            this.orderProductId = orderProductId;
        }

        public int getRealRefundNum() {
            return realRefundNum;
        }

        public void setRealRefundNum(int realRefundNum) {
            this.realRefundNum = realRefundNum;
        }

        public int getOrderProductId() {
            return orderProductId;
        }

        public void setOrderProductId(int orderProductId) {
            this.orderProductId = orderProductId;
        }
    }


    /**
     * Binds each ReasonItem to a row with a label and a checkbox. The selection lives in the item,
     * not the checkbox, so recycled rows show the right state after rebinding.
     */
    class ReasonAdapter extends BaseQuickAdapter<ReasonItem, BaseViewHolder> {

        public ReasonAdapter(int layoutResId, @Nullable List<ReasonItem> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ReasonItem item) {
            LinearLayout linearLayout = helper.getView(R.id.layout_item);
            TextView textName = helper.getView(R.id.text_name);

            final CheckBox checkBox = helper.getView(R.id.ck_select);
            // A null item leaves the row's previous text and check state; a null or empty reason
            // clears the label.
            if (item != null) {
                if (!TextUtils.isEmpty(item.getReason())) {
                    textName.setText(item.getReason());
                } else {
                    textName.setText("");
                }
                checkBox.setChecked(item.isSelected());
            }
            // The whole row toggles the item; the checkbox is updated directly, and then every row
            // is rebound from the items.
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item != null) {
                        item.setSelected(!item.isSelected());
                        checkBox.setChecked(item.isSelected());
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }

    /**
     * A reason string with a selection flag that starts false. New items are created on each info
     * load, so earlier selections reset then.
     */
    class ReasonItem {
        private boolean selected = false;
        private String reason;

        public ReasonItem(String reason) {
            this.reason = reason;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
