/*
 * Serializable type entry with its own id, logo and name, plus a list of child
 * GoodSubTypeItemModel entries.
 */
package com.talbedor.app.model;

import java.io.Serializable;
import java.util.List;

public class GoodSubTypeModel  implements Serializable{
    public String id;
    public String logo;
    public String name;
    public List<GoodSubTypeItemModel> list;
}
