/*
 * Binds the layout_item_select layout into a holder with the RelativeLayout root and two
 * TextViews. Its rlSelectMood field is not looked up; it is the root view itself, so it and
 * getRoot return the same object. bind checks only the two text views and throws if either is
 * absent.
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

/**
 * {@link ViewBinding} for {@link R.layout#layout_item_select}.
 */
public final class LayoutItemSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind assigns the root here, so both references always point to one
   * view.
   */
  @NonNull
  public final RelativeLayout rlSelectMood;

  @NonNull
  public final TextView selectName;

  @NonNull
  public final TextView tvMood;

  private LayoutItemSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlSelectMood, @NonNull TextView selectName, @NonNull TextView tvMood) {
    this.rootView = rootView;
    this.rlSelectMood = rlSelectMood;
    this.selectName = selectName;
    this.tvMood = tvMood;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The root is taken as rlSelectMood without any ID lookup, so this view is never reported
      // missing; a root that is not a RelativeLayout throws ClassCastException here, before either
      // text view is searched.
      RelativeLayout rlSelectMood = (RelativeLayout) rootView;

      // select_name is checked before tv_mood, and id is updated first so a break names the view
      // that was not found.
      id = R.id.select_name;
      TextView selectName = ViewBindings.findChildViewById(rootView, id);
      if (selectName == null) {
        break missingId;
      }

      id = R.id.tv_mood;
      TextView tvMood = ViewBindings.findChildViewById(rootView, id);
      if (tvMood == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as rlSelectMood, so changing
      // one field's meaning needs both kept in step.
      return new LayoutItemSelectBinding((RelativeLayout) rootView, rlSelectMood, selectName,
          tvMood);
    }
    // For example, a layout that has select_name but lacks tv_mood produces a message ending in
    // id/tv_mood.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
