/*
 * Binds the item_home_banner layout, a RelativeLayout root with one image and two text views, to
 * typed public fields. inflate builds the tree and passes its root to bind. bind looks up the
 * image, then the tips text, then the title text by id. The first one it cannot find stops the
 * lookups, and its id is named in the NullPointerException that is thrown.
 */
package com.braravio.datafactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravio.datacollection.R;

public final class ItemHomeBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHomeBanner;

  @NonNull
  public final TextView tvTaskTips;

  @NonNull
  public final TextView tvTaskTitle;

  private ItemHomeBannerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHomeBanner,
      @NonNull TextView tvTaskTips, @NonNull TextView tvTaskTitle) {
    this.rootView = rootView;
    this.ivHomeBanner = ivHomeBanner;
    this.tvTaskTips = tvTaskTips;
    this.tvTaskTitle = tvTaskTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root carries no container layout parameters until the caller adds it
   * somewhere.
   */
  @NonNull
  public static ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the returned view is this layout's root. attachToParent then
    // decides whether the root is added, and passing true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.item_home_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    missingId: {
      id = R.id.iv_home_banner;
      ImageView ivHomeBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeBanner == null) {
        break missingId;
      }

      id = R.id.tv_task_tips;
      TextView tvTaskTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTips == null) {
        break missingId;
      }

      id = R.id.tvTaskTitle;
      TextView tvTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all three lookups succeed; any other root
      // type throws ClassCastException.
      return new ItemHomeBannerBinding((RelativeLayout) rootView, ivHomeBanner, tvTaskTips,
          tvTaskTitle);
    }
    // id is the one whose lookup broke out of the block, turned into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
