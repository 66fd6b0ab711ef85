/*
 * Wraps the popup_collect_protocol_bubble layout in typed fields. The inflate overloads build the
 * view tree without attaching it, add it to the parent only when asked, and pass the root to bind.
 * bind looks up a ConstraintLayout under the xpopup library's bottom id and a TextView under the
 * app's tv id, and casts the root to ConstraintLayout. If either lookup fails, bind throws a
 * NullPointerException that names the resource of the id that failed.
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

/**
 * 采集者协议页面气泡弹窗binding
 */
public final class PopupCollectProtocolBubbleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found under com.lxj.xpopup.R.id.bottom, which comes from the imported library R class and
     * not the app's R.
     */
    @NonNull
    public final ConstraintLayout bottom;

    @NonNull
    public final TextView tv;

    private PopupCollectProtocolBubbleBinding(@NonNull ConstraintLayout rootView,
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
    public static PopupCollectProtocolBubbleBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): the result has no parent and no parent
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupCollectProtocolBubbleBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent,
                                                            boolean attachToParent) {
        // The parent is passed only so its layout params apply; attachment always happens by hand
        // below, which keeps bind working on a root with no parent yet.
        View root = inflater.inflate(com.braravio.datacollection.R.layout.popup_collect_protocol_bubble, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupCollectProtocolBubbleBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId:
        {
            // id is set before each lookup, so on failure it still holds the id that was not
            // found.
            id = R.id.bottom;
            ConstraintLayout bottom = ViewBindings.findChildViewById(rootView, R.id.bottom);
            if (bottom != null) {
                id = com.braravio.datacollection.R.id.tv;
                TextView tv = ViewBindings.findChildViewById(rootView, com.braravio.datacollection.R.id.tv);
                if (tv != null) {
                    return new PopupCollectProtocolBubbleBinding((ConstraintLayout) rootView, bottom, tv);
                }
            }
            // Reached only when one of the two lookups returned null; it skips to building the
            // exception below.
            break missingId;
        }
        // getResourceName turns the int id into its full package:type/name form for a readable
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
