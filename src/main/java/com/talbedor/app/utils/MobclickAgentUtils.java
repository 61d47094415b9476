package com.talbedor.app.utils;

/**
 * Holds no members.
 */
public class MobclickAgentUtils {
}
