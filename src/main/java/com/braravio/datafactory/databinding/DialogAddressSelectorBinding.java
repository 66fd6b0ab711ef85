/*
 * Binds R.layout.dialog_address_selector, a FrameLayout holding a page indicator, a close image,
 * confirm and title text views and a ViewPager, to typed fields. inflate builds the tree, and bind
 * resolves each child by id in the fixed order indicator, close, confirm, title, container. bind
 * stops with a NullPointerException at the first missing one.
 */
package com.braravio.datafactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.braravio.datacollection.R;
import com.braravio.datafactory.view.addressSelector.AsViewPagerIndicator;

public final class DialogAddressSelectorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AsViewPagerIndicator asIndicators;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView title;

  /**
   * This is the ViewPager from androidx.viewpager, not ViewPager2.
   */
  @NonNull
  public final ViewPager vpContainer;

  private DialogAddressSelectorBinding(@NonNull FrameLayout rootView,
      @NonNull AsViewPagerIndicator asIndicators, @NonNull ImageView close,
      @NonNull TextView confirm, @NonNull TextView title, @NonNull ViewPager vpContainer) {
    this.rootView = rootView;
    this.asIndicators = asIndicators;
    this.close = close;
    this.confirm = confirm;
    this.title = title;
    this.vpContainer = vpContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddressSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddressSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for the root's layout params. The view is added to it only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_address_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddressSelectorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.as_indicators;
      AsViewPagerIndicator asIndicators = ViewBindings.findChildViewById(rootView, id);
      if (asIndicators == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      // The title id is taken from the androidx.media library's R class instead of the app's own
      // R, so the layout's title view must carry the id that constant holds for the lookup to
      // succeed.
      id = androidx.media.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vp_container;
      ViewPager vpContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpContainer == null) {
        break missingId;
      }

      return new DialogAddressSelectorBinding((FrameLayout) rootView, asIndicators, close, confirm,
          title, vpContainer);
    }
    // For a missing vp_container, the message ends in id/vp_container, built from the resource
    // name of the id saved before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
