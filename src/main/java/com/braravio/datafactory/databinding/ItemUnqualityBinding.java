/*
 * Binds the item_unquality layout, holding its RelativeLayout root with an ImageView and a
 * RadioButton found beneath it. inflate builds the tree and passes it to bind. bind returns a
 * holder only when both children exist and throws otherwise.
 */
package com.braravio.datafactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravio.datacollection.R;

/**
 * {@link ViewBinding} for {@link R.layout#item_unquality}.
 */
public final class ItemUnqualityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRerecord;

  @NonNull
  public final RadioButton rbTaskText;

  private ItemUnqualityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivRerecord,
      @NonNull RadioButton rbTaskText) {
    this.rootView = rootView;
    this.ivRerecord = ivRerecord;
    this.rbTaskText = rbTaskText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnqualityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnqualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater size the root from it, while false keeps the returned
    // view the item root; attaching is done by hand just after.
    View root = inflater.inflate(R.layout.item_unquality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnqualityBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Searches iv_rerecord first, then rb_task_text, assigning id before each so the failure path
    // can report the view that stopped the search.
    missingId: {
      id = R.id.iv_rerecord;
      ImageView ivRerecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRerecord == null) {
        break missingId;
      }

      id = R.id.rb_task_text;
      // findChildViewById is generic, so assigning to RadioButton casts implicitly; a view with
      // this ID of another type throws ClassCastException here rather than returning null.
      RadioButton rbTaskText = ViewBindings.findChildViewById(rootView, id);
      if (rbTaskText == null) {
        break missingId;
      }

      // The root is cast only after both lookups pass; a root that is not a RelativeLayout throws
      // ClassCastException at this point.
      return new ItemUnqualityBinding((RelativeLayout) rootView, ivRerecord, rbTaskText);
    }
    // With both children absent, only iv_rerecord is named, because the search stops at the first
    // miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
