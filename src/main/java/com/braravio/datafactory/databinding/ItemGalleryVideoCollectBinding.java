/*
 * Holds typed references to the views of the item_gallery_video_collect layout, whose root is a
 * NestedScrollView with ten required child views. Both inflate methods build the view tree and
 * hand its root to bind. bind looks up each child by id and throws a NullPointerException naming
 * the first id it cannot find. Every field is set once in the private constructor, so a binding is
 * never left partly filled.
 */
package com.braravio.datafactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravio.datacollection.R;
import com.braravio.datafactory.widget.NiceImageView;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 */
public final class ItemGalleryVideoCollectBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot with its concrete
   * NestedScrollView type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final NiceImageView imageMyPlaceholder;

  @NonNull
  public final NiceImageView imageSamplePlaceholder;

  @NonNull
  public final ImageView imgMyVideoFlagPlay;

  @NonNull
  public final ImageView imgSampleVideoFlagPlay;

  @NonNull
  public final LinearLayout lytSampleVideoText;

  @NonNull
  public final TextView tvMyTitle;

  @NonNull
  public final TextView tvSampleTitle;

  @NonNull
  public final TextView tvSampleVideo;

  @NonNull
  public final TextView tvSampleVideoFold;

  @NonNull
  public final TextView tvSampleVideoLoadingTip;

  /**
   * Only stores views that bind has already checked for null; it does no lookups of its own.
   */
  private ItemGalleryVideoCollectBinding(@NonNull NestedScrollView rootView,
      @NonNull NiceImageView imageMyPlaceholder, @NonNull NiceImageView imageSamplePlaceholder,
      @NonNull ImageView imgMyVideoFlagPlay, @NonNull ImageView imgSampleVideoFlagPlay,
      @NonNull LinearLayout lytSampleVideoText, @NonNull TextView tvMyTitle,
      @NonNull TextView tvSampleTitle, @NonNull TextView tvSampleVideo,
      @NonNull TextView tvSampleVideoFold, @NonNull TextView tvSampleVideoLoadingTip) {
    this.rootView = rootView;
    this.imageMyPlaceholder = imageMyPlaceholder;
    this.imageSamplePlaceholder = imageSamplePlaceholder;
    this.imgMyVideoFlagPlay = imgMyVideoFlagPlay;
    this.imgSampleVideoFlagPlay = imgSampleVideoFlagPlay;
    this.lytSampleVideoText = lytSampleVideoText;
    this.tvMyTitle = tvMyTitle;
    this.tvSampleTitle = tvSampleTitle;
    this.tvSampleVideo = tvSampleVideo;
    this.tvSampleVideoFold = tvSampleVideoFold;
    this.tvSampleVideoLoadingTip = tvSampleVideoLoadingTip;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached; the caller must add getRoot to a view tree itself.
   */
  @NonNull
  public static ItemGalleryVideoCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryVideoCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's own root and not the parent,
    // and bind gets the same root in both cases. The parent, when given, only supplies layout
    // parameters here. If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_gallery_video_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, such as an item view that is being reused. The
   * ten lookups run in field order, so when two ids are absent the error names the earlier one.
   */
  @NonNull
  public static ItemGalleryVideoCollectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    missingId: {
      id = R.id.image_my_placeholder;
      NiceImageView imageMyPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (imageMyPlaceholder == null) {
        break missingId;
      }

      id = R.id.image_sample_placeholder;
      NiceImageView imageSamplePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (imageSamplePlaceholder == null) {
        break missingId;
      }

      id = R.id.img_my_video_flag_play;
      ImageView imgMyVideoFlagPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgMyVideoFlagPlay == null) {
        break missingId;
      }

      id = R.id.img_sample_video_flag_play;
      ImageView imgSampleVideoFlagPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgSampleVideoFlagPlay == null) {
        break missingId;
      }

      id = R.id.lyt_sample_video_text;
      LinearLayout lytSampleVideoText = ViewBindings.findChildViewById(rootView, id);
      if (lytSampleVideoText == null) {
        break missingId;
      }

      id = R.id.tv_my_title;
      TextView tvMyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMyTitle == null) {
        break missingId;
      }

      id = R.id.tv_sample_title;
      TextView tvSampleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSampleTitle == null) {
        break missingId;
      }

      id = R.id.tv_sample_video;
      TextView tvSampleVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvSampleVideo == null) {
        break missingId;
      }

      id = R.id.tv_sample_video_fold;
      TextView tvSampleVideoFold = ViewBindings.findChildViewById(rootView, id);
      if (tvSampleVideoFold == null) {
        break missingId;
      }

      id = R.id.tv_sample_video_loading_tip;
      TextView tvSampleVideoLoadingTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSampleVideoLoadingTip == null) {
        break missingId;
      }

      // The cast to NestedScrollView runs only after every child lookup has succeeded; a root of
      // any other type throws ClassCastException here.
      return new ItemGalleryVideoCollectBinding((NestedScrollView) rootView, imageMyPlaceholder,
          imageSamplePlaceholder, imgMyVideoFlagPlay, imgSampleVideoFlagPlay, lytSampleVideoText,
          tvMyTitle, tvSampleTitle, tvSampleVideo, tvSampleVideoFold, tvSampleVideoLoadingTip);
    }
    // Reached only through a break, so id still holds the id of the lookup that failed.
    // getResourceName turns that id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
