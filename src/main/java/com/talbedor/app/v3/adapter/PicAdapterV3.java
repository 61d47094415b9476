/*
 * Shows image URLs as thumbnails and opens ImagePreview at the tapped image. On a tap, the whole
 * getData list is rebuilt into ImageInfo entries with the origin and thumbnail set to the same
 * URL. The start index is the holder's adapter position minus the header count.
 */
package com.talbedor.app.v3.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.R;

import java.util.ArrayList;
import java.util.List;

public class PicAdapterV3 extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Both fields are shared by all rows. imageInfosList is replaced with a fresh list on each
     * tap.
     */
    ImageInfo imageInfo;
    private List<ImageInfo> imageInfosList = new ArrayList<>();

    public PicAdapterV3(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.image);
        Glide.with(mContext).load(item.toString()).into(imageView);
        // An ImageInfo is added on every bind, including rebinds after scrolling. On a tap the
        // preview list is rebuilt from the adapter data, so it follows list position.
        imageInfo = new ImageInfo();
        imageInfo.setOriginUrl(item);
        imageInfo.setThumbnailUrl(item);
        imageInfosList.add(imageInfo);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageInfosList = new ArrayList<>();
                for (String url : getData()) {
                    ImageInfo info = new ImageInfo();
                    info.setOriginUrl(url);
                    info.setThumbnailUrl(url);
                    imageInfosList.add(info);
                }
                // For example, with 1 header, tapping adapter position 3 opens the preview at
                // index 2 of the rebuilt list.
                ImagePreview.getInstance()
                        // 上下文
                        .setContext(mContext)
                        // 设置从第几张开始看（索引从0开始）
                        .setIndex(helper.getAdapterPosition() - getHeaderLayoutCount())
                        // 需要预览的图片uri链接集合；
                        .setImageInfoList(imageInfosList)
                        // 开始预览
                        .start();
            }
        });
    }
}
