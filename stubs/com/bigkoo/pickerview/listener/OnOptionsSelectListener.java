// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView), which the registry does not serve: only the members the app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Told the chosen position of each wheel when the picker is confirmed. */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
