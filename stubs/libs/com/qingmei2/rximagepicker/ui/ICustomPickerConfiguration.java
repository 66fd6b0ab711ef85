// Stand-in for RxImagePicker (com.github.qingmei2:rximagepicker, not served): the settings a
// gallery method receives. onDisplay() runs right before the gallery opens, so that the settings
// can apply themselves (for instance to the picker's SelectionSpec).
package com.qingmei2.rximagepicker.ui;

public interface ICustomPickerConfiguration {
    void onDisplay();
}
