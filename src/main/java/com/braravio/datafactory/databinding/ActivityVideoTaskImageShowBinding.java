/*
 * Binds the close ImageView and the ViewPager of the activity_video_task_image_show layout to
 * final fields. It uses the same inflate, bind and private-constructor path: bind looks up
 * imgClose, then img_view_pager, and throws a NullPointerException naming the first one not found.
 */
package com.braravio.datafactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.braravio.datacollection.R;

public final class ActivityVideoTaskImageShowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ViewPager imgViewPager;

  private ActivityVideoTaskImageShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgClose, @NonNull ViewPager imgViewPager) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgViewPager = imgViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoTaskImageShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoTaskImageShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the root is added to parent by hand afterwards. So attachToParent
    // true needs a non-null parent, and the view stays added even if bind then throws.
    View root = inflater.inflate(R.layout.activity_video_task_image_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoTaskImageShowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // imgClose is looked up first, so if both views are absent, only imgClose is reported.
      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_view_pager;
      ViewPager imgViewPager = ViewBindings.findChildViewById(rootView, id);
      if (imgViewPager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here. A root of another class throws
      // ClassCastException after both lookups have passed.
      return new ActivityVideoTaskImageShowBinding((ConstraintLayout) rootView, imgClose,
          imgViewPager);
    }
    // Reached only after a break; id holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
