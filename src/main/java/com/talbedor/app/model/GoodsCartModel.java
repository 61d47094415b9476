/*
 * Per-shop cart summary: line items, a count, boxed Double totals that may be null, weight and
 * actives.
 */
package com.talbedor.app.model;

import java.util.List;

public class GoodsCartModel {
    public List<CartInfoModel> carts;
    public String shopId;
    public int count;
    public Double money;
    public Double releaseMoney;
    public String weight;
    public Double minMoney;
    public String isStop;
    public List<GoodsActivesModel> actives;
}
