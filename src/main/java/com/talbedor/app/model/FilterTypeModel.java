/*
 * Filter group: a description and its child option strings.
 */
package com.talbedor.app.model;

import java.util.List;

public class FilterTypeModel {
    public String desc;         //描述
    public List<String> child;  //子分类
}
