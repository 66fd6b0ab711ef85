/*
 * Binds the activity_team_task_receive_search layout: a LinearLayout root with an EditText, a
 * RecyclerView, a SmartRefreshLayout and a TextView. inflate turns the layout into views and
 * passes the root to bind. bind resolves each child by ID in a set order. It returns a complete
 * holder, or throws a NullPointerException naming the first absent ID, so callers never see a
 * partly filled instance.
 */
package com.braravio.datafactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravio.datacollection.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityTeamTaskReceiveSearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView tvCancel;

    /**
     * Stores the views bind has already verified; the constructor itself does no checking.
     */
    private ActivityTeamTaskReceiveSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvCancel) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.tvCancel = tvCancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTeamTaskReceiveSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attachment, so the returned root has no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTeamTaskReceiveSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater returning the layout root; attaching is done separately below,
        // and needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_team_task_receive_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTeamTaskReceiveSearchBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        missingId: {
            // etSearch is checked first; if it is absent, the other three lookups are skipped and
            // its name goes into the exception.
            id = R.id.etSearch;
            EditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            // Fails with ClassCastException if the layout root is not a LinearLayout.
            return new ActivityTeamTaskReceiveSearchBinding((LinearLayout) rootView, etSearch,
                    recyclerView, refreshLayout, tvCancel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is thrown deliberately, with the resource name of id appended to
        // the fixed prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
