package com.talbedor.app.utils;

/**
 * In-memory login state: true once the server accepted the stored token (login, profile or
 * address check answered 200), false after logout or a rejected profile request.
 */
public class GlobalVariable {
    public static boolean TOKEN_VALID = false;
}
