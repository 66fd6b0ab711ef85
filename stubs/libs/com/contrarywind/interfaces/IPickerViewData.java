/*
 * Stand-in for the Android-PickerView library's IPickerViewData (com.contrarywind), which no
 * registry serves: the text a wheel picker shows for one item.
 */
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
