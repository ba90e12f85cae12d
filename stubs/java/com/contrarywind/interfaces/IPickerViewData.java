// Stand-in for the unserved Android-PickerView (contrarywind) library: only the members the app calls.
package com.contrarywind.interfaces;

/**
 * An item that tells the picker what text to show for it.
 */
public interface IPickerViewData {
    String getPickerViewText();
}
