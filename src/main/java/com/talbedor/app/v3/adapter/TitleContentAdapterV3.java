/*
 * Binds the entries of one personal-center section. Each CenterListBean gets its name, its icon
 * and a red dot, and a tap on the row is dispatched on the bean's type string to an activity, a
 * callback or a helper. Most types open their target only when GlobalVariable.TOKEN_VALID is true
 * and otherwise start LoginActivity. Two optional listeners reach outside the adapter:
 * TitleContentListener handles type 12 for a logged-in user, and FragmentListener starts login for
 * a logged-out type 12 tap so the result returns to the fragment. Both listeners are read when a
 * row is tapped, so setting them any time before a tap is enough.
 */
package com.talbedor.app.v3.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.LoginActivity;
import com.talbedor.app.R;
import com.talbedor.app.WebActivity;
import com.talbedor.app.joinUs.RecruitmentBuyerActivity;
import com.talbedor.app.joinUs.RecruitmentRiderActivity;
import com.talbedor.app.joinUs.RecruitmentShopActivity;
import com.talbedor.app.listener.FragmentListener;
import com.talbedor.app.utils.AppDataTypeJumpUtils;
import com.talbedor.app.utils.GlobalVariable;
import com.talbedor.app.v3.activity.AddressListActivity;
import com.talbedor.app.v3.activity.BargainingRecordListActivityV3;
import com.talbedor.app.v3.activity.FeedBackActivityV3;
import com.talbedor.app.v3.activity.GroupOrderTabActivityV3;
import com.talbedor.app.v3.activity.MemberCenterV3Activity;
import com.talbedor.app.v3.activity.MyCollectionActivityV3;
import com.talbedor.app.v3.activity.MyScanHistoryActivityV3;
import com.talbedor.app.v3.activity.OrderTabActivityV3;
import com.talbedor.app.v3.activity.SettingActivityV3;
import com.talbedor.app.v3.activity.UserOftenBuyActivityV3;
import com.talbedor.app.v3.activity.VersonActivityV3;
import com.talbedor.app.v3.activity.WebViewV3Activity;
import com.talbedor.app.v3.bean.model.PersonalListModelV3;

import java.util.List;

public class TitleContentAdapterV3 extends BaseQuickAdapter<PersonalListModelV3.CenterListBean, BaseViewHolder> {
    /**
     * Used only when a logged-out user taps type 12, to start login for a result; while it is
     * null, that tap does nothing.
     */
    private FragmentListener fragmentListener;

    public void setFragmentListener(FragmentListener fragmentListener) {
        this.fragmentListener = fragmentListener;
    }


    /**
     * Receives type 12 taps from a logged-in user; while it is null, such taps do nothing.
     */
    private TitleContentListener titleContentListener ;

    public void setTitleContentListener(TitleContentListener titleContentListener) {
        this.titleContentListener = titleContentListener;
    }

    public interface TitleContentListener{
        /**
         * Called with the tapped entry's type string, which this adapter only ever passes as "12".
         */
        void doByType(String  type);
    }

