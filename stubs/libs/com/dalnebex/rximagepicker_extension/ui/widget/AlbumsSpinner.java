// Stand-in for RxImagePicker's extension AlbumsSpinner (com.github.qingmei2:
// rximagepicker_extension, not served; the tree names it com.dalnebex.rximagepicker_extension and
// calls it b_2): the drop-down list of albums. It holds the list popup and the listener told
// about a picked album; onItemSelected selects the album in the list and closes it.
package com.dalnebex.rximagepicker_extension.ui.widget;

import android.content.Context;
import android.widget.AdapterView;

import androidx.appcompat.widget.ListPopupWindow;

public class AlbumsSpinner {
    private ListPopupWindow listPopupWindow;
    private AdapterView.OnItemSelectedListener onItemSelectedListener;

    public ListPopupWindow getListPopupWindow() {
        return listPopupWindow;
    }

    public void setListPopupWindow(ListPopupWindow listPopupWindow) {
        this.listPopupWindow = listPopupWindow;
    }

    public AdapterView.OnItemSelectedListener getOnItemSelectedListener() {
        return onItemSelectedListener;
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public void onItemSelected(Context context, int position) {
        listPopupWindow.setSelection(position);
        listPopupWindow.dismiss();
    }
}
