/*
 * Serializable holder that pairs a user's logo string with a user name.
 */
package com.talbedor.app.collage.model;

import java.io.Serializable;

public class AllUsersModel implements Serializable {

    public String userLogo;
    public String userName;
}
