/*
 * Result of creating an order: id, state and messages, plus share details and two boolean flags.
 */
package com.talbedor.app.model;

public class OrderCreatedModel {
    public String id;
    public String state;
    public String title;
    public String msg;
    public String content;
    public boolean isFreeEatFruit;
    public String shareId;
    public boolean shareState;
}
