/*
 * Wraps the popup_import_personal_info layout, whose root must be a LinearLayout, and exposes a
 * single tv_content TextView. The inflate overloads inflate without attaching, optionally add the
 * root to the parent, then call bind. bind returns a binding when the TextView is found and
 * otherwise throws a NullPointerException naming the missing id.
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

/**
 * 「导入个人信息」弹窗的binding
 */
public final class PopupImportPersonalInfoBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same view bind received, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvContent;

    private PopupImportPersonalInfoBinding(@NonNull LinearLayout rootView,
                                           @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.tvContent = tvContent;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupImportPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupImportPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // attachToRoot is always false here, so the parent only supplies layout params; attaching
        // is done explicitly afterwards.
        View root = inflater.inflate(R.layout.popup_import_personal_info, parent, false);
        // This requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupImportPersonalInfoBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId:
        {
            // Only one view is required, so a failed lookup simply falls out of the labeled block,
            // with no explicit break.
            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent != null) {
                // The cast throws ClassCastException if the layout's root is not a LinearLayout.
                return new PopupImportPersonalInfoBinding((LinearLayout) rootView, tvContent);
            }
        }
        // id still holds R.id.tv_content, so the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
