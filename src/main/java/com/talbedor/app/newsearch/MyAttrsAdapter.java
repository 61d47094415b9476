/*
 * Lists a product's attributes, one row each, with that attribute's values in a nested four-column
 * grid driven by a MyValsAdapter. A click on a value reaches the listener set through
 * setOnItemCliceListener. It receives the attribute id, an "attrId:valId" string, the value's
 * stock and price, and the row position.
 */
package com.talbedor.app.newsearch;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talbedor.app.R;
import com.talbedor.app.model.GoodsAttrValsModel;
import com.talbedor.app.model.GoodsAttrsModel;

import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class MyAttrsAdapter extends RecyclerView.Adapter<MyAttrsAdapter.MyViewHolder>{
    private Context mContext;
    private LayoutInflater inflater;
    StringBuilder sb = new StringBuilder();
    OnItemClickListener onItemClickListenter;
    public void setOnItemCliceListener(OnItemClickListener onItemClickListenter) {
        this.onItemClickListenter = onItemClickListenter;
    }
    //属性名称
    List<GoodsAttrsModel> attrs ;
    /**
     * Keyed by list identity, not content. Each attribute's own vals list therefore maps to the
     * one MyValsAdapter created for it on first bind, which keeps its selection across rebinds.
     */
    private final Map<List<GoodsAttrValsModel>, MyValsAdapter> valsAdapters = new IdentityHashMap<>();
    public MyAttrsAdapter(Context mContext,List<GoodsAttrsModel> attrs) {
        this.mContext = mContext;
        this.attrs = attrs;
        inflater = LayoutInflater.from(mContext);
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.attrs_item,parent,false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.tv.setText(attrs.get(position).name);

        List<GoodsAttrValsModel> vals = attrs.get(position).vals;
        int id = attrs.get(position).id;
        holder.attrsRel.setItemAnimator(new DefaultItemAnimator());
        // One MyValsAdapter is kept per vals list, so the highlighted value in a row survives
        // when that row is rebound.
        holder.attrsRel.setLayoutManager(new GridLayoutManager(mContext,4));
        //vals内部适配器
        MyValsAdapter myValsAdapter = valsAdapters.get(vals);
        if (myValsAdapter == null) {
            myValsAdapter = new MyValsAdapter(mContext,vals);
            valsAdapters.put(vals, myValsAdapter);
        }
        holder.attrsRel.setAdapter(myValsAdapter);

        // Set again on every bind, so the callback carries this row's current id and position.
        myValsAdapter.setOnItemCliceListener(new MyValsAdapter.OnItemClickListener() {
            @Override
            public void onclik(int ValsId,int stock,double price) {
                Log.i("ValsId==",""+ValsId);
                    // onItemClickListenter is called without a null check, so it must be set
                    // before the first value is clicked. Example: attribute id 3 and value id 10
                    // in row 0 send (3, "3:10", stock, price, 0).
                    onItemClickListenter.onclik(id,id+":"+ValsId,stock,price,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return attrs.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv;
        RecyclerView attrsRel;
        public MyViewHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.attrName);
            attrsRel = (RecyclerView) itemView.findViewById(R.id.attrsRel);
        }
    }

    /**
     * Despite the parameter names, the first is the attribute id, the second the "attrId:valId"
     * string and the last the row position.
     */
    public interface OnItemClickListener{
        public void onclik(int position,String ValsId,int stock,double price,int I);
    }

}
