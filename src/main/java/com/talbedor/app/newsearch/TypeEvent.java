/*
 * Carries the price-sort state (0, 1 or 2) posted by price clicks.
 */
package com.talbedor.app.newsearch;

public class TypeEvent {

    int type;
    public TypeEvent(int t){
        type=t;
    }
}
