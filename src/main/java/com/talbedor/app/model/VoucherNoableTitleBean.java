package com.talbedor.app.model;

/**
 * The title row above the vouchers that can't be used.
 */
public class VoucherNoableTitleBean extends VoucherBase {
}
