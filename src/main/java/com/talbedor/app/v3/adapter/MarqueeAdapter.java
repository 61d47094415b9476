/*
 * Feeds a scrolling list of bargain entries, one marque_item text row each, with each entry's text
 * rendered as HTML. setData reshapes the given list in place so its length suits a display that
 * steps several rows at a time.
 */
package com.talbedor.app.v3.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talbedor.app.R;
import com.talbedor.app.v3.bean.model.BargainingGoodsModelV3;

import java.util.List;

public class MarqueeAdapter  extends RecyclerView.Adapter<MarqueeAdapter.ViewHolder>{

    private List<BargainingGoodsModelV3.BargainListBean> marqueeEntities;

    /**
     * Changes the caller's list itself: trims the tail to a whole multiple of multiple, then
     * appends the first multiple entries again if more than that remain. With 7 entries and
     * multiple 3, one entry is removed, leaving 6, and entries 0 to 2 are appended, giving 9. A
     * multiple of zero throws ArithmeticException at the modulo.
     */
    public void setData(List<BargainingGoodsModelV3.BargainListBean> marqueeEntities, int multiple) {
        this.marqueeEntities = marqueeEntities;
        int remainder = marqueeEntities.size() % multiple;
        //如果不是整数倍 对整数取余
        if (remainder > 0) {
            for (int i = 0; i < remainder; i++) {
                this.marqueeEntities.remove(marqueeEntities.size() - 1);
            }
        }
        // Lists of multiple entries or fewer get no copies; the size read inside add grows with
        // each pass, but get(i) only reads the original head.
        if (marqueeEntities.size() > multiple) {
            //把开头的 multiple 条数据追加到末尾
            for (int i = 0; i < multiple; i++) {
                this.marqueeEntities.add(marqueeEntities.size(), marqueeEntities.get(i));
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.marque_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BargainingGoodsModelV3.BargainListBean entity = marqueeEntities.get(position);
        if (!TextUtils.isEmpty(entity.getText())){
            // The text is parsed with Html.fromHtml, so tags in it become styling; empty text
            // leaves the row's previous text in place.
            holder.title.setText(Html.fromHtml(entity.getText()));
        }
    }

    @Override
    public int getItemCount() {
        return marqueeEntities == null || marqueeEntities.size() == 0 ? 0 : marqueeEntities.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv);

        }
    }
}
