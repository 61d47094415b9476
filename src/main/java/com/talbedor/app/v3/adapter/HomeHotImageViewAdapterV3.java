/*
 * Binds HomeDataItem entries into single image cells, loading each picture as a bitmap with Glide.
 * A tap marks the item with setTypeClick(1) and then passes it to
 * AppDataTypeJumpUtils.handleHomeDataJump.
 */
package com.talbedor.app.v3.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.R;
import com.talbedor.app.utils.AppDataTypeJumpUtils;
import com.talbedor.app.v3.bean.model.HomeDataItem;

import java.util.List;

public class HomeHotImageViewAdapterV3 extends BaseQuickAdapter<HomeDataItem,BaseViewHolder> {

    private Context mContext;

    public HomeHotImageViewAdapterV3(Context context, int layoutId, List<HomeDataItem> datas) {
        super(layoutId, datas);
        this.mContext = context;

    }

    @Override
    protected void convert(BaseViewHolder viewHolder, final HomeDataItem item) {
        // A null item leaves the cell as it was.
        if(item==null){
            return;
        }
        ImageView imVice = viewHolder.getView(R.id.ivViceNavi);
        // asBitmap makes Glide decode the source as a single bitmap, so animated sources show a
        // still frame.
        Glide.with(mContext).asBitmap().load(item.getPic()).into(imVice);

        imVice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click flag is set before the jump so the handler receives the marked item.
                item.setTypeClick(1);
                if(item!=null){
                    AppDataTypeJumpUtils.handleHomeDataJump(mContext, item);
                }
            }
        });
    }

}
