package com.talbedor.app.utils;

/**
 * Checkout and bargain state shared between screens: isInvite is delivery mode (false for
 * self-pickup), isCk a cart selection made in the cart, isGreenBeans whether green beans are
 * used, bargainingId the bargain being viewed. The checkout screen sets
 * isInvite and isCk when it opens.
 */
public class IsInvite {
    public static boolean isInvite;
    public static boolean isCk;
    public static boolean isGreenBeans;
    public static int bargainingId;
}
