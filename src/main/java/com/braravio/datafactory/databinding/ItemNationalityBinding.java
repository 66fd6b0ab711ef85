/*
 * Binds the item_nationality layout, a ConstraintLayout root with two TextViews found by the ids
 * nationality_code and nationality_name. The inflate overloads inflate the layout and pass its
 * root to bind. bind resolves the code view first, then the name view, and throws a
 * NullPointerException with the resource name of the first one it cannot find. A binding it
 * returns always has both views set.
 */
package com.braravio.datafactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravio.datacollection.R;

public final class ItemNationalityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nationalityCode;

  @NonNull
  public final TextView nationalityName;

  private ItemNationalityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView nationalityCode, @NonNull TextView nationalityName) {
    this.rootView = rootView;
    this.nationalityCode = nationalityCode;
    this.nationalityName = nationalityName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNationalityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNationalityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to compute layout params. With attachToParent true, the root is
    // added below, and a null parent then throws.
    View root = inflater.inflate(R.layout.item_nationality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNationalityBinding bind(@NonNull View rootView) {
    int id;
    // If nationality_code is missing, the block exits at once and nationality_name is never
    // searched, so only the code id appears in the error.
    missingId: {
      id = R.id.nationality_code;
      TextView nationalityCode = ViewBindings.findChildViewById(rootView, id);
      if (nationalityCode == null) {
        break missingId;
      }

      id = R.id.nationality_name;
      TextView nationalityName = ViewBindings.findChildViewById(rootView, id);
      if (nationalityName == null) {
        break missingId;
      }

      // Both views were found; the cast requires the root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new ItemNationalityBinding((ConstraintLayout) rootView, nationalityCode,
          nationalityName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
