package com.talbedor.app.model;

import java.io.Serializable;

/**
 * Goods query parameters; typeId and orderby codes are noted beside them, all as strings.
 */
public class MenuListModel  implements Serializable {
    //state==0 表示状态良好 !=0 表示有各种问题
    public String state;
    //1全部商品2商品类型Id查询$typeId = 1默认按时间排序；2按价格排序
    // ；3按月售量排序；4按好评排序$asc = 0降序；1升序$page = 页码$max = 每页数量
    public String typeId;
    public String orderby;
    public String max;
    public String page;
}
