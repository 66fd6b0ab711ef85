/*
 * Wraps the popup_mine_bubble layout as a ConstraintLayout root holding a bottom ConstraintLayout
 * and a tv TextView. inflate creates the tree without attaching, adds it to the parent only when
 * attachToParent is true, and delegates to bind. bind looks up bottom and then tv. On the first
 * miss it throws a NullPointerException naming that id's resource.
 */
package com.braravio.datafactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lxj.xpopup.R;

public final class PopupMineBubbleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The id used is com.lxj.xpopup.R.id.bottom from the imported library R class, so the layout
     * must declare that id.
     */
    @NonNull
    public final ConstraintLayout bottom;

    @NonNull
    public final TextView tv;

    private PopupMineBubbleBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull ConstraintLayout bottom, @NonNull TextView tv) {
        this.rootView = rootView;
        this.bottom = bottom;
        this.tv = tv;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupMineBubbleBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so the root gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupMineBubbleBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is never attached during inflation; the addView below is the only way it joins
        // the parent.
        View root = inflater.inflate(com.braravio.datacollection.R.layout.popup_mine_bubble, parent, false);
        // Setting attachToParent to true needs a non-null parent, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupMineBubbleBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId:
        {
            // id tracks the lookup in progress, so the message can name whichever child was
            // missing.
            id = R.id.bottom;
            ConstraintLayout bottom = ViewBindings.findChildViewById(rootView, id);
            if (bottom != null) {
                id = com.braravio.datacollection.R.id.tv;
                TextView tv = ViewBindings.findChildViewById(rootView, id);
                if (tv != null) {
                    // The cast to ConstraintLayout assumes the layout's root element has that
                    // type.
                    return new PopupMineBubbleBinding((ConstraintLayout) rootView, bottom, tv);
                }
            }
            // Only runs after a null lookup; a success returned earlier.
            break missingId;
        }
        // Converts the failing int id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
