/*
 * Driver grade string paired with a list of plain string labels.
 */
package com.talbedor.app.model;

import java.util.List;

public class DriverLabelModel {
    public String grade;
    public List<String> list;
}
