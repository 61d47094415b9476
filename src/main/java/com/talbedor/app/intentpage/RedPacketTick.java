/*
 * Static helpers that show the app's promotion pop-ups and claim a red packet. showTicket shows a
 * coupon dialog whose button either sends the user to log in or calls receivePacket, depending on
 * state. receivePacket posts to the server and, on code "200", posts a PayEvent so that
 * subscribers such as PromotionActivity reload. showFruits shows a second dialog that links to
 * VoucherActivtiy or posts ShowHomeEvent.
 */
package com.talbedor.app.intentpage;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dou361.dialogui.DialogUIUtils;
import com.talbedor.app.LoginActivity;
import com.talbedor.app.R;
import com.talbedor.app.event.ShowHomeEvent;
import com.talbedor.app.newrecharge.PayEvent;
import com.talbedor.app.utils.DataInfo;
import com.talbedor.app.utils.NetUtil;
import com.talbedor.app.utils.ToastShowImg;
import com.talbedor.app.voucher.VoucherActivtiy;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class RedPacketTick {
    /**
     * state "0" sends the user to log in, "1" claims the packet, and any other value only closes
     * the dialog. The ""+ prefix turns a null price or info into the text "null".
     */
    public static void showTicket(final Context context, final String state, String price, String info){
        View view= View.inflate(context, R.layout.item_ticket_page,null);
        ImageView ivtop=view.findViewById(R.id.ivtop);
        ImageView ivButDo=view.findViewById(R.id.ivButDo);
        ImageView ivClose=view.findViewById(R.id.ivClose);
        TextView tvPrice=view.findViewById(R.id.tvPrice);
        TextView tvInfo=view.findViewById(R.id.tvInfo);

        tvPrice.setText(""+price);
        tvInfo.setText(""+info);

        final Dialog diaVoucher = DialogUIUtils.showCustomAlert(context,view, Gravity.CENTER_HORIZONTAL,true, true).show();
        diaVoucher.getWindow().setWindowAnimations(R.style.DialogAnimation);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // context must be an Activity, or this cast throws. When the dialog is shown over
                // the login screen, closing it also finishes that screen.
                Activity activity = (Activity) context;
                if (activity instanceof LoginActivity) {
                    activity.finish();
                }
                DialogUIUtils.dismiss(diaVoucher);
            }
        });
        ivButDo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calling equals on the literal keeps a null state from throwing; a null state
                // simply matches neither branch.
                if ("0".equals(state)) {
                    Intent intent=new Intent();
                    intent.setClass(context,LoginActivity.class);
                    context.startActivity(intent);
                } else if ("1".equals(state)) {//领取
                    receivePacket(context);
                }
                // The claim request starts before the login screen is finished, and its callback
                // still uses the same context for its toast.
                Activity activity = (Activity) context;
                if (activity instanceof LoginActivity) {
                    activity.finish();
                }
                DialogUIUtils.dismiss(diaVoucher);
            }
        });
    }

    public static void receivePacket(final Context context){

        HashMap<String, Object> params = new HashMap<>();


        // Sends an empty parameter map.
        NetUtil.post(context, DataInfo.URL + "user/redpacket/pick/up", params, new NetUtil.CallBack() {
            @Override
            public void success(String msg) {
                super.success(msg);
                try {
                    JSONObject jsonObject = new JSONObject(msg);
                    String code = jsonObject.getString("code");
                    // The code is compared as a string. org.json's getString also turns a numeric
                    // 200 into "200", so either form from the server matches.
                    if ("200".equals(code)) {
                        ToastShowImg.showText(context, "领券成功！");
                        // Subscribers of PayEvent, such as PromotionActivity, reload their content
                        // when this event arrives.
                        EventBus.getDefault().post(new PayEvent(true));
                    } else {
                        // On any other code, the server's own msg text is shown.
                        ToastShowImg.showText(context, "" + jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void error(String msg) {
                // A network failure shows nothing to the user.
                super.error(msg);

            }
        });
    }

    /**
     * Shows money, title and type as text in a second dialog. The read link opens VoucherActivtiy,
     * and tvuser posts ShowHomeEvent.
     */
    public static void showFruits(final Context context, String money, String title, String type){
        View view= View.inflate(context, R.layout.item_fruits_page,null);

        ImageView ivClose=view.findViewById(R.id.ivClose);
        FrameLayout layClickRead=view.findViewById(R.id.layClickRead);
        TextView tvuser=view.findViewById(R.id.tvuser);
        TextView tvMoney=view.findViewById(R.id.tvMoney);
        TextView tvTitle=view.findViewById(R.id.tvTitle);
        TextView tvRedpacketType=view.findViewById(R.id.tvRedpacketType);

        tvMoney.setText(""+money);
        tvTitle.setText(""+title);
        tvRedpacketType.setText(""+type);

        final Dialog diaVoucher = DialogUIUtils.showCustomAlert(context,view, Gravity.CENTER_HORIZONTAL,true, true).show();
        diaVoucher.getWindow().setWindowAnimations(R.style.DialogAnimation);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUIUtils.dismiss(diaVoucher);
            }
        });
        layClickRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent();
                intent.setClass(context,VoucherActivtiy.class);
                context.startActivity(intent);
                DialogUIUtils.dismiss(diaVoucher);
            }
        });
        tvuser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //主页去找
                EventBus.getDefault().post(new ShowHomeEvent(true));
            }
        });

    }
}
