/*
 * Named day entry holding an id and its list of TimeModel entries.
 */
package com.talbedor.app.model;

import java.util.List;

public class DayModel {
    public String id;
    public String name;
    public List<TimeModel> list;
}
