/*
 * Shows the coupons the logged-in user can claim and lets them claim one by tapping a row.
 * onCreate looks up the list and empty-state views, then initData posts the stored uuid to the
 * toRed endpoint, parses the reply into CouponBean and either fills a vertical list through
 * MyCouponAdapter or shows the empty hint. A row tap calls getCoupon, which posts to the getRed
 * endpoint and, on a 200 reply, shows a success toast and calls initData again so the list is
 * rebuilt. Both requests stop early with a login prompt when DataInfo.uuid is empty.
 */
package com.talbedor.app.memeber;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.talbedor.app.R;
import com.talbedor.app.base.BaseActivity;
import com.talbedor.app.utils.DataInfo;
import com.talbedor.app.utils.NetUtil;
import com.talbedor.app.utils.ToastShowImg;

import java.util.HashMap;
import java.util.List;

/**
 * 领取优惠券
 */
public class GetCouponActivity extends BaseActivity {

    private RecyclerView mCouponRlv;
    /**
     * Recreated on each successful list load; the row click listener is attached to each new
     * instance.
     */
    private MyCouponAdapter myCouponAdapter;
    /**
     * Empty-state panel, shown instead of mCouponRlv when the list has no entries.
     */
    private LinearLayout nodataLayout;
    private TextView tvHint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_coupon);
        setBaseTitle("领取优惠券", (TextView) findViewById(R.id.titleTv), (LinearLayout) findViewById(R.id.layTitle), (ImageView) findViewById(R.id.ivBack));

        // initView must run first because the initData callback writes to the views it looks up.
        initView();
        initData();

    }

    @Override
    public void initLayout() {

    }

    private void initData() {
        // No request is made without a uuid, so the views keep their layout defaults.
        if (TextUtils.isEmpty(DataInfo.uuid)) {
            Toast.makeText(this, "请登录", Toast.LENGTH_SHORT).show();
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("uuid", DataInfo.uuid);
        NetUtil.post(this, DataInfo.URL + "user/member/center/toRed", params, new NetUtil.CallBack() {
            @Override
            public void success(String json) {
                super.success(json);
                try {
                    Gson gson = new Gson();
                    // A null or empty body is ignored, leaving the current list as it was.
                    if (json == null || "".equals(json)) {
                        return;
                    }
                    CouponBean couponBean = gson.fromJson(json, CouponBean.class);
                    // A 200 code with no data or a null redpackets list throws inside this try and
                    // ends in the catch toast.
                    if (couponBean.getCode() == 200) {
                        List<CouponBean.DataBean.RedpacketsBean> lists = couponBean.getData().getRedpackets();
                        if (lists.size() > 0) {
                            nodataLayout.setVisibility(View.GONE);
                            mCouponRlv.setVisibility(View.VISIBLE);
                        } else {
                            nodataLayout.setVisibility(View.VISIBLE);
                            mCouponRlv.setVisibility(View.GONE);
                            tvHint.setText("您当前没有代金券哦~");
                        }
                        // A fresh adapter is built on every load, including the reload after a
                        // claim, so the list shows the server's updated entries.
                        myCouponAdapter = new MyCouponAdapter(GetCouponActivity.this, lists);
                        mCouponRlv.setAdapter(myCouponAdapter);
                        myCouponAdapter.setOnItemCliceListener(new MyCouponAdapter.OnItemClickListener() {
                            @Override
                            public void onclik(int position) {
                                // The adapter reports the tapped row's index, which getCoupon
                                // sends as is.
                                getCoupon(position);
                            }
                        });
                    } else {
                        Toast.makeText(GetCouponActivity.this, couponBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }


                } catch (Exception e) {
                    // Parsing or view errors land here and show the same message as a network
                    // error.
                    Toast.makeText(GetCouponActivity.this, "服务器请求失败，请稍后重试！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void error(String ex) {
                super.error(ex);
                Toast.makeText(GetCouponActivity.this, "服务器请求失败，请稍后重试！", Toast.LENGTH_SHORT).show();

            }
        });
    }

    private void initView() {
        mCouponRlv = (RecyclerView) findViewById(R.id.couponRlv);
        mCouponRlv.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager manager2 = new LinearLayoutManager(this);
        mCouponRlv.setLayoutManager(manager2);

        nodataLayout = (LinearLayout) findViewById(R.id.nodataLayout);
        tvHint = (TextView) findViewById(R.id.tvHint);
    }

    /**
     * 领取优惠券
     */
    public void getCoupon(int position) {
        if (TextUtils.isEmpty(DataInfo.uuid)) {
            Toast.makeText(this, "请登录", Toast.LENGTH_SHORT).show();
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("uuid", DataInfo.uuid);
        // The id sent is the position passed in, as reported by the adapter.
        params.put("id", position);
        NetUtil.post(this, DataInfo.URL + "user/member/center/getRed", params, new NetUtil.CallBack() {
            @Override
            public void success(String json) {
                super.success(json);
                try {
                    Gson gson = new Gson();
                    if (json == null || "".equals(json)) {
                        return;
                    }
                    GetCouponBean getCouponBean = gson.fromJson(json, GetCouponBean.class);
                    if (getCouponBean.getCode() == 200) {
                        ToastShowImg.showText(GetCouponActivity.this, "领取成功！", ToastShowImg.TYPE_TRUE);
                        // Reloads the list so claimed coupons reflect their new server state; this
                        // issues a second request after the claim.
                        initData();
                    } else {
                        Toast.makeText(GetCouponActivity.this, getCouponBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(GetCouponActivity.this, "服务器请求失败，请稍后重试！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void error(String ex) {
                super.error(ex);
                Toast.makeText(GetCouponActivity.this, "服务器请求失败，请稍后重试！", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
