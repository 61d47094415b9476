/*
 * Carries one double value, given at construction, read through getStockData and replaceable
 * through setStockData.
 */
package com.talbedor.app.v3.event;

public class StockEvent {
    private double stockData;

    public StockEvent(double stockData) {
        this.stockData = stockData;
    }

    public double getStockData() {
        return stockData;
    }

    public void setStockData(double stockData) {
        this.stockData = stockData;
    }
}
