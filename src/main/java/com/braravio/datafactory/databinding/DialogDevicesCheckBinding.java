/*
 * Binds the dialog_devices_check layout to typed, non-null references to its root LinearLayout and
 * ten descendant views, with llDialogRoot pointing at the root once more. Both inflate overloads
 * build the view tree and hand its root to bind. bind looks up each child by id and stops at the
 * first one missing. Only when every lookup succeeds does it call the private constructor. The
 * instance holds nothing else, and getRoot returns the same view that was bound.
 */
package com.braravio.datafactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravio.datacollection.R;

public final class DialogDevicesCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AppCompatImageView ivDisplaysCheck;

  @NonNull
  public final AppCompatImageView ivSystemCheckIcon;

  @NonNull
  public final View line;

  /**
   * Same object as rootView, because bind casts the root rather than searching for it.
   */
  @NonNull
  public final LinearLayout llDialogRoot;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCheckResult;

  /**
   * Declared as a Button although the name carries a tv prefix, so the view with id tv_confirm
   * must be a Button or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Button tvConfirm;

  @NonNull
  public final TextView tvDisplaysCheck;

  @NonNull
  public final TextView tvSystemCheck;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after every view has been found, so no field of a returned instance is
   * ever null.
   */
  private DialogDevicesCheckBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull AppCompatImageView ivDisplaysCheck,
      @NonNull AppCompatImageView ivSystemCheckIcon, @NonNull View line,
      @NonNull LinearLayout llDialogRoot, @NonNull TextView tvCancel,
      @NonNull TextView tvCheckResult, @NonNull Button tvConfirm, @NonNull TextView tvDisplaysCheck,
      @NonNull TextView tvSystemCheck, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.ivDisplaysCheck = ivDisplaysCheck;
    this.ivSystemCheckIcon = ivSystemCheckIcon;
    this.line = line;
    this.llDialogRoot = llDialogRoot;
    this.tvCancel = tvCancel;
    this.tvCheckResult = tvCheckResult;
    this.tvConfirm = tvConfirm;
    this.tvDisplaysCheck = tvDisplaysCheck;
    this.tvSystemCheck = tvSystemCheck;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDevicesCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDevicesCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout params from
    // parent while still returning the layout's own root, which bind needs. Attaching, if asked,
    // is done by addView, so parent must be non-null when attachToParent is true or addView throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_devices_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDevicesCheckBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    // Lookups run in field order, so the error names the first missing view: if both tv_cancel and
    // tv_title are absent, id holds tv_cancel when the block is left and that name is reported.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.iv_displays_check;
      AppCompatImageView ivDisplaysCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivDisplaysCheck == null) {
        break missingId;
      }

      id = R.id.iv_system_check_icon;
      AppCompatImageView ivSystemCheckIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSystemCheckIcon == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The root is cast, not searched for. A root that is not a LinearLayout throws
      // ClassCastException here, and the same cast is repeated for the constructor's first
      // argument.
      LinearLayout llDialogRoot = (LinearLayout) rootView;

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_check_result;
      TextView tvCheckResult = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckResult == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      Button tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_displays_check;
      TextView tvDisplaysCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplaysCheck == null) {
        break missingId;
      }

      id = R.id.tv_system_check;
      TextView tvSystemCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemCheck == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogDevicesCheckBinding((LinearLayout) rootView, constraintLayout,
          ivDisplaysCheck, ivSystemCheckIcon, line, llDialogRoot, tvCancel, tvCheckResult,
          tvConfirm, tvDisplaysCheck, tvSystemCheck, tvTitle);
    }
    // getResourceName turns the integer id into a name of the form package:id/entry, so the
    // message reads like "Missing required view with ID: package:id/tv_cancel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
