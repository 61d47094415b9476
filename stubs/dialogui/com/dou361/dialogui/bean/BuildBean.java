// Replacement for DialogUI (com.dou361.dialogui; not served by any registry): only what this app calls.
package com.dou361.dialogui.bean;

import android.app.Dialog;

/**
 * A dialog built by DialogUIUtils, shown by {@link #show()}.
 */
public class BuildBean {

    /** Shows the dialog it was built with. */
    public interface Shower {
        Dialog show();
    }

    private final Shower shower;

    public BuildBean(Shower shower) {
        this.shower = shower;
    }

    /** Shows the dialog and returns it. */
    public Dialog show() {
        return shower.show();
    }
}
