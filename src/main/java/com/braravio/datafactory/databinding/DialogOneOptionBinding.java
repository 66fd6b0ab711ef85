/*
 * Binds the dialog_one_option layout's root LinearLayout and its two TextViews, OOtvConfirm and
 * OOtvMessage. inflate passes the inflated root to bind. bind finds each TextView by id and throws
 * with the missing id's name if one is absent.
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

public final class DialogOneOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView OOtvConfirm;

  @NonNull
  public final TextView OOtvMessage;

  /**
   * Called only from bind, with both views already found.
   */
  private DialogOneOptionBinding(@NonNull LinearLayout rootView, @NonNull TextView OOtvConfirm,
      @NonNull TextView OOtvMessage) {
    this.rootView = rootView;
    this.OOtvConfirm = OOtvConfirm;
    this.OOtvMessage = OOtvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOneOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOneOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which bind needs. A requested
    // attach is done by addView and fails with a null parent.
    View root = inflater.inflate(R.layout.dialog_one_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOneOptionBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      // OOtvConfirm is looked up first, so it is the one reported when both views are missing.
      id = R.id.OOtvConfirm;
      TextView OOtvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (OOtvConfirm == null) {
        break missingId;
      }

      id = R.id.OOtvMessage;
      TextView OOtvMessage = ViewBindings.findChildViewById(rootView, id);
      if (OOtvMessage == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both lookups.
      return new DialogOneOptionBinding((LinearLayout) rootView, OOtvConfirm, OOtvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