    /**
     * The mContext used below for Glide and startActivity is the base adapter's field, not a
     * constructor argument.
     */
    public TitleContentAdapterV3(int layoutResId, @Nullable List<PersonalListModelV3.CenterListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final PersonalListModelV3.CenterListBean item) {
        // Null entries bind nothing, leaving the recycled row's views and click listener as they
        // were.
        if (item == null) {
            return;
        }
        RelativeLayout itemLayout = helper.getView(R.id.profile_driver_get_ly);
        ImageView contentImg = (ImageView) helper.getView(R.id.contentimage);
        ImageView iv_red = helper.getView(R.id.iv_red);
        // Only a redPoint of exactly 1 shows the dot; 0 or any other value hides it.
        if (item.getRedPoint() == 1) {//1代表需要展示小红点，0代表隐藏
            iv_red.setVisibility(View.VISIBLE);
        } else {
            iv_red.setVisibility(View.GONE);
        }

        // Empty names and pictures are skipped, so the row keeps its previous text or image.
        if (!TextUtils.isEmpty(item.getName())) {
            helper.setText(R.id.contentname, item.getName());
        }
        if (!TextUtils.isEmpty(item.getPic())) {
            Glide.with(mContext).load(item.getPic()).into(contentImg);
        }

        // item is captured as final, so the listener acts on the bean bound at this moment; the
        // login state is read when the tap happens, not at bind time.
        itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null type, or any string other than "1" to "20", falls through every branch
                // and the tap does nothing; types "4" and "5" are matched but likewise do nothing.
                if (item.getType() != null) {
                    if ("1".equals(item.getType())) {
                        // Pattern for most branches: a valid token opens the target screen,
                        // otherwise LoginActivity opens instead, and the login intent carries no
                        // extras.
                        if (GlobalVariable.TOKEN_VALID) {
                            //地址
                            mContext.startActivity(new Intent(mContext, AddressListActivity.class));
                        } else {
                            Intent i = new Intent(mContext, LoginActivity.class);
                            mContext.startActivity(i);
                        }
                    } else if ("2".equals(item.getType())) {
                        if (GlobalVariable.TOKEN_VALID) {
                            mContext.startActivity(new Intent(mContext, MemberCenterV3Activity.class));
                        } else {
                            Intent i = new Intent(mContext, LoginActivity.class);
                            mContext.startActivity(i);
                        }
                    } else if ("3".equals(item.getType())) {
                        if (GlobalVariable.TOKEN_VALID) {
                            Intent mfavoriteIntent = new Intent(mContext, MyCollectionActivityV3.class);
                            mContext.startActivity(mfavoriteIntent);
                        } else {
                            Intent i = new Intent(mContext, LoginActivity.class);
                            mContext.startActivity(i);
                        }
                    } else if ("4".equals(item.getType()) || "5".equals(item.getType())) {
                        // types 4 and 5 do nothing
                    } else if ("6".equals(item.getType())) {
                        if (GlobalVariable.TOKEN_VALID) {
                            //招聘
                            Intent i = new Intent(mContext, RecruitmentRiderActivity.class);
                            mContext.startActivity(i);
                        } else {
                            Intent i = new Intent(mContext, LoginActivity.class);
                            mContext.startActivity(i);
                        }
                    } else if ("7".equals(item.getType())) {
                        if (GlobalVariable.TOKEN_VALID) {
                            //招聘
                            Intent i = new Intent(mContext, RecruitmentShopActivity.class);
                            mContext.startActivity(i);
                        } else {
                            Intent i = new Intent(mContext, LoginActivity.class);
                            mContext.startActivity(i);
                        }
                    } else if ("8".equals(item.getType())) {
                        if (GlobalVariable.TOKEN_VALID) {
                            //招聘
                            Intent i = new Intent(mContext, RecruitmentBuyerActivity.class);
                            mContext.startActivity(i);
                        } else {
                            Intent i = new Intent(mContext, LoginActivity.class);
                            mContext.startActivity(i);
                        }
                    } else if ("9".equals(item.getType())) {
                        // Types 9 and 10 skip the login check and open for any user; type 10
                        // passes the extra "i" set to 6 to WebActivity.
                        Intent intent = new Intent(mContext, VersonActivityV3.class);
                        mContext.startActivity(intent);
                    } else if ("10".equals(item.getType())) {
                        Intent intent = new Intent(mContext, WebActivity.class);
                        intent.putExtra("i", 6);
                        mContext.startActivity(intent);
                    } else if ("11".equals(item.getType())) {
                        if (GlobalVariable.TOKEN_VALID) {
                            Intent i = new Intent(mContext, FeedBackActivityV3.class);
                            mContext.startActivity(i);
                        } else {
                            Intent i = new Intent(mContext, LoginActivity.class);
                            mContext.startActivity(i);
                        }
                    } else if ("12".equals(item.getType())) {
                        // Type 12 is the only type left to the host: a logged-in tap goes to
                        // titleContentListener with the type string.
                        if (GlobalVariable.TOKEN_VALID) {
                            if(titleContentListener!=null){
                                titleContentListener.doByType(item.getType());
                            }


                        } else {
                            // A logged-out type 12 tap starts login through fragmentListener with
                            // request code 0, so the fragment gets the result; without that
                            // listener nothing opens, unlike the other types.
                            Intent i = new Intent(mContext, LoginActivity.class);
                            if (fragmentListener != null) {
                                fragmentListener.startFragmentForResult(0, i);
                            }
                        }
                    } else if ("13".equals(item.getType())) {
                        if (GlobalVariable.TOKEN_VALID) {
                            // Types 13, 14 and 15 all open at tab_index 0 but pass different
                            // extensionSource values: 2 for type 13 and 0 for the other two.
                            Intent i = new Intent(mContext, OrderTabActivityV3.class);
                            i.putExtra("tab_index", 0);
                            i.putExtra("extensionSource", 2);
                            mContext.startActivity(i);
                        } else {
                            Intent i = new Intent(mContext, LoginActivity.class);
                            mContext.startActivity(i);
                        }
                    } else if ("14".equals(item.getType())) {
                        if (GlobalVariable.TOKEN_VALID) {
                            //拼团
                            Intent i = new Intent(mContext, GroupOrderTabActivityV3.class);
                            i.putExtra("tab_index", 0);
                            i.putExtra("extensionSource", 0);
                            mContext.startActivity(i);
                        } else {
                            Intent i = new Intent(mContext, LoginActivity.class);
                            mContext.startActivity(i);
                        }
                    } else if ("15".equals(item.getType())) {
                        if (GlobalVariable.TOKEN_VALID) {
                            Intent i = new Intent(mContext, UserOftenBuyActivityV3.class);
                            i.putExtra("tab_index", 0);
                            i.putExtra("extensionSource", 0);
                            mContext.startActivity(i);
                        } else {
                            Intent i = new Intent(mContext, LoginActivity.class);
                            mContext.startActivity(i);
                        }
                    }  else if ("16".equals(item.getType())) {
                        if (GlobalVariable.TOKEN_VALID) {
                            Intent i = new Intent(mContext, BargainingRecordListActivityV3.class);
                            mContext.startActivity(i);
                        } else {
                            Intent i = new Intent(mContext, LoginActivity.class);
                            mContext.startActivity(i);
                        }
                    } else if ("17".equals(item.getType())) {
                        if (GlobalVariable.TOKEN_VALID) {
//                            浏览记录
                            Intent i = new Intent(mContext, MyScanHistoryActivityV3.class);
                            mContext.startActivity(i);
                        } else {
                            Intent i = new Intent(mContext, LoginActivity.class);
                            mContext.startActivity(i);
                        }
                    } else if ("18".equals(item.getType())) {
                        // Type 18 needs both a valid token and a non-empty URL, which goes in the
                        // "URL" extra; with a valid token but no URL, the tap does nothing.
                        if(GlobalVariable.TOKEN_VALID){
                            Intent intent = new Intent(mContext, WebViewV3Activity.class);
                            if(item!=null&&!TextUtils.isEmpty(item.getUrl())){
                                intent.putExtra("URL", item.getUrl());
                                mContext.startActivity(intent);
                            }
                        }else {
                            Intent i = new Intent(mContext, LoginActivity.class);
                            mContext.startActivity(i);
                        }
                    } else if ("19".equals(item.getType())) {
                        if (GlobalVariable.TOKEN_VALID) {
//                            设置
                            Intent intent = new Intent(mContext, SettingActivityV3.class);
                            mContext.startActivity(intent);
                        } else {
                            Intent i = new Intent(mContext, LoginActivity.class);
                            mContext.startActivity(i);
                        }
                    } else if ("20".equals(item.getType())) {
                        if (GlobalVariable.TOKEN_VALID) {
                            // Type 20 opens no activity here; it hands mContext and a fixed path
                            // to AppDataTypeJumpUtils.toWechatDialog.
                            AppDataTypeJumpUtils.toWechatDialog(mContext, "/treasure/index");
                        } else {
                            Intent i = new Intent(mContext, LoginActivity.class);
                            mContext.startActivity(i);
                        }
                    }
                }
            }
        });
    }
}
