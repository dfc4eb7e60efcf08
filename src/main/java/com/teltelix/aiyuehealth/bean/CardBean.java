/*
 * Supplies one picker entry: getPickerViewText returns contont as the text shown for the item, and
 * NO carries an int alongside it.
 */
package com.teltelix.aiyuehealth.bean;

import com.contrarywind.interfaces.IPickerViewData;

public class CardBean implements IPickerViewData {
    public String contont;
    public int NO;

    @Override
    public String getPickerViewText() {
        // A null contont is passed to the picker as is.
        return contont;
    }

    public String getContont() {
        return contont;
    }

    public void setContont(String contont) {
        this.contont = contont;
    }

    public int getNO() {
        return NO;
    }

    public void setNO(int NO) {
        this.NO = NO;
    }
}
