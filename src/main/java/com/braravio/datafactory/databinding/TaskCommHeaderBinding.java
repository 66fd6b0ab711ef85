/*
 * Wraps the task_comm_header layout: a RelativeLayout root with three TextViews for a task's date,
 * tips and title. The inflate overloads inflate detached, optionally add the root to the parent,
 * and then bind. bind looks up the views in the order date, tips, title, and needs all three. On
 * the first miss it throws a NullPointerException naming that view's resource.
 */
package com.braravio.datafactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravio.datacollection.R;

public final class TaskCommHeaderBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Bound to R.id.tvTaskDate; it is looked up first.
     */
    @NonNull
    public final TextView tvTaskDate;

    /**
     * Bound to R.id.tvTaskTips; it is looked up only if the date view exists.
     */
    @NonNull
    public final TextView tvTaskTips;

    /**
     * Bound to R.id.tvTaskTitle; it is checked last.
     */
    @NonNull
    public final TextView tvTaskTitle;

    private TaskCommHeaderBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvTaskDate,
                                  @NonNull TextView tvTaskTips, @NonNull TextView tvTaskTitle) {
        this.rootView = rootView;
        this.tvTaskDate = tvTaskDate;
        this.tvTaskTips = tvTaskTips;
        this.tvTaskTitle = tvTaskTitle;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TaskCommHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces an unattached header with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TaskCommHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens explicitly below.
        View root = inflater.inflate(R.layout.task_comm_header, parent, false);
        // With attachToParent set to true, a null parent makes addView throw.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TaskCommHeaderBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId:
        {
            // id holds the lookup in progress. For example, if tvTaskDate is found but tvTaskTips
            // is not, id is R.id.tvTaskTips when control reaches the throw.
            id = R.id.tvTaskDate;
            TextView tvTaskDate = ViewBindings.findChildViewById(rootView, id);
            if (tvTaskDate != null) {
                id = R.id.tvTaskTips;
                TextView tvTaskTips = ViewBindings.findChildViewById(rootView, id);
                if (tvTaskTips != null) {
                    id = R.id.tvTaskTitle;
                    TextView tvTaskTitle = ViewBindings.findChildViewById(rootView, id);
                    if (tvTaskTitle != null) {
                        // The cast assumes the layout root is a RelativeLayout; note that the
                        // arguments follow the date, tips, title order of the constructor.
                        return new TaskCommHeaderBinding((RelativeLayout) rootView, tvTaskDate, tvTaskTips,
                                tvTaskTitle);
                    }
                }
            }
            // Reached only when one of the three lookups returned null.
            break missingId;
        }
        // Converts the failing id into package:type/name so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
