/*
 * Binds the sections of a personal-center list: each CenterDtoListBean row gets a heading chosen
 * by its row number and a nested list of its entries. Entries with state 1 are kept and handed to
 * a new TitleContentAdapterV3, which receives the two listeners held here. The listeners are
 * copied into each child adapter when a section is bound, so they must be set before the sections
 * are bound.
 */
package com.talbedor.app.v3.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbedor.app.R;
import com.talbedor.app.listener.FragmentListener;
import com.talbedor.app.v3.bean.model.PersonalListModelV3;

import java.util.ArrayList;
import java.util.List;

public class TitleListAdapterV3 extends BaseQuickAdapter<PersonalListModelV3.CenterDtoListBean, BaseViewHolder> {
    private FragmentListener fragmentListener;

    public void setFragmentListener(FragmentListener fragmentListener) {
        this.fragmentListener = fragmentListener;
    }

    private TitleContentAdapterV3.TitleContentListener titleContentListener ;

    public void setTitleContentListener(TitleContentAdapterV3.TitleContentListener titleContentListener) {
        this.titleContentListener = titleContentListener;
    }

    public TitleListAdapterV3(int layoutResId, @Nullable List<PersonalListModelV3.CenterDtoListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonalListModelV3.CenterDtoListBean item) {
        if (item == null) {
            return;
        }
        TextView textView = helper.getView(R.id.title_name);
        // Rows 1 and 2 get fixed headings; any other row number leaves the heading text unchanged.
        if(item.getRow()==1){
            textView.setText("我的服务");
        }else  if(item.getRow()==2){
            textView.setText("联系我们");
        }

        RecyclerView recyclerView = helper.getView(R.id.content_list);
        // With a null or empty entry list, the nested RecyclerView keeps whatever adapter it
        // already had.
        if (item.getNewCenterList() != null &&item.getNewCenterList().size()>0) {

            List<PersonalListModelV3.CenterListBean> centlist = item.getNewCenterList();
            List<PersonalListModelV3.CenterListBean> newqlist = new ArrayList<>();


            // Null entries and entries with any state other than 1 are dropped; for example,
            // states 1, 0, 1 leave two entries.
            for(PersonalListModelV3.CenterListBean te :centlist){
                if(te!=null&&te.getState()==1){
                    newqlist.add(te);
                }
            }

            // A new child adapter is built on every bind, so it picks up the listeners as they
            // stand at that moment.
            TitleContentAdapterV3 adapter = new TitleContentAdapterV3(R.layout.item_titlecontenv3, newqlist);
            adapter.setFragmentListener(fragmentListener);
            adapter.setTitleContentListener(titleContentListener);
            recyclerView.setAdapter(adapter);
        }
    }
}
