/*
 * Connects the guide_fragment layout, whose root is itself an MZBannerView, so the root and
 * bannerGuide are the same view object. inflate builds the view and passes it to bind. bind checks
 * for null and casts the view instead of searching for any children.
 */
package com.braravio.datafactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braravio.datacollection.R;
import com.zhouwei.mzbanner.MZBannerView;

public final class GuideFragmentBinding implements ViewBinding {
  @NonNull
  private final MZBannerView rootView;

  @NonNull
  public final MZBannerView bannerGuide;

  private GuideFragmentBinding(@NonNull MZBannerView rootView, @NonNull MZBannerView bannerGuide) {
    this.rootView = rootView;
    this.bannerGuide = bannerGuide;
  }

  @Override
  @NonNull
  public MZBannerView getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.guide_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideFragmentBinding bind(@NonNull View rootView) {
    // Reports a null argument with a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No ID lookup is needed because the banner is the root. A root of any other type throws
    // ClassCastException here.
    MZBannerView bannerGuide = (MZBannerView) rootView;

    return new GuideFragmentBinding((MZBannerView) rootView, bannerGuide);
  }
}
