/*
 * Wraps the tab_layout layout: a LinearLayout root with an ImageView tab_iv and a TextView
 * tab_title. The inflate overloads inflate unattached, optionally add the root to the parent, then
 * call bind. bind finds the icon before the title and throws a NullPointerException naming the
 * first one that is missing.
 */
package com.braravio.datafactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravio.datacollection.R;

/**
 * tabLayout布局binding
 */
public final class TabLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found under R.id.tab_iv; bind checks it before the title.
     */
    @NonNull
    public final ImageView tabIv;

    /**
     * Found under R.id.tab_title; it is looked up only once tabIv has been found.
     */
    @NonNull
    public final TextView tabTitle;

    private TabLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView tabIv,
                             @NonNull TextView tabTitle) {
        this.rootView = rootView;
        this.tabIv = tabIv;
        this.tabTitle = tabTitle;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the caller is responsible for adding the returned root to a view
        // hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // attachToRoot is always false here; the explicit addView below does the attaching.
        View root = inflater.inflate(R.layout.tab_layout, parent, false);
        // Needs a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId:
        {
            // id is updated before each lookup so that the error reports the view that was
            // actually missing.
            id = R.id.tab_iv;
            ImageView tabIv = ViewBindings.findChildViewById(rootView, id);
            if (tabIv != null) {
                id = R.id.tab_title;
                TextView tabTitle = ViewBindings.findChildViewById(rootView, id);
                if (tabTitle != null) {
                    // Casting the root requires the layout's top-level element to be a
                    // LinearLayout.
                    return new TabLayoutBinding((LinearLayout) rootView, tabIv, tabTitle);
                }
            }
            // Only reached after a null lookup; it skips to the exception.
            break missingId;
        }
        // Resolves the missing id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
