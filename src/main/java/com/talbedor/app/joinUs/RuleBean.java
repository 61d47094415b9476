/*
 * Read-only holder of one rule string; nothing in it assigns the field, so it stays null unless
 * filled by reflection.
 */
package com.talbedor.app.joinUs;

public class RuleBean {

    private String rule;

    public String getRule() {
        return rule;
    }
}
