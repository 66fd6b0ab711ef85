// Stand-in for NewbieGuide's Controller (com.github.huburt-Hu:NewbieGuide, not served): lays the
// guide's pages one after another over the activity's window, each page's click ids moving on
// to the next page (after the last one the guide goes); remove() takes the guide away at once.
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;

import java.util.List;

public class Controller {
    private static final String PREFS = "NewbieGuide";

    private final Activity activity;
    private final String label;
    private final List<GuidePage> pages;
    private FrameLayout layer;
    private int index;

    public Controller(Activity activity, String label, List<GuidePage> pages) {
        this.activity = activity;
        this.label = label;
        this.pages = pages;
    }

    /** Shows the first page, unless the guide of this label was shown before. */
    public void show() {
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (pages.isEmpty() || prefs.getBoolean(label, false)) {
            return;
        }
        prefs.edit().putBoolean(label, true).apply();
        layer = new FrameLayout(activity);
        layer.setClickable(true);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(layer, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showPage(0);
    }

    private void showPage(int position) {
        index = position;
        GuidePage page = pages.get(position);
        layer.removeAllViews();
        View view = LayoutInflater.from(activity).inflate(page.getLayoutResId(), layer, false);
        layer.addView(view);
        for (int id : page.getClickToDismissIds()) {
            View target = view.findViewById(id);
            if (target != null) {
                target.setOnClickListener(v -> next());
            }
        }
        if (page.getOnLayoutInflatedListener() != null) {
            page.getOnLayoutInflatedListener().onLayoutInflated(view, this);
        }
    }

    private void next() {
        if (index + 1 < pages.size()) {
            showPage(index + 1);
        } else {
            remove();
        }
    }

    /** Takes the whole guide away. */
    public void remove() {
        if (layer != null && layer.getParent() instanceof ViewGroup) {
            ((ViewGroup) layer.getParent()).removeView(layer);
        }
        layer = null;
    }
}
