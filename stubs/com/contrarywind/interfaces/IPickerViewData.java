// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView), which the registry does not serve: only the members the app calls.
package com.contrarywind.interfaces;

/** An item that gives the text the picker shows for it. */
public interface IPickerViewData {
    String getPickerViewText();
}
