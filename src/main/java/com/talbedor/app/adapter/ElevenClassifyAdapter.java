/*
 * Renders promotion categories as cards. Each card has a banner image sized from the screen width
 * and a strip of product tiles built by hand inside a LinearLayout. convert sets the banner's
 * height, loads it, then calls addItem to rebuild the product strip from that category's commodity
 * list. Taps on the card or the strip go through MyListener to one OnItemClicksListener with the
 * category.
 */
package com.talbedor.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.GApp;
import com.talbedor.app.R;
import com.talbedor.app.model.DoubleElevenModel;
import com.talbedor.app.utils.DensityUtils;

import java.util.List;

public class ElevenClassifyAdapter extends BaseQuickAdapter<DoubleElevenModel.ElevenClassify, BaseViewHolder> {
    private Context mContext;
    public OnItemClicksListener listener;

    public void setOnItemClicksListener(OnItemClicksListener listener) {
        this.listener = listener;
    }


    public ElevenClassifyAdapter(Context context, List<DoubleElevenModel.ElevenClassify> data) {
        super(R.layout.item_doubles_classify, data);
        this.mContext = context;
        // Stable ids let RecyclerView keep row identity across updates.
        setHasStableIds(true);
    }

    @Override
    protected void convert(BaseViewHolder helper, DoubleElevenModel.ElevenClassify item) {
        ImageView ivPic = helper.getView(R.id.ivpPic);
        LinearLayout layClassList = helper.getView(R.id.layClassList);
        FrameLayout layMain = helper.getView(R.id.layMain);

        // The height is the screen width less 20, divided by 1.15, then passed to dp2px as dp.
        // With a width of 1080 this is 1060 / 1.15 ≈ 921.7 before conversion.
        float width = (float) (GApp.screenWidth-20);
        float heightDp = width / 1.15f;
        int heights = DensityUtils.dp2px(mContext, heightDp);
        // Replaces the image's layout params on every bind, so the banner keeps full width and
        // this computed height.
        ivPic.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heights));

        Glide.with(mContext).load(item.getPicUrl()).into(ivPic);
        addItem(layClassList, item.getCommodity());

        layMain.setOnClickListener(new MyListener(item));
        // Both the card and the product strip send the same category to the listener. The product
        // tiles get no listener of their own.
        layClassList.setOnClickListener(new MyListener(item));
    }

    public class MyListener implements View.OnClickListener {
        DoubleElevenModel.ElevenClassify vModel;

        public MyListener(DoubleElevenModel.ElevenClassify model) {
            this.vModel = model;
        }

        @Override
        public void onClick(View v) {
            // Invokes listener with no null check, so it has to be set before any card is tapped.
            listener.onClick(v, vModel);
        }
    }

    public interface OnItemClicksListener {
        void onClick(View v, DoubleElevenModel.ElevenClassify model);
    }


    /**
     * Clears the container first, so rebinding a recycled card never piles up tiles. An empty list
     * leaves it empty.
     */
    public void addItem(LinearLayout mLinear, List<DoubleElevenModel.CommodityModel> modelList) {
        mLinear.removeAllViews();
        for (final DoubleElevenModel.CommodityModel gsonObject : modelList) {
            // Inflated with no parent, so the root's own layout params from XML are not applied.
            // Only layMain's params are set below.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_doubles_list, null);
            FrameLayout layMain = view.findViewById(R.id.layMain);
            ImageView ivCorner = view.findViewById(R.id.ivCorner);
            ImageView ivAddCards = view.findViewById(R.id.ivAddCards);
            ImageView ivLogo = view.findViewById(R.id.ivLogo);
            TextView tvproname = view.findViewById(R.id.tvproname);
            TextView tvprice = view.findViewById(R.id.tvprice);

            // Tiles in this strip never show the corner badge or the add-to-cart icon, even though
            // the layout has both.
            ivCorner.setVisibility(View.GONE);
            ivAddCards.setVisibility(View.GONE);

            Glide.with(mContext).load(gsonObject.getLogoBig()).into(ivLogo);
            tvproname.setText("" + gsonObject.getName());
            tvprice.setText("" + gsonObject.getActivityPrice());

            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Weight 1 on every tile makes them share the strip's space evenly. The margins are
            // raw pixels, 5 on each side.
            param.weight = 1.0f;
            param.setMargins(5, 0, 5, 0);
            layMain.setLayoutParams(param);
            mLinear.addView(view);
        }
    }

}
