/*
 * Groups two public references, either of which may be null.
 */
package com.talbedor.app.model;

/**
 * Home blocks of the v2 home: the seckill session and the new-user zone.
 */
public class SecNewUserModel {

    public SecondsListModel secondsKill;
    public NewUserZone newUserZone;
}
