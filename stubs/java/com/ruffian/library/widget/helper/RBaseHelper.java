// Stand-in for the unserved RWidgetHelper library: only the members the app calls.
package com.ruffian.library.widget.helper;

import android.view.View;

/**
 * Holds the border drawn around its view while the view is selected.
 */
public class RBaseHelper<T extends View> {

    private final T view;
    private final float borderWidthSelected;
    private Integer borderColorSelected;

    public RBaseHelper(T view) {
        this.view = view;
        this.borderWidthSelected = view.getResources().getDisplayMetrics().density;
    }

    /**
     * The colour of the 1dp border drawn while the view is selected.
     */
    public RBaseHelper<T> setBorderColorSelected(int color) {
        this.borderColorSelected = color;
        view.invalidate();
        return this;
    }

    /**
     * Null when no selected border colour was set.
     */
    public Integer getBorderColorSelected() {
        return borderColorSelected;
    }

    public float getBorderWidthSelected() {
        return borderWidthSelected;
    }
}
