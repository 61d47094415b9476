/*
 * Holds one double balance fixed at construction, with no setter, so each change needs a new
 * event.
 */
package com.talbedor.app.v3.event;

/**
 * Sticky event with the user's common balance.
 */
public class CommonBalanceMoney {
    private double commonBalance;

    public CommonBalanceMoney(double commonBalance) {
        this.commonBalance = commonBalance;
    }

    public double getCommonBalance() {
        return commonBalance;
    }
}
