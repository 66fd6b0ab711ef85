/*
 * Binds the activity_version layout: a LinearLayout root with a TitleBar and two TextViews.
 * inflate produces the tree and passes the root to bind. bind looks up the three children in order
 * and throws a NullPointerException naming the first ID it cannot find.
 */
package com.braravio.datafactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravio.datacollection.R;
import com.braravio.datafactory.view.customview.TitleBar;

public final class ActivityVersionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TitleBar rlTitleBar;

    @NonNull
    public final TextView tvUpdateInfo;

    @NonNull
    public final TextView tvVersionName;

    /**
     * Callable only from bind, which supplies three already-checked views.
     */
    private ActivityVersionBinding(@NonNull LinearLayout rootView, @NonNull TitleBar rlTitleBar,
            @NonNull TextView tvUpdateInfo, @NonNull TextView tvVersionName) {
        this.rootView = rootView;
        this.rlTitleBar = rlTitleBar;
        this.tvUpdateInfo = tvUpdateInfo;
        this.tvVersionName = tvVersionName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVersionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVersionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the inflater returns the layout root; attaching below requires
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_version, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVersionBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        missingId: {
            // If rlTitleBar is absent, the two TextView lookups never run, and the exception names
            // rlTitleBar.
            id = R.id.rlTitleBar;
            TitleBar rlTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (rlTitleBar == null) {
                break missingId;
            }

            id = R.id.tvUpdateInfo;
            TextView tvUpdateInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdateInfo == null) {
                break missingId;
            }

            id = R.id.tvVersionName;
            TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
            if (tvVersionName == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here.
            return new ActivityVersionBinding((LinearLayout) rootView, rlTitleBar, tvUpdateInfo,
                    tvVersionName);
        }
        // Turns the numeric id from the failed check into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
