/*
 * Serializable holder for a shop's id, logo and name, all kept as strings.
 */
package com.talbedor.app.collage.model;

import java.io.Serializable;

public class CollShopsModel implements Serializable {

    public String shopId;
    public String shopLogo;
    public String shopName;
}
