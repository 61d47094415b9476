/*
 * Serializable entry of id, name and logo strings.
 */
package com.talbedor.app.model;

import java.io.Serializable;

public class HomeTypeModel implements Serializable {
    public String id;
    public String name;
    public String logo;
}
