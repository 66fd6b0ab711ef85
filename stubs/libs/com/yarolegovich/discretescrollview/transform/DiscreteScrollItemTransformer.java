// Stand-in for DiscreteScrollView (com.yarolegovich:discrete-scrollview, not served): changes an
// item by its distance from the middle (0 in the middle, -1/1 one item width to the left/right).
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public interface DiscreteScrollItemTransformer {
    void transformItem(View item, float position);
}
