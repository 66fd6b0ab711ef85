/*
 * Binds the item_guide_banner layout, a RelativeLayout root with one image and one button, to
 * typed fields. Both inflate methods build the tree and pass its root to bind. bind looks up the
 * image and then the button by id, and throws a NullPointerException naming the first one that is
 * absent.
 */
package com.braravio.datafactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravio.datacollection.R;

public final class ItemGuideBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final Button btnEnter;

  private ItemGuideBannerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bannerImage,
      @NonNull Button btnEnter) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.btnEnter = btnEnter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuideBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuideBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than the
    // parent, which is what bind needs. addView then attaches it only when asked, and that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_guide_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If the banner image is missing, the button is never looked up, and the message names the image
   * id.
   */
  @NonNull
  public static ItemGuideBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    missingId: {
      id = R.id.banner_image;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.btn_enter;
      Button btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after both children are found; any other root type
      // throws ClassCastException.
      return new ItemGuideBannerBinding((RelativeLayout) rootView, bannerImage, btnEnter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
