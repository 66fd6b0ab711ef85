/*
 * Wraps the popup_record_bubble layout as a ConstraintLayout root with a top ConstraintLayout and
 * a tv TextView. The inflate overloads inflate detached, optionally attach the root to a parent,
 * and finish in bind. bind requires both children, checking top before tv. When one is missing it
 * throws a NullPointerException carrying that view's resource name.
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

public final class PopupRecordBubbleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Resolved with com.lxj.xpopup.R.id.top from the library R class, not with an id from the
     * app's R class.
     */
    @NonNull
    public final ConstraintLayout top;

    @NonNull
    public final TextView tv;

    private PopupRecordBubbleBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull ConstraintLayout top, @NonNull TextView tv) {
        this.rootView = rootView;
        this.top = top;
        this.tv = tv;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupRecordBubbleBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument form with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupRecordBubbleBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root, which is what bind
        // expects to receive.
        View root = inflater.inflate(com.braravio.datacollection.R.layout.popup_record_bubble, parent, false);
        // This path needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupRecordBubbleBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId:
        {
            // The order matters for the error: a missing top is reported even if tv is also
            // absent.
            id = R.id.top;
            ConstraintLayout top = ViewBindings.findChildViewById(rootView, id);
            if (top != null) {
                // Reached only after top was found; id now names tv for any failure.
                id = com.braravio.datacollection.R.id.tv;
                TextView tv = ViewBindings.findChildViewById(rootView, id);
                if (tv != null) {
                    return new PopupRecordBubbleBinding((ConstraintLayout) rootView, top, tv);
                }
            }
            // Leaves the block after a null lookup so that the exception is built below.
            break missingId;
        }
        // Gives the full resource name of the id that failed, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
