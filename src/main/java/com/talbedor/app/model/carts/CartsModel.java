/*
 * Public fields for a cart answer: the enabled depots and their count, totals as text, a submitDo
 * flag with a warning, depot sizes before and after, mergeMoney as a double, and a product block
 * with its logos. enableCount is its own field, so it can differ from the size of enable.
 */
package com.talbedor.app.model.carts;

import com.talbedor.app.model.CollageLogoModel;
import java.util.List;

public class CartsModel {

    public String state;
    public int enableCount;
    public List<CartsListModel> enable;
    public String payMoney;
    public String disCountMoney;
    public String rule;
    public boolean submitDo;
    public String warn;
    public int beforeDepotSize;
    public int afterDepotSize;
    public double mergeMoney;
    public int id;
    public String name;
    public String logo;
    public String price;
    public String oldprice;
    public int stocks;
    public boolean isNewUserZoneProduct;
    public String newUserZoneProductPrice;
    public String detailHtmlText;
    public List<CollageLogoModel> productLogos;
}
