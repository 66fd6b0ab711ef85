/*
 * Wraps the tag_item layout, whose root is itself the tag TextView, so no child lookup is needed.
 * inflate builds the view unattached, attaches it on request and passes it to bind. bind checks
 * the root for null, casts it to TextView, and uses that one object for both rootView and tvTag.
 */
package com.braravio.datafactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braravio.datacollection.R;

import java.util.Objects;

/**
 * tag标签binding，适配这个文件：res/layout/tag_item.xml
 */
public final class TagItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    /**
     * Always the same TextView instance as rootView, so changing one changes the other.
     */
    @NonNull
    public final TextView tvTag;

    private TagItemBinding(@NonNull TextView rootView, @NonNull TextView tvTag) {
        this.rootView = rootView;
        this.tvTag = tvTag;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static TagItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TagItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                         boolean attachToParent) {
        // The inflated root is the TextView itself, because the layout has no wrapping container.
        View root = inflater.inflate(R.layout.tag_item, parent, false);
        // When attachToParent is true, the parent must not be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TagItemBinding bind(@NonNull View rootView) {
        // Throws a NullPointerException with the message "rootView" for a null argument, before
        // the cast.
        Objects.requireNonNull(rootView, "rootView");

        // The root view itself is the tag text view
        TextView rootView1 = (TextView) rootView;
        // Passes the same TextView twice, once as the root and once as the tag field.
        return new TagItemBinding(rootView1, rootView1);
    }
}
