/*
 * Five public String fields with no methods; each is null until some code assigns it.
 */
package com.talbedor.app.order;

public class AddressInfoModel {

    public String id;
    public String realname;
    public String tel;
    public String address;
    public String number;
}
