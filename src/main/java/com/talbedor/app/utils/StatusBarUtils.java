package com.talbedor.app.utils;

/**
 * The same status bar helpers as {@link StatusBarUtil}, under the second name that some screens
 * use.
 */
public class StatusBarUtils extends StatusBarUtil {
}
