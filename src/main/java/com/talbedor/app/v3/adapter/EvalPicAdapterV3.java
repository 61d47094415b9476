/*
 * Shows review image URLs as rounded thumbnails. Outside detail mode, tapping a thumbnail opens a
 * full-screen preview of all images, starting at the tapped one. convert loads the thumbnail and,
 * when isDetail is false, refills the shared preview list from the full adapter data and attaches
 * a click listener that hands that list to ImagePreview.
 */
package com.talbedor.app.v3.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.R;

import java.util.ArrayList;
import java.util.List;

public class EvalPicAdapterV3 extends BaseQuickAdapter<String, BaseViewHolder> {
    ImageInfo imageInfo;
    /**
     * When true, thumbnails are shown with no preview list and no click listener.
     */
    boolean isDetail;
    /**
     * Context from the constructor, used for Glide and the preview. It hides the base adapter's
     * field of the same name.
     */
    private Context mContext;
    /**
     * One list shared by all rows, so a tap in any row previews the whole data set as of the
     * latest bind.
     */
    private List<ImageInfo> imageInfosList = new ArrayList<>();

    public EvalPicAdapterV3(boolean isDetail, Context context, int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        mContext = context;
        this.isDetail = isDetail;
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {

        ImageView iv_s_img = helper.getView(R.id.image);

        // Each thumbnail is loaded with corners of radius 15 pixels.
        Glide.with(mContext)
                .load(item)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(15)))
                .into(iv_s_img);
        // The preview list is rebuilt from the adapter data on every bind, so it holds each URL once.
        if (!isDetail) {
            imageInfo = new ImageInfo();
            imageInfo.setOriginUrl(item);
            imageInfo.setThumbnailUrl(item);
            imageInfosList.clear();
            // The same URL serves as both the original and the thumbnail in the preview.
            for (String url : getData()) {
                ImageInfo info = new ImageInfo();
                info.setOriginUrl(url);
                info.setThumbnailUrl(url);
                imageInfosList.add(info);
            }
            // The index is read at tap time: the adapter position minus the header count gives the
            // data index. For example, with one header, the third image sits at position 3 and
            // opens at index 2.
            iv_s_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Preview starts at the tapped image.
                    ImagePreview
                            .getInstance()
                            .setContext(mContext)

                            // 设置从第几张开始看（索引从0开始）
                            .setIndex(helper.getAdapterPosition() - getHeaderLayoutCount())

                            .setImageInfoList(imageInfosList)

                            // 开始预览
                            .start();
                }
            });

        }
    }


}
