/*
 * Serializable holder for a group's current, remaining and total counts, state, membership and
 * limit as ints, with ids and times kept as strings.
 */
package com.talbedor.app.collage.model;

import java.io.Serializable;

public class OrderGroupModel implements Serializable {

    public int currentNum;
    public int remainNum;
    public int totalNum;
    public String groupSuccessTime;
    public String orderGroupId;
    public int currentState;
    public int isMember;
    public int limit;
    public String mergeId;
    public String remainTime;
}
