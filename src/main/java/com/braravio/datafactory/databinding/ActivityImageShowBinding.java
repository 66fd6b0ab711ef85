/*
 * Gives typed access to the ConstraintLayout root of the image-show layout and its seven required
 * children: a BGAHackyViewPager from the photopicker library, four RelativeLayouts and two
 * TextViews. The inflate overloads create the layout and pass the root to bind. bind finds each
 * child by id in a fixed order and constructs the binding only when all seven are present. A
 * missing child makes bind throw a NullPointerException with the resource name of the first id not
 * found.
 */
package com.braravio.datafactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.photopicker.widget.BGAHackyViewPager;

import com.braravio.datacollection.R;

public final class ActivityImageShowBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot returns that type rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BGAHackyViewPager hvpPhotoPickerPreviewContent;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlDel;

  @NonNull
  public final RelativeLayout rlUpload;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvSettingBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller and has already rejected null views.
   */
  private ActivityImageShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull BGAHackyViewPager hvpPhotoPickerPreviewContent, @NonNull RelativeLayout rlBack,
      @NonNull RelativeLayout rlDel, @NonNull RelativeLayout rlUpload,
      @NonNull RelativeLayout titleLayout, @NonNull TextView tvSettingBack,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.hvpPhotoPickerPreviewContent = hvpPhotoPickerPreviewContent;
    this.rlBack = rlBack;
    this.rlDel = rlDel;
    this.rlUpload = rlUpload;
    this.titleLayout = titleLayout;
    this.tvSettingBack = tvSettingBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to compute layout params. The addView below does any attaching and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_image_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageShowBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id for the error message.
    int id;
    // The order decides which id is reported. With the pager and rlBack present but rlDel missing,
    // the block exits at rlDel and the four later lookups are skipped.
    missingId: {
      id = R.id.hvp_photo_picker_preview_content;
      // The view with this id must be a BGAHackyViewPager or a subclass, because this declaration
      // fixes the generic return type; any other class throws ClassCastException.
      BGAHackyViewPager hvpPhotoPickerPreviewContent = ViewBindings.findChildViewById(rootView, id);
      if (hvpPhotoPickerPreviewContent == null) {
        break missingId;
      }

      id = R.id.rlBack;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rlDel;
      RelativeLayout rlDel = ViewBindings.findChildViewById(rootView, id);
      if (rlDel == null) {
        break missingId;
      }

      id = R.id.rlUpload;
      RelativeLayout rlUpload = ViewBindings.findChildViewById(rootView, id);
      if (rlUpload == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_setting_back;
      TextView tvSettingBack = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout throws ClassCastException here.
      return new ActivityImageShowBinding((ConstraintLayout) rootView, hvpPhotoPickerPreviewContent,
          rlBack, rlDel, rlUpload, titleLayout, tvSettingBack, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
