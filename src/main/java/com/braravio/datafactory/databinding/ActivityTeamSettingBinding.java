/*
 * Holds typed references to the views of the activity_team_setting layout: a ConstraintLayout root
 * and seven child views looked up by ID. Both inflate overloads build the view tree and pass its
 * root to bind. bind resolves each child in a fixed order and builds the holder only after every
 * lookup succeeds. Any lookup that finds nothing makes bind throw a NullPointerException naming
 * that ID, so an instance never holds a null view.
 */
package com.braravio.datafactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravio.datacollection.R;
import com.braravio.datafactory.view.customview.TeamPasswordView;
import com.braravio.datafactory.view.customview.TitleBar;

public final class ActivityTeamSettingBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it as a ConstraintLayout
     * because bind casts the root to that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View line;

    @NonNull
    public final ConstraintLayout lytSubMain;

    @NonNull
    public final ImageView refreshPassword;

    @NonNull
    public final TitleBar rlTitleBar;

    @NonNull
    public final SwitchCompat switchTeamPassword;

    @NonNull
    public final TeamPasswordView teamPasswordView;

    @NonNull
    public final TextView tvTip;

    /**
     * Private, so instances come only from bind, directly or through inflate, which passes this
     * constructor views it has already checked for null.
     */
    private ActivityTeamSettingBinding(@NonNull ConstraintLayout rootView, @NonNull View line, @NonNull ConstraintLayout lytSubMain, @NonNull ImageView refreshPassword, @NonNull TitleBar rlTitleBar, @NonNull SwitchCompat switchTeamPassword, @NonNull TeamPasswordView teamPasswordView, @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.line = line;
        this.lytSubMain = lytSubMain;
        this.refreshPassword = refreshPassword;
        this.rlTitleBar = rlTitleBar;
        this.switchTeamPassword = switchTeamPassword;
        this.teamPasswordView = teamPasswordView;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTeamSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTeamSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes false even when attaching. With a parent given, the inflater can take layout
        // params from it, yet it still returns the layout's own root rather than parent, and bind
        // needs that root to cast.
        View root = inflater.inflate(R.layout.activity_team_setting, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent, because addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTeamSettingBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        missingId: {
            // Lookups run in this fixed order and stop at the first failure, so if both line and
            // tvTip are absent, only line is reported.
            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.lyt_sub_main;
            ConstraintLayout lytSubMain = ViewBindings.findChildViewById(rootView, id);
            if (lytSubMain == null) {
                break missingId;
            }

            id = R.id.refreshPassword;
            ImageView refreshPassword = ViewBindings.findChildViewById(rootView, id);
            if (refreshPassword == null) {
                break missingId;
            }

            id = R.id.rlTitleBar;
            TitleBar rlTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (rlTitleBar == null) {
                break missingId;
            }

            id = R.id.switchTeamPassword;
            SwitchCompat switchTeamPassword = ViewBindings.findChildViewById(rootView, id);
            if (switchTeamPassword == null) {
                break missingId;
            }

            id = R.id.teamPasswordView;
            TeamPasswordView teamPasswordView = ViewBindings.findChildViewById(rootView, id);
            if (teamPasswordView == null) {
                break missingId;
            }

            id = R.id.tvTip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new ActivityTeamSettingBinding((ConstraintLayout) rootView, line, lytSubMain,
                    refreshPassword, rlTitleBar, switchTeamPassword, teamPasswordView, tvTip);
        }
        // Reached only through a break. id then holds the failed lookup's ID, and getResourceName
        // turns it into a readable package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
