/*
 * Connects one cell of the grid_item_virtual_keyboard layout to typed fields: a TextView btnKeys
 * and a RelativeLayout imgDelete under a RelativeLayout root. inflate builds the cell and passes
 * its root to bind, which resolves both children or throws an exception naming the first one
 * missing.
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

public final class GridItemVirtualKeyboardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnKeys;

  /**
   * A RelativeLayout container, not an image view, so ImageView methods do not apply to it.
   */
  @NonNull
  public final RelativeLayout imgDelete;

  private GridItemVirtualKeyboardBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnKeys, @NonNull RelativeLayout imgDelete) {
    this.rootView = rootView;
    this.btnKeys = btnKeys;
    this.imgDelete = imgDelete;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemVirtualKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemVirtualKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. addView attaches the cell and needs a non-null
    // parent if attachToParent is true.
    View root = inflater.inflate(R.layout.grid_item_virtual_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemVirtualKeyboardBinding bind(@NonNull View rootView) {
    // id keeps the last ID tried. If btn_keys is present but imgDelete is not, the exception names
    // imgDelete.
    int id;
    missingId: {
      id = R.id.btn_keys;
      TextView btnKeys = ViewBindings.findChildViewById(rootView, id);
      if (btnKeys == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      RelativeLayout imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      // Succeeds only when the cell root is a RelativeLayout; otherwise the cast throws
      // ClassCastException.
      return new GridItemVirtualKeyboardBinding((RelativeLayout) rootView, btnKeys, imgDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
