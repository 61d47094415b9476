/*
 * Renders product reviews: reviewer name and avatar, star score, time, text and attached pictures.
 * convert fills each row from one EvelDataModel, falls back to fixed placeholder text for
 * anonymous or empty fields, and hands the picture URIs to MessagePicturesLayout. The picture
 * click callback set through setPictureClickCallback is attached to every row's picture layout.
 */
package com.talbedor.app.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.R;
import com.talbedor.app.fitsystemwindow.StarView;
import com.talbedor.app.imagewatcher.MessagePicturesLayout;
import com.talbedor.app.model.EvelDataModel;

import java.util.ArrayList;
import java.util.List;

public class EvelAdapter extends BaseQuickAdapter<EvelDataModel, BaseViewHolder> {

    private List<EvelDataModel> list;
    private MessagePicturesLayout.Callback mCallback;

    /**
     * Returns the adapter so the call can be chained after construction. Rows bound before this
     * call keep the previous callback until they are rebound.
     */
    public EvelAdapter setPictureClickCallback(MessagePicturesLayout.Callback callback) {
        mCallback = callback;
        return this;
    }
    public EvelAdapter(List<EvelDataModel> data, Context context) {
        super(R.layout.item_evellist, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvelDataModel item) {
        // The name set here is overwritten below by the anonymous check.
        helper.setText(R.id.username, item.name).setText(R.id.eveltime, item.time);

        ImageView userlogo = helper.getView(R.id.userlogo);
        Glide.with(mContext).load(item.logo).into(userlogo);


        StarView vstar = helper.getView(R.id.prostarview);
        // The score is turned into an Integer before it goes to the star view.
        vstar.setValue(Integer.valueOf(item.score));

        TextView evelstxt = helper.getView(R.id.evelstxt);
        TextView vusername = helper.getView(R.id.username);


        MessagePicturesLayout mPictures = helper.getView(R.id.l_pictures);
        mPictures.setCallback(mCallback);
        // An anonymous flag of 1, or an empty name, both show the anonymous label. Otherwise the
        // real name is shown.
        if (item.anonymous == 1) {
            vusername.setText("匿名用户");
        }else {
            if (TextUtils.isEmpty(item.name)) {
                vusername.setText("匿名用户");
            } else {
                vusername.setText(item.name);
            }
        }
        if (TextUtils.isEmpty(item.txt)) {
            evelstxt.setText("此用户没有填写评价。");
        } else {
            evelstxt.setText("" + item.txt);
        }
        List<Uri> thumbnailUrlList = new ArrayList<>();

        // A null or empty picture list still leads to a call to set, with an empty list. Each
        // string is parsed with Uri.parse as it stands.
        if (item.pic != null && item.pic.size() > 0) {
            for (String str : item.pic) {
                Uri mUri = Uri.parse(str);
                thumbnailUrlList.add(mUri);
            }
        }
        // The same URI list is passed as both arguments.
        mPictures.set(thumbnailUrlList, thumbnailUrlList);
    }
}
