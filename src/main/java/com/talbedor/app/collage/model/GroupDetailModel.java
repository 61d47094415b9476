/*
 * Serializable holder that nests shop, product and order-group models with lists of current-user
 * and all-user entries, plus a state, an order id and a Boolean flag.
 */
package com.talbedor.app.collage.model;

import java.io.Serializable;
import java.util.List;

public class GroupDetailModel implements Serializable {

    public String groupUser;
    public CollShopsModel shops;
    public ProductsModel products;
    public String orderId;
    public OrderGroupModel orderGroup;
    public String state;
    public List<CurrentUserModel> currentUser;
    public List<AllUsersModel> allUsers;
    public Boolean flag;
}
