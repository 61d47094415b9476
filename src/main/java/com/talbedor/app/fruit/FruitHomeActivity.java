package com.talbedor.app.fruit;

import com.talbedor.app.v3.activity.FruitMonthHomeActivityV3;

/**
 * The old fruit-member home (join the fruit group / open the monthly fruit membership): the same
 * screen as FruitMonthHomeActivityV3, which it reuses whole. Its callers pass no extras.
 */
public class FruitHomeActivity extends FruitMonthHomeActivityV3 {
}
