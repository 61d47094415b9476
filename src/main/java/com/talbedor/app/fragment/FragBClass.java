/*
 * Shows a two-pane category browser: top-level categories in a left list and the selected
 * category's subcategories in a right grid, both loaded by POST requests. onCreateView binds the
 * views and requests the categories; when that reply arrives, the first category becomes current
 * and its subcategories are requested at once. typeId and name hold the current category, written
 * when categories load or a row is tapped, and read by loadTypeGoods and by the grid click that
 * opens the subcategory screen. Both replies are JSON whose state field must equal "success"
 * before Gson parses the rest.
 */
package com.talbedor.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talbedor.app.R;
import com.talbedor.app.adapter.GoodTypeAdapter;
import com.talbedor.app.adapter.GridViewAdapter;
import com.talbedor.app.intentpage.ClassSecondActivity;
import com.talbedor.app.intentpage.PromotionActivity;
import com.talbedor.app.model.HomeTypeModel;
import com.talbedor.app.model.ListResponse;
import com.talbedor.app.model.TypeGoodsModel;
import com.talbedor.app.model.TypeListResponse;
import com.talbedor.app.newsearch.NewSearchActivity;
import com.talbedor.app.utils.DataInfo;
import com.talbedor.app.utils.NetUtil;
import com.talbedor.app.utils.StatusBarUtil;
import com.talbedor.app.utils.ToastShowImg;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class FragBClass extends Fragment {


    View view;
    private RecyclerView typeList;
    GridView typegridview;
    private GoodTypeAdapter goodTypeAdapter;
    /**
     * Left-pane data; this list object is given to GoodTypeAdapter, so it is refilled in place and
     * followed by notifyDataSetChanged.
     */
    private List<HomeTypeModel> leftDataList = new ArrayList<>();
    private List<TypeGoodsModel> rightDataList = new ArrayList<>();
    private GridViewAdapter gridviewadapter;
    /**
     * Id of the current top-level category, sent as the id parameter of loadTypeGoods and as
     * parentId when a grid cell is opened.
     */
    private String typeId;
    private LinearLayout laySearch;
    /**
     * Name of the current category, passed on as shopType.
     */
    private String name;
    private ImageView ivTypePic;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.control_b_class, container, false);
        //让tab栏与状态栏共同占一行
        StatusBarUtil.setPaddingSmart(getActivity(), view.findViewById(R.id.infoTitle));
        initView();
        loadInfoType();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {

        super.onPause();

    }

    /**
     * Reads the view field set in onCreateView, so it can only be called once that view exists.
     */
    public void loadInitData() {

        initView();
        loadInfoType();
    }

    //初始化
    public void initView() {
        typeList = (RecyclerView) view.findViewById(R.id.type_list);
        typegridview = (GridView) view.findViewById(R.id.typegridview);
        laySearch = (LinearLayout) view.findViewById(R.id.lay_search);
        TextView editSearch = (TextView) view.findViewById(R.id.editSearch);
        ivTypePic = (ImageView) view.findViewById(R.id.ivTypePic);
        // Both the search text and its enclosing layout open the same search screen, so a tap
        // anywhere on the bar works.
        editSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent to = new Intent();
                to.setClass(getActivity(), NewSearchActivity.class);
                startActivity(to);
            }
        });
        laySearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent to = new Intent();
                to.setClass(getActivity(), NewSearchActivity.class);
                startActivity(to);
            }
        });
        goodTypeAdapter = new GoodTypeAdapter(leftDataList, getActivity());
        typeList.setLayoutManager(new LinearLayoutManager(getContext()));
        typeList.setAdapter(goodTypeAdapter);
        goodTypeAdapter.setOnItemClickListener(new GoodTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // The tapped row becomes current: the adapter marks it, typeId and name are
                // overwritten and the grid is reloaded; old cells stay until the reply arrives.
                goodTypeAdapter.setCheckPosition(pos);
                typeId = leftDataList.get(pos).id;
                name = leftDataList.get(pos).name;
                loadTypeGoods();
            }
        });
        gridviewadapter = new GridViewAdapter(getActivity(), R.layout.item_type_grid_item, rightDataList);
        typegridview.setAdapter(gridviewadapter);
        gridviewadapter.setOnItemClickListener(new GridViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, TypeGoodsModel typeGoodsModel, int pos) {
                Intent to = new Intent();
                to.setClass(getActivity(), ClassSecondActivity.class);
                // parentId is the category current at tap time and typeId the tapped cell's own
                // id, both sent as strings.
                to.putExtra("parentId", "" + typeId);
                to.putExtra("typeId", "" + typeGoodsModel.typeId);
                to.putExtra("shopType", name);
                // index is 1-based: the third cell, pos 2, sends 3.
                to.putExtra("index", pos + 1);
                startActivity(to);
            }
        });


    }

    //后台加载数据
    public void loadInfoType() {
        HashMap param = new HashMap<>();
        NetUtil.post(getActivity(), DataInfo.URL + "onecategory/type/list", param, new NetUtil.CallBack() {


            @Override
            public void success(final String data) {
                super.success(data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String state = jsonObject.getString("state");
                    if ("success".equals(state)) {
                        Gson gson = new Gson();
                        Type itemlist = new TypeToken<ListResponse<List<HomeTypeModel>>>() {

                        }.getType();
                        if (data != null && !"".equals(data)) {
                            ListResponse<List<HomeTypeModel>> itemListResponse = gson.fromJson(data, itemlist);
                            // A null or empty list returns before notifyDataSetChanged, leaving
                            // the left pane as it was.
                            if (itemListResponse.list != null && itemListResponse.list.size() != 0) {
                                //加载数据
                                leftDataList.clear();
                                for (HomeTypeModel homeTypeModel : itemListResponse.list) {
                                    leftDataList.add(homeTypeModel);
                                    // Size is 1 only while adding the first entry, so a reply of
                                    // three categories makes the first current and triggers a
                                    // single loadTypeGoods call.
                                    if (leftDataList.size() == 1) {
                                        typeId = "" + homeTypeModel.id;
                                        name = homeTypeModel.name;
                                        loadTypeGoods();
                                    }

                                }

                            } else {
                                return;
                            }
                        } else {
                            return;
                        }
                        goodTypeAdapter.notifyDataSetChanged();

                    } else {

                        ToastShowImg.showText(getActivity(), "数据格式错误！");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    ToastShowImg.showText(getActivity(), "数据格式错误！");
                }
            }

            @Override
            public void error(String message) {
                super.error(message);
                ToastShowImg.showText(getActivity(), "服务器请求失败，请稍后重试！");

            }
        });
    }

    public void loadTypeGoods() {
        HashMap param = new HashMap<>();
        // typeId is read when the request is built, so the request is for the category current at
        // that moment.
        param.put("id", typeId);
        NetUtil.post(getActivity(), DataInfo.URL + "product/new/getTypeByParent", param, new NetUtil.CallBack() {


            @Override
            public void success(final String data) {
                super.success(data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String state = jsonObject.getString("state");
                    if ("success".equals(state)) {
                        Gson gson = new Gson();
                        Type itemlist = new TypeToken<TypeListResponse<List<TypeGoodsModel>>>() {

                        }.getType();


                        final TypeListResponse<List<TypeGoodsModel>> typeResponse = gson.fromJson(data, itemlist);
                        // The banner shows only when the reply's type has a non-empty picUrl;
                        // otherwise it is hidden so the previous category's banner does not stay.
                        if (typeResponse.type != null && !TextUtils.isEmpty(typeResponse.type.picUrl)) {
                            ivTypePic.setVisibility(View.VISIBLE);
                            Glide.with(getActivity()).load(typeResponse.type.picUrl).into(ivTypePic);
                            ivTypePic.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The handler captures this reply, so a tap opens the
                                    // promotion page at the banner's own url with a fixed title,
                                    // and does nothing when that url is empty.
                                    if (!TextUtils.isEmpty(typeResponse.type.url)) {

                                        Intent goToInfor = new Intent();
                                        goToInfor.setClass(getActivity(), PromotionActivity.class);
                                        goToInfor.putExtra("Url", "" + typeResponse.type.url);
                                        goToInfor.putExtra("title", "同城拼团");
                                        startActivity(goToInfor);

                                    }

                                }
                            });

                        } else {
                            ivTypePic.setVisibility(View.GONE);
                        }


                        if (typeResponse.typeList.size() != 0 && typeResponse != null) {
                            // A non-empty list replaces the grid here. An empty reply clears
                            // the grid in the else branch.
                            rightDataList.clear();
                            for (TypeGoodsModel typeGoodsModel : typeResponse.typeList) {
                                // Entries named "全部" are left out of the grid; a typeList of four
                                // with one such entry yields three cells.
                                if ("全部".equals(typeGoodsModel.typeName)) {
                                    continue;
                                }
                                rightDataList.add(typeGoodsModel);
                            }
                        } else {
                            rightDataList.clear();
                        }
                        gridviewadapter.notifyDataSetChanged();

                    } else {

                        ToastShowImg.showText(getActivity(), "数据格式错误！");
                    }

                } catch (Exception e) {
                    ToastShowImg.showText(getActivity(), "服务器请求失败，请稍后重试！");
                }
            }

            // On network failure the banner and grid keep the previous category's content.
            @Override
            public void error(String message) {
                super.error(message);
                ToastShowImg.showText(getActivity(), "服务器请求失败，请稍后重试！");
            }
        });
    }
}
