/*
 * Serializable order marker. OrderId, with its capital O, must match its JSON key exactly. It also
 * carries two booleans and share text.
 */
package com.talbedor.app.model;

import java.io.Serializable;

public class MarkOrderModel implements Serializable {
    public String OrderId;
    public boolean orderOneFlag;
    public boolean orderFinishPay;
    public String title;
    public String content;
    public String logo;
    public String shareId;
}
