/*
 * Holds, in one process-wide instance, the single SwipeLayout that is open. SwipeLayout.open
 * registers itself here, which closes any earlier row; close and detach clear it, and a touch on a
 * different row asks isOtherOpen and then closeOpenInstance.
 */
package com.talbedor.app.fitsystemwindow;

/**
 * Keeps track of the one SwipeLayout whose hidden buttons are shown, so that opening another row
 * (or leaving the list) closes it.
 */
public class SwipeLayoutManager {

    private static final SwipeLayoutManager INSTANCE = new SwipeLayoutManager();

    private SwipeLayout openInstance;

    private SwipeLayoutManager() {
    }

    public static SwipeLayoutManager getInstance() {
        return INSTANCE;
    }

    void setOpenInstance(SwipeLayout layout) {
        if (openInstance != null && openInstance != layout) {
            // close() on the old row clears the field through clearOpenInstance before the new row
            // is stored below.
            openInstance.close();
        }
        openInstance = layout;
    }

    void clearOpenInstance(SwipeLayout layout) {
        // Only the row that is stored can clear the field, so a late close from another row does
        // not forget the open one.
        if (openInstance == layout) {
            openInstance = null;
        }
    }

    /** True when a row other than the given one is open. */
    boolean isOtherOpen(SwipeLayout layout) {
        return openInstance != null && openInstance != layout;
    }

    public void closeOpenInstance() {
        if (openInstance != null) {
            SwipeLayout layout = openInstance;
            // The field is emptied before close runs, so the manager already holds no open row
            // while that row animates shut.
            openInstance = null;
            layout.close();
        }
    }
}
