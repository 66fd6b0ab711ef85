/*
 * Binds the layout_virtual_keyboard layout, keeping its RelativeLayout root and four required
 * children: a GridView, an ImageView, a nested RelativeLayout and a plain View. inflate builds the
 * tree, and bind finds each child by ID in a fixed order. bind returns the holder only when all
 * four are present.
 */
package com.braravio.datafactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravio.datacollection.R;

/**
 * {@link ViewBinding} for {@link R.layout#layout_virtual_keyboard}.
 */
public final class LayoutVirtualKeyboardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed GridView, so any adapter set on the grid goes through this field.
   */
  @NonNull
  public final GridView gvKeybord;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RelativeLayout layoutBack;

  /**
   * Held as a plain View, so any view type with this ID is accepted and no cast can fail for it.
   */
  @NonNull
  public final View line;

  private LayoutVirtualKeyboardBinding(@NonNull RelativeLayout rootView,
      @NonNull GridView gvKeybord, @NonNull ImageView imgBack, @NonNull RelativeLayout layoutBack,
      @NonNull View line) {
    this.rootView = rootView;
    this.gvKeybord = gvKeybord;
    this.imgBack = imgBack;
    this.layoutBack = layoutBack;
    this.line = line;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVirtualKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVirtualKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; false keeps the keyboard root as the returned view
    // so bind gets the right tree.
    View root = inflater.inflate(R.layout.layout_virtual_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVirtualKeyboardBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Lookups run gv_keybord, imgBack, layoutBack, line; id is assigned before each search so the
    // catch-all below knows which failed.
    missingId: {
      id = R.id.gv_keybord;
      GridView gvKeybord = ViewBindings.findChildViewById(rootView, id);
      if (gvKeybord == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.layoutBack;
      // The generic result is cast to RelativeLayout on assignment, so a same-ID view of another
      // type throws ClassCastException instead of breaking out.
      RelativeLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The root cast happens last, after every child exists; a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new LayoutVirtualKeyboardBinding((RelativeLayout) rootView, gvKeybord, imgBack,
          layoutBack, line);
    }
    // If imgBack and line are both absent, the message names imgBack only, since the search ends
    // at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
