/*
 * Empty class with no fields and no methods, so instances hold no data.
 */
package com.talbedor.app.bean;

public class IconTitleBean {
}
