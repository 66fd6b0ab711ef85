/*
 * Binds the item_layout layout, whose LinearLayout root doubles as the llItem field and contains a
 * TextView called name. The inflate overloads inflate the layout and pass the root to bind. Only
 * the name view is looked up by id, so a missing name is the one case that produces a
 * NullPointerException.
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

public final class ItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView name;

  private ItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llItem,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is added manually when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // llItem is the root view itself, not a child, so it needs no lookup, and llItem and
      // rootView refer to the same object. A root that is not a LinearLayout fails with
      // ClassCastException before any id check.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // id was only ever set to R.id.name, so the error path can report nothing but that id.
      return new ItemLayoutBinding((LinearLayout) rootView, llItem, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
