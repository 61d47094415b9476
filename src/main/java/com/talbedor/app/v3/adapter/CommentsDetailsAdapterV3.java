/*
 * Binds product reviews for a goods-detail list. Each row shows the reviewer name (a member or
 * regular variant), the time and the avatar. It also shows the content, with a fallback text when
 * empty, a top badge, a one-to-five star row and a horizontal strip of review pictures. The
 * pictures come from `EvalPicAdapterV3`, which receives this adapter's `isDetail` flag unchanged.
 */
package com.talbedor.app.v3.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.R;
import com.talbedor.app.v3.bean.model.GoodsDetailsModelV3;

import java.util.List;

public class CommentsDetailsAdapterV3 extends BaseQuickAdapter<GoodsDetailsModelV3.EvalBean.RecordBean, BaseViewHolder> {
    List<GoodsDetailsModelV3.EvalBean.RecordBean> data;
    private Context mContext;
    /**
     * Not read by the binding logic here; it is only forwarded to each nested `EvalPicAdapterV3`.
     */
    private boolean isDetail=false;
    public CommentsDetailsAdapterV3(boolean isDetail, Context context, int layoutResId, @Nullable List<GoodsDetailsModelV3.EvalBean.RecordBean> data) {
        super(layoutResId, data);
        mContext=context;
        this.isDetail=isDetail;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailsModelV3.EvalBean.RecordBean item) {
        // Both name views get the same text; the membership check below decides which one is
        // visible. An empty name leaves both views untouched.
        if (!TextUtils.isEmpty(item.getUsername())) {
            helper.setText(R.id.name, item.getUsername());
            helper.setText(R.id.name_member, item.getUsername());
        }
        if (!TextUtils.isEmpty(item.getCreateTime())) {
            helper.setText(R.id.tv_createtime, item.getCreateTime());
        }
        if(item.getIsMember() == 1){  //0是普通用户  1是vip
            helper.getView(R.id.name_member).setVisibility(View.VISIBLE);
            helper.getView(R.id.name).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.name).setVisibility(View.VISIBLE);
            helper.getView(R.id.name_member).setVisibility(View.GONE);
        }
        ImageView imageView = helper.getView(R.id.im_tx);
        Glide.with(mContext).load(item.getPicUrl()).into(imageView);

        if (!TextUtils.isEmpty(item.getContent())) {
            helper.setText(R.id.tv_content, item.getContent());
        } else {
            helper.setText(R.id.tv_content, "此用户没有填写评价");
        }

        // A value of 1 shows the top-review badge; any other value hides it.
        if(item.getTop()==1){
            helper.getView(R.id.iv_good_pj).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.iv_good_pj).setVisibility(View.GONE);
        }

        // The star count picks how many of the five star views stay visible, counted from the
        // left. For example, a star of 3 shows start1 to start3 and hides start4 and start5. Any
        // value of 5 or more, such as 7, shows all five, and 0 or a negative value hides all five.
        if(item.getStar() >= 5){
            helper.setVisible(R.id.start1,true);
            helper.setVisible(R.id.start2,true);
            helper.setVisible(R.id.start3,true);
            helper.setVisible(R.id.start4,true);
            helper.setVisible(R.id.start5,true);
        }else if(item.getStar() == 4){
            helper.setVisible(R.id.start1,true);
            helper.setVisible(R.id.start2,true);
            helper.setVisible(R.id.start3,true);
            helper.setVisible(R.id.start4,true);
            helper.setVisible(R.id.start5,false);
        }else if(item.getStar() == 3 ){
            helper.setVisible(R.id.start1,true);
            helper.setVisible(R.id.start2,true);
            helper.setVisible(R.id.start3,true);
            helper.setVisible(R.id.start4,false);
            helper.setVisible(R.id.start5,false);
        }else if(item.getStar() == 2 ){
            helper.setVisible(R.id.start1,true);
            helper.setVisible(R.id.start2,true);
            helper.setVisible(R.id.start3,false);
            helper.setVisible(R.id.start4,false);
            helper.setVisible(R.id.start5,false);
        } else if(item.getStar() == 1 ){
            helper.setVisible(R.id.start1,true);
            helper.setVisible(R.id.start2,false);
            helper.setVisible(R.id.start3,false);
            helper.setVisible(R.id.start4,false);
            helper.setVisible(R.id.start5,false);
        } else if(item.getStar() < 1 ){
            helper.setVisible(R.id.start1,false);
            helper.setVisible(R.id.start2,false);
            helper.setVisible(R.id.start3,false);
            helper.setVisible(R.id.start4,false);
            helper.setVisible(R.id.start5,false);
        }

        // Without pictures the nested list is cleared, so a recycled row shows no pictures from
        // another review.
        if (item.getPics() != null && item.getPics().size() > 0) {
            // The picture strip scrolls horizontally. Nested scrolling and touch focus are turned
            // off so the strip does not take scroll or focus from the outer list.
            RecyclerView rlv_pic = helper.getView(R.id.rlv_pic);
            LinearLayoutManager manager=new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rlv_pic.setLayoutManager(manager);
            rlv_pic.setNestedScrollingEnabled (false);
            rlv_pic.setFocusableInTouchMode(false);
            // A fresh picture adapter is made per bind from the review's own picture list.
            EvalPicAdapterV3 adapter=new EvalPicAdapterV3(isDetail,mContext,R.layout.item_goodsdetail_eval_pic,item.getPics());
            rlv_pic.setAdapter(adapter);
        } else {
            RecyclerView rlv_pic = helper.getView(R.id.rlv_pic);
            rlv_pic.setAdapter(null);
        }
    }
}
