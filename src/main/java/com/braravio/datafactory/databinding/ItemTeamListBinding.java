/*
 * Holds references to a team list entry: thirteen children of a RelativeLayout root, including two
 * image views, four linear layouts, an inner RelativeLayout and six text views. Both inflate
 * overloads inflate item_team_list and pass the result to bind. bind looks up the children in a
 * fixed order and builds the binding only after all thirteen succeed. Otherwise it throws naming
 * the first ID it could not find. Some field names do not match their classes: llDisabled is a
 * TextView, and tvPassword and tvTask are LinearLayouts. The declared types, not the names, are
 * what bind enforces.
 */
package com.braravio.datafactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravio.datacollection.R;

public final class ItemTeamListBinding implements ViewBinding {
  /**
   * Also a RelativeLayout, but never the same object as llCard, because llCard is found by a
   * search that skips the root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivHeader;

  @NonNull
  public final AppCompatImageView ivSignOut;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RelativeLayout llCard;

  /**
   * Despite its prefix, typed as TextView, so the layout must put a TextView or a subclass under
   * ll_disabled.
   */
  @NonNull
  public final TextView llDisabled;

  @NonNull
  public final LinearLayout llTeamMsg;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvManager;

  /**
   * Typed as AppCompatTextView, which is narrower than TextView, so a plain TextView under
   * tv_message would fail the cast in bind.
   */
  @NonNull
  public final AppCompatTextView tvMessage;

  /**
   * Despite its prefix, a LinearLayout container, like tvTask below, so text-view methods are not
   * available on it.
   */
  @NonNull
  public final LinearLayout tvPassword;

  @NonNull
  public final LinearLayout tvTask;

  @NonNull
  public final TextView tvTeamName;

  @NonNull
  public final TextView tvTime;

  private ItemTeamListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivHeader, @NonNull AppCompatImageView ivSignOut,
      @NonNull LinearLayout llBottom, @NonNull RelativeLayout llCard, @NonNull TextView llDisabled,
      @NonNull LinearLayout llTeamMsg, @NonNull TextView tvAddress, @NonNull TextView tvManager,
      @NonNull AppCompatTextView tvMessage, @NonNull LinearLayout tvPassword,
      @NonNull LinearLayout tvTask, @NonNull TextView tvTeamName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.ivSignOut = ivSignOut;
    this.llBottom = llBottom;
    this.llCard = llCard;
    this.llDisabled = llDisabled;
    this.llTeamMsg = llTeamMsg;
    this.tvAddress = tvAddress;
    this.tvManager = tvManager;
    this.tvMessage = tvMessage;
    this.tvPassword = tvPassword;
    this.tvTask = tvTask;
    this.tvTeamName = tvTeamName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the returned view is always the entry's own
    // root.
    View root = inflater.inflate(R.layout.item_team_list, parent, false);
    // A null parent combined with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamListBinding bind(@NonNull View rootView) {
    // Kept outside the block so the throw after it can report which ID failed.
    int id;
    missingId: {
      id = R.id.iv_header;
      AppCompatImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_sign_out;
      AppCompatImageView ivSignOut = ViewBindings.findChildViewById(rootView, id);
      if (ivSignOut == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_card;
      // The search skips the root, so a child under ll_card must exist even though the root is
      // itself a RelativeLayout.
      RelativeLayout llCard = ViewBindings.findChildViewById(rootView, id);
      if (llCard == null) {
        break missingId;
      }

      id = R.id.ll_disabled;
      // The assignment casts to TextView; a layout that places a LinearLayout here would throw
      // ClassCastException instead of breaking out.
      TextView llDisabled = ViewBindings.findChildViewById(rootView, id);
      if (llDisabled == null) {
        break missingId;
      }

      id = R.id.ll_team_msg;
      LinearLayout llTeamMsg = ViewBindings.findChildViewById(rootView, id);
      if (llTeamMsg == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_manager;
      TextView tvManager = ViewBindings.findChildViewById(rootView, id);
      if (tvManager == null) {
        break missingId;
      }

      id = R.id.tv_message;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_password;
      LinearLayout tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tv_task;
      LinearLayout tvTask = ViewBindings.findChildViewById(rootView, id);
      if (tvTask == null) {
        break missingId;
      }

      id = R.id.tv_team_name;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast to RelativeLayout requires the layout's root element to be one; otherwise it
      // throws after every child lookup has succeeded.
      return new ItemTeamListBinding((RelativeLayout) rootView, ivHeader, ivSignOut, llBottom,
          llCard, llDisabled, llTeamMsg, tvAddress, tvManager, tvMessage, tvPassword, tvTask,
          tvTeamName, tvTime);
    }
    // For example, if every lookup through tv_task succeeds but tv_team_name fails, id still holds
    // that ID and its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent ID in lookup order appears, so fixing it may reveal another missing
    // view on the next bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
