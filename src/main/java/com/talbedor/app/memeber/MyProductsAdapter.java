/*
 * Shows the products list, with logo, name, platform and member prices, sales count and a sold-out
 * marker, and passes a tapped product's id to an OnItemClickListener. onBindViewHolder loads the
 * logo with Glide, shortens sales of 10000 or more to units of ten thousand, and grays out the
 * logo when stock is 0. Rows are inflated from memeber_item_product, and the product list is held
 * rather than copied.
 */
package com.talbedor.app.memeber;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talbedor.app.R;
import com.talbedor.app.utils.DataInfo;

import java.util.List;

public class MyProductsAdapter extends RecyclerView.Adapter<MyProductsAdapter.MyViewHolder1> {
    List<MemeberInfoBean.DataBean.ProductsBean> products;
    private LayoutInflater inflater;
    private Context mContext;

    public interface OnItemClickListener {
        public void onclik(int prodectId);
    }

    OnItemClickListener onItemClickListenter;

    public void setOnItemCliceListener(OnItemClickListener onItemClickListenter) {
        this.onItemClickListenter = onItemClickListenter;
    }

    public MyProductsAdapter(Context context, List<MemeberInfoBean.DataBean.ProductsBean> list) {
        mContext = context;
        products = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder1 onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.memeber_item_product, viewGroup, false);
        return new MyViewHolder1(view);
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(final MyViewHolder1 viewHolder, int i) {
        final MemeberInfoBean.DataBean.ProductsBean productsBean = products.get(i);
        String membersPrice = productsBean.getMembersPrice();
        // Captured as final so the click handler below reports this row's product id.
        final int prodectId = productsBean.getProductId();
        String productLogo = productsBean.getProductLogo();
        String productName = productsBean.getProductName();
        String productPrice = productsBean.getProductPrice();

        // An empty or null logo URL skips the Glide load.
        if (!TextUtils.isEmpty(productLogo)) {
            Glide.with(mContext).load(productLogo).into(viewHolder.prodectLogo);
        }
        viewHolder.goodsName.setText("            " + productName);
        // Both prices are strings from the bean and are shown after ¥ unchanged.
        viewHolder.platformPrice.setText("¥" + productPrice);
        viewHolder.memeberPrice.setText("¥" + membersPrice);
        // Counts of 10000 and up are divided by 10000, formatted by DataInfo.doubleToStringOne and
        // suffixed with 万+; for example, 12345 passes 1.2345 to the formatter. Lower counts show
        // as the plain number, e.g. 9999.
        if (productsBean.getProductSells()>=10000){
            String s = DataInfo.doubleToStringOne(Double.valueOf(productsBean.getProductSells()) / 10000.0);
            viewHolder.sellNum.setText(s+"万+");
        }else {
            viewHolder.sellNum.setText(""+productsBean.getProductSells());
        }
       // The handler is attached only if a listener was set before this row was bound.
       if (onItemClickListenter!=null){
           viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   onItemClickListenter.onclik(prodectId);
               }
           });
       }

        // Sold-out products are shown in grayscale
        ColorMatrix matrix = new ColorMatrix();
        // Saturation 0 removes all color, and saturation 1 leaves colors as they are. Setting 1 is
        // needed because a recycled holder may still carry the gray filter from a sold-out item.
        // The selledImg overlay follows the same switch.
        if (productsBean.getStock() == 0) {
            matrix.setSaturation(0f);
            viewHolder.selledImg.setVisibility(View.VISIBLE);
        } else {
            matrix.setSaturation(1f);
            viewHolder.selledImg.setVisibility(View.GONE);
        }
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
        viewHolder.prodectLogo.setColorFilter(filter);

    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    /**
     * Holds the views looked up once per inflated memeber_item_product layout.
     */
    class MyViewHolder1 extends RecyclerView.ViewHolder {
        ImageView memberIcon;
        ImageView selledImg;
        LinearLayout itemLayout;
        TextView memeberPrice;
        TextView platformPrice;
        TextView sellNum;
        TextView goodsName;
        ImageView selfImg;
        ImageView prodectLogo;

        public MyViewHolder1(View itemView) {
            super(itemView);
            prodectLogo = itemView.findViewById(R.id.good_logo);
            selfImg = itemView.findViewById(R.id.image_self);
            goodsName = itemView.findViewById(R.id.goodName);
            sellNum = itemView.findViewById(R.id.sellNum);
            platformPrice = itemView.findViewById(R.id.platformPrice);
            memeberPrice = itemView.findViewById(R.id.memeberPrice);
            itemLayout = itemView.findViewById(R.id.itemLayout);
            selledImg = itemView.findViewById(R.id.selledImg);
            memberIcon = itemView.findViewById(R.id.memberIcon);
        }
    }
}
