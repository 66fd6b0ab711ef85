// Stand-in for NewbieGuide (com.github.huburt-Hu:NewbieGuide, not served): a guide of pages laid
// over an activity, shown once per label (remembered in SharedPreferences).
package com.app.hubert.guide;

import android.app.Activity;

import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

public class NewbieGuide {
    private NewbieGuide() {}

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static class Builder {
        private final Activity activity;
        private final List<GuidePage> pages = new ArrayList<>();
        private String label;

        Builder(Activity activity) {
            this.activity = activity;
        }

        /** The guide is shown once per label. */
        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder addGuidePage(GuidePage page) {
            pages.add(page);
            return this;
        }

        public Controller show() {
            Controller controller = new Controller(activity, label, pages);
            controller.show();
            return controller;
        }
    }
}
