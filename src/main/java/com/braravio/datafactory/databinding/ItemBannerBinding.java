/*
 * Holds the RelativeLayout root of item_banner and four required children: two ImageViews and two
 * TextViews. Both inflate forms pass through bind, which checks the ids in order and fails on the
 * first one that is missing.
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

public final class ItemBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHomeBanner;

  @NonNull
  public final ImageView ivUrgent;

  @NonNull
  public final TextView tvTaskTips;

  @NonNull
  public final TextView tvTaskTitle;

  private ItemBannerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHomeBanner,
      @NonNull ImageView ivUrgent, @NonNull TextView tvTaskTips, @NonNull TextView tvTaskTitle) {
    this.rootView = rootView;
    this.ivHomeBanner = ivHomeBanner;
    this.ivUrgent = ivUrgent;
    this.tvTaskTips = tvTaskTips;
    this.tvTaskTitle = tvTaskTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach. The parent, if given, only shapes the root's layout params, and
    // attaching happens explicitly below, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, so when several ids are missing, only the earliest one is
    // reported.
    missingId: {
      id = R.id.iv_home_banner;
      ImageView ivHomeBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeBanner == null) {
        break missingId;
      }

      id = R.id.ivUrgent;
      ImageView ivUrgent = ViewBindings.findChildViewById(rootView, id);
      if (ivUrgent == null) {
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

      // The root is cast only after all four children are found. A root of another type makes this
      // throw ClassCastException.
      return new ItemBannerBinding((RelativeLayout) rootView, ivHomeBanner, ivUrgent, tvTaskTips,
          tvTaskTitle);
    }
    // Example: with iv_home_banner and ivUrgent present but tv_task_tips absent, id is
    // R.id.tv_task_tips, and tvTaskTitle is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
