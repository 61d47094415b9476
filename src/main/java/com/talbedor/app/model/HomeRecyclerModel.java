/*
 * Serializable shop card for a home list that also serves as a multi-type adapter item through
 * MultiItemEntity. Most fields are strings, and the nested lists carry product previews, actives
 * entries, top sellers and shop properties.
 */
package com.talbedor.app.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class HomeRecyclerModel implements Serializable , MultiItemEntity {
    public String id;
    public String name;
    public String logo;
    public String avgTime;
    public String score;
    public String monthSells;
    public String minMoney;
    public String distance;
    public String fee;
    public String address;
    public String brand;
    public List<HomeItemsModel> products;
    public List<HomeItemModel> actives;
    public String rate;
    public String beginTime;
    public String endTime;
    public String singleDay;
    public String stop;
    public String vip;
    public String shopNotice;
    public  String isHasOrderGroup;
    public boolean newopen;
    public String isopen;
    public List<HomeRecyclerItemModel> sellsProduct;
    public List<ShopPropertyItemModel> shopPropertys;
    /**
     * Also serves as the adapter view type. It stays 0 unless set, so every card maps to the
     * layout registered for type 0.
     */
    public int autotrophyNum = 0;
    /**
     * This class does not link this flag to autotrophyNum, so setting it leaves getItemType
     * unchanged.
     */
    public boolean autotrophy ;
    @Override
    public int getItemType() {
        return autotrophyNum;
    }
}
