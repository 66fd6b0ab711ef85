// Stand-in for NewbieGuide (com.github.huburt-Hu:NewbieGuide, not served): a guide page's layout
// has been put on the screen.
package com.app.hubert.guide.listener;

import android.view.View;

import com.app.hubert.guide.core.Controller;

public interface OnLayoutInflatedListener {
    void onLayoutInflated(View view, Controller controller);
}
