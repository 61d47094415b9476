package com.talbedor.app.event;

/**
 * Sticky trigger for the profile tab to reload the user; carries nothing.
 */
public class UserInfo {
}
