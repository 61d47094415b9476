package com.talbedor.app.v3.fragment.dummy;

/**
 * Row type of the list fragments' placeholder adapter; the adapter only hands a row back to its
 * listener.
 */
public class DummyContent {

    /**
     * One placeholder row.
     */
    public static class DummyItem {
    }
}
