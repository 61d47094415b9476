/*
 * Lists group-buy teams waiting for members in a RecyclerView. Each GroupBuyRecommandListModelV3
 * row shows the user name, a round avatar, how many people are still missing and a live countdown.
 * A bound row with time left gets its own CountDownTimer, kept on the holder and in countDownMap.
 * Tapping a row opens GroupOrderActivityV3 for the shared product's activityProductId and that
 * team's id. setNewData replaces both the product detail and the list. The owner calls
 * cancelAllTimers when the list goes away, since CountDownTimers keep running until cancelled.
 */
package com.talbedor.app.v3.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.talbedor.app.R;
import com.talbedor.app.utils.TimeUtil;
import com.talbedor.app.v3.activity.GroupOrderActivityV3;
import com.talbedor.app.v3.bean.model.GroupBuyProductDetailModelV3;
import com.talbedor.app.v3.bean.model.GroupBuyRecommandListModelV3;

import java.util.List;

public class GroupBuyMemberLlistAdapterV3 extends RecyclerView.Adapter<GroupBuyMemberLlistAdapterV3.ViewHolder> {

    Context context;
    List<GroupBuyRecommandListModelV3> data;
    /**
     * Keyed by tvTime.hashCode(), so rebinding the same holder stores its new timer under the same
     * key.
     */
    private SparseArray<CountDownTimer> countDownMap;
    GroupBuyProductDetailModelV3 groupBuyProductDetailModelV3;
    /**
     * The product detail supplies the activityProductId that every row's click sends.
     */
    public GroupBuyMemberLlistAdapterV3(GroupBuyProductDetailModelV3 groupBuyProductDetailModelV3, Context context, int productSpecId, List<GroupBuyRecommandListModelV3> data) {
        this.context = context;
        this.data = data;
        countDownMap=new SparseArray<>();
        this.groupBuyProductDetailModelV3=groupBuyProductDetailModelV3;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public void setNewData(GroupBuyProductDetailModelV3 groupBuyProductDetailModelV3,List<GroupBuyRecommandListModelV3> data){
        this.data=data;
        this.groupBuyProductDetailModelV3=groupBuyProductDetailModelV3;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_group_buy_member_list, viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int i) {
        final GroupBuyRecommandListModelV3 groupBuyRecommandListModelV3 = data.get(i);
        holder.tvName.setText(groupBuyRecommandListModelV3.getUserName());
        holder.tvNum.setText(Html.fromHtml("还差<font color='#FD2C75'>" + groupBuyRecommandListModelV3.getLessNum() +"</font>人"));
        // A recycled holder may still own the timer of an earlier row. Cancelling it stops that
        // timer from writing into this row's tvTime.
        if (holder.countDownTimer != null) {
            holder.countDownTimer.cancel();
        }
        // countDown is a millisecond count in string form. Empty or null leaves 0, and a
        // non-numeric string makes Long.valueOf throw NumberFormatException.
        long time = 0;
        if (!TextUtils.isEmpty(groupBuyRecommandListModelV3.getCountDown())) {
            time = Long.valueOf(groupBuyRecommandListModelV3.getCountDown());
        }
        if (time > 0) {
            // Ticks once per second. The formatted time must split on ':' into at least three
            // parts, read as hours, minutes and seconds; fewer parts throw
            // ArrayIndexOutOfBoundsException.
            holder.countDownTimer = new CountDownTimer(time, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    String []splitTime= TimeUtil.getDateByTime(millisUntilFinished).split(":");
                    holder.tvTime.setText("剩余" + splitTime[0] + "小时" + splitTime[1] + "分" + splitTime[2] + "秒");
                }

                @Override
                public void onFinish() {
                    holder.tvTime.setText("剩余00小时00分00秒");
                }
            }.start();
            countDownMap.put(holder.tvTime.hashCode(), holder.countDownTimer);
        } else {
            // Rows with no time left show the same all-zero label a finished timer writes.
            holder.tvTime.setText("剩余00小时00分00秒");
        }

        Glide.with(context).load(groupBuyRecommandListModelV3.getPicUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.ivLogo);

        // groupBuyProductDetailModelV3 is read from the adapter field at click time, so after
        // setNewData a click sends the newer product's id.
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, GroupOrderActivityV3.class);
                intent.putExtra("id",groupBuyProductDetailModelV3.getActivityProductId());
                intent.putExtra("activityGroupInfoId",groupBuyRecommandListModelV3.getActivityGroupInfoId());
                context.startActivity(intent);
            }
        });
    }

    /**
     * Views are found with findViewById rather than ButterKnife. countDownTimer holds the timer of
     * whatever row this holder last showed.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public TextView tvNum;
        public TextView tvTime;
        public CountDownTimer countDownTimer;
        public ImageView ivLogo;
        public RelativeLayout item;

        public ViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvNum = (TextView) view.findViewById(R.id.tv_num);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            ivLogo = (ImageView) view.findViewById(R.id.iv_logo);
            item = (RelativeLayout) view.findViewById(R.id.item);
        }
    }
    /**
     * Cancels every timer in the map, returning at once if the map is null. cancel on an already
     * finished timer has no effect, so calling this more than once is harmless.
     */
    public void cancelAllTimers() {
        if (countDownMap == null) {
            return;
        }
        int size=countDownMap.size();
        for (int i = 0; i < size; i++) {
            CountDownTimer cdt = countDownMap.get(countDownMap.keyAt(i));
            if (cdt != null) {
                cdt.cancel();
            }
        }
    }

}
