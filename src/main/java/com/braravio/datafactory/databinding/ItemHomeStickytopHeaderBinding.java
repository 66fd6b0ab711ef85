/*
 * Binds the item_home_stickytop_header layout, a ConstraintLayout root with three image views, an
 * inner ConstraintLayout and a TabLayout, to typed fields. inflate builds the tree and passes its
 * root to bind. bind looks up the five children by id in field order and throws a
 * NullPointerException naming the first one it cannot find. Every field is final and set only in
 * the private constructor.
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

import com.braravio.datacollection.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Instances come only from bind, because the constructor is private; the fields are fixed for the
 * binding's lifetime.
 */
public final class ItemHomeStickytopHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgImageCollect;

  @NonNull
  public final ImageView imgVideoCollect;

  @NonNull
  public final ImageView imgVoiceCollect;

  /**
   * A ConstraintLayout nested under the root; it is a distinct view from rootView even though the
   * two share a type.
   */
  @NonNull
  public final ConstraintLayout lytBtnCollect;

  /**
   * A Material Components TabLayout found by id like the other children.
   */
  @NonNull
  public final TabLayout stickyTabLayout;

  private ItemHomeStickytopHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgImageCollect, @NonNull ImageView imgVideoCollect,
      @NonNull ImageView imgVoiceCollect, @NonNull ConstraintLayout lytBtnCollect,
      @NonNull TabLayout stickyTabLayout) {
    this.rootView = rootView;
    this.imgImageCollect = imgImageCollect;
    this.imgVideoCollect = imgVideoCollect;
    this.imgVoiceCollect = imgVoiceCollect;
    this.lytBtnCollect = lytBtnCollect;
    this.stickyTabLayout = stickyTabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeStickytopHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeStickytopHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is this layout's root and not the
    // parent. Attachment is done separately by addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_stickytop_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run image, video, voice, inner layout, then tab layout. For example, if the voice
   * image and the tab layout are both missing, the exception names img_voice_collect.
   */
  @NonNull
  public static ItemHomeStickytopHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    missingId: {
      id = R.id.img_image_collect;
      ImageView imgImageCollect = ViewBindings.findChildViewById(rootView, id);
      if (imgImageCollect == null) {
        break missingId;
      }

      id = R.id.img_video_collect;
      ImageView imgVideoCollect = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoCollect == null) {
        break missingId;
      }

      id = R.id.img_voice_collect;
      ImageView imgVoiceCollect = ViewBindings.findChildViewById(rootView, id);
      if (imgVoiceCollect == null) {
        break missingId;
      }

      id = R.id.lyt_btn_collect;
      ConstraintLayout lytBtnCollect = ViewBindings.findChildViewById(rootView, id);
      if (lytBtnCollect == null) {
        break missingId;
      }

      id = R.id.stickyTabLayout;
      TabLayout stickyTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickyTabLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five lookups succeed; any other root
      // type throws ClassCastException.
      return new ItemHomeStickytopHeaderBinding((ConstraintLayout) rootView, imgImageCollect,
          imgVideoCollect, imgVoiceCollect, lytBtnCollect, stickyTabLayout);
    }
    // Reached only through a break, so id is the id of the failed lookup; getResourceName gives
    // its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
