/*
 * LinearLayoutManager set to horizontal and not reversed, whose canScrollHorizontally always
 * returns false, so the user cannot drag the list sideways.
 */
package com.braravio.datafactory.home.ui.longaudio

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class BakerCanScrollHLayoutManager(context: Context) : LinearLayoutManager(context, HORIZONTAL, false) {
    override fun canScrollHorizontally(): Boolean {
        //禁止横向滑动
        return false;
    }
}
