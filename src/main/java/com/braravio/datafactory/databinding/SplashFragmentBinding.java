/*
 * Wraps the splash_fragment layout, which has only a FrameLayout root and no children are bound.
 * inflate creates the view unattached, adds it to the parent if asked, and passes it to bind. bind
 * only checks the root for null and casts it.
 */
package com.braravio.datafactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braravio.datacollection.R;

import java.util.Objects;

public final class SplashFragmentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Only the root is kept, because the layout exposes no child views by id.
     */
    private SplashFragmentBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SplashFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SplashFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching means the returned view is the layout root, which is what
        // bind casts.
        View root = inflater.inflate(R.layout.splash_fragment, parent, false);
        // A true attachToParent with a null parent makes addView throw.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SplashFragmentBinding bind(@NonNull View rootView) {
        // Fails fast with a NullPointerException whose message is "rootView" when the view is
        // null.
        Objects.requireNonNull(rootView, "rootView");
        // Throws ClassCastException if the view passed in is not a FrameLayout.
        FrameLayout view = (FrameLayout) rootView;
        return new SplashFragmentBinding(view);
    }

}
