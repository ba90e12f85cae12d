// Stand-in for the unserved YImagePicker library (3.x API): only the members the app calls.
package com.ypx.imagepicker.presenter;

import android.view.View;

import com.ypx.imagepicker.bean.ImageItem;

/**
 * What the host supplies to the picker: how to show an item's image in a view.
 */
public interface IPickerPresenter {

    /**
     * Shows the item's image in the view (an ImageView). size is a hint in pixels (0 = any);
     * fullScreen is true for the big preview.
     */
    void displayImage(View view, ImageItem item, int size, boolean fullScreen);
}
