/*
 * Wraps the activity_team_task_management layout as a LinearLayout root plus eight required
 * children. Among them are a CoordinatorLayout, a SmartRefreshLayout, a RecyclerView, a SelectView
 * and three TextViews. inflate creates the tree and hands its root to bind. bind fetches each
 * child by ID in declaration order and either returns a fully populated holder or throws a
 * NullPointerException naming the first ID it could not find. All fields are final and assigned
 * once, so the references never change after construction.
 */
package com.braravio.datafactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravio.datacollection.R;
import com.braravio.datafactory.view.customview.SelectView;
import com.braravio.datafactory.view.customview.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityTeamTaskManagementBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TitleBar rlTitleBar;

    @NonNull
    public final RecyclerView rvTaskList;

    @NonNull
    public final SelectView selectView;

    @NonNull
    public final TextView tvSort;

    @NonNull
    public final TextView tvState;

    @NonNull
    public final TextView tvTaskType;

    private ActivityTeamTaskManagementBinding(@NonNull LinearLayout rootView, @NonNull CoordinatorLayout coordinatorLayout, @NonNull SmartRefreshLayout refreshLayout, @NonNull TitleBar rlTitleBar, @NonNull RecyclerView rvTaskList, @NonNull SelectView selectView, @NonNull TextView tvSort, @NonNull TextView tvState, @NonNull TextView tvTaskType) {
        this.rootView = rootView;
        this.coordinatorLayout = coordinatorLayout;
        this.refreshLayout = refreshLayout;
        this.rlTitleBar = rlTitleBar;
        this.rvTaskList = rvTaskList;
        this.selectView = selectView;
        this.tvSort = tvSort;
        this.tvState = tvState;
        this.tvTaskType = tvTaskType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTeamTaskManagementBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating without a container: null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTeamTaskManagementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root itself. Passing true
        // would return parent, and the LinearLayout cast in bind would then act on the wrong view.
        View root = inflater.inflate(R.layout.activity_team_task_management, parent, false);
        if (attachToParent) {
            // Attachment happens here after inflation; parent must be non-null whenever
            // attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTeamTaskManagementBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        missingId: {
            // Each lookup overwrites id before it runs, so at a break id always names the view
            // that just failed.
            id = R.id.coordinatorLayout;
            CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
            if (coordinatorLayout == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            // findChildViewById is generic, so the view's class is checked at this assignment. A
            // view with this ID that is not a SmartRefreshLayout fails with ClassCastException
            // instead of the missing-view error.
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rlTitleBar;
            TitleBar rlTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (rlTitleBar == null) {
                break missingId;
            }

            id = R.id.rvTaskList;
            RecyclerView rvTaskList = ViewBindings.findChildViewById(rootView, id);
            if (rvTaskList == null) {
                break missingId;
            }

            id = R.id.selectView;
            SelectView selectView = ViewBindings.findChildViewById(rootView, id);
            if (selectView == null) {
                break missingId;
            }

            id = R.id.tvSort;
            // The three TextViews are checked one after another; if tvSort is absent, tvState and
            // tvTaskType are never looked up.
            TextView tvSort = ViewBindings.findChildViewById(rootView, id);
            if (tvSort == null) {
                break missingId;
            }

            id = R.id.tvState;
            TextView tvState = ViewBindings.findChildViewById(rootView, id);
            if (tvState == null) {
                break missingId;
            }

            id = R.id.tvTaskType;
            TextView tvTaskType = ViewBindings.findChildViewById(rootView, id);
            if (tvTaskType == null) {
                break missingId;
            }

            // Casting rootView requires the layout root to be a LinearLayout, which matches the
            // type getRoot declares.
            return new ActivityTeamTaskManagementBinding((LinearLayout) rootView,
                    coordinatorLayout, refreshLayout, rlTitleBar, rvTaskList, selectView, tvSort,
                    tvState, tvTaskType);
        }
        // The lookup works from id rather than a hard-coded name, so the message always matches
        // whichever check broke out of the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
