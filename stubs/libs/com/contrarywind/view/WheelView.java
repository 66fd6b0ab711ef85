// Stand-in for Android-PickerView's WheelView (com.contrarywind:wheelview, not served). The app
// only names it in a layout (PickerviewOptionsForBraravioBinding) and calls nothing on it, so it
// is a plain view of that name.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class WheelView extends View {
    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
