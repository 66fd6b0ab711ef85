/*
 * Wraps item_gallery_audio_collect_2, whose LinearLayout root holds nine required children: an
 * ImageView, two LinearLayouts, a ConstraintLayout, an AutoPollRecyclerView, three TextViews and a
 * plain View. The inflate overloads create the tree and hand it to bind. bind looks up each id in
 * a fixed order and stops at the first one that is missing. Only when all nine are found does it
 * build the holder; otherwise it throws a NullPointerException carrying that id's resource name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravio.datacollection.R;
import com.braravio.datafactory.widget.AutoPollRecyclerView;

public final class ItemGalleryAudioCollect2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgLeadRead;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final LinearLayout lytInterruptMessage;

  @NonNull
  public final ConstraintLayout lytLeadRead;

  /**
   * Typed as AutoPollRecyclerView, not RecyclerView, so the view under rcy_tag must be that class
   * or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final AutoPollRecyclerView rcyTag;

  @NonNull
  public final TextView tvInterruptMessage;

  @NonNull
  public final TextView tvLeadRead;

  @NonNull
  public final TextView tvRecordText;

  /**
   * Held as a plain View, so any view type under view_blank is accepted.
   */
  @NonNull
  public final View viewBlank;

  private ItemGalleryAudioCollect2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgLeadRead, @NonNull LinearLayout llParent,
      @NonNull LinearLayout lytInterruptMessage, @NonNull ConstraintLayout lytLeadRead,
      @NonNull AutoPollRecyclerView rcyTag, @NonNull TextView tvInterruptMessage,
      @NonNull TextView tvLeadRead, @NonNull TextView tvRecordText, @NonNull View viewBlank) {
    this.rootView = rootView;
    this.imgLeadRead = imgLeadRead;
    this.llParent = llParent;
    this.lytInterruptMessage = lytInterruptMessage;
    this.lytLeadRead = lytLeadRead;
    this.rcyTag = rcyTag;
    this.tvInterruptMessage = tvInterruptMessage;
    this.tvLeadRead = tvLeadRead;
    this.tvRecordText = tvRecordText;
    this.viewBlank = viewBlank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGalleryAudioCollect2Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryAudioCollect2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. A given parent only supplies layout params, and the explicit
    // addView attaches, so attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.item_gallery_audio_collect_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryAudioCollect2Binding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor and leaves id set to the id that
    // failed.
    missingId: {
      id = R.id.img_lead_read;
      ImageView imgLeadRead = ViewBindings.findChildViewById(rootView, id);
      if (imgLeadRead == null) {
        break missingId;
      }

      id = R.id.ll_parent;
      // ll_parent is looked up as a child of the root, separate from the root itself, and must be
      // a LinearLayout.
      LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.lyt_interrupt_message;
      LinearLayout lytInterruptMessage = ViewBindings.findChildViewById(rootView, id);
      if (lytInterruptMessage == null) {
        break missingId;
      }

      id = R.id.lyt_lead_read;
      ConstraintLayout lytLeadRead = ViewBindings.findChildViewById(rootView, id);
      if (lytLeadRead == null) {
        break missingId;
      }

      id = R.id.rcy_tag;
      // The generic lookup casts to the declared type at this assignment, so a plain RecyclerView
      // under rcy_tag fails here rather than later.
      AutoPollRecyclerView rcyTag = ViewBindings.findChildViewById(rootView, id);
      if (rcyTag == null) {
        break missingId;
      }

      id = R.id.tv_interrupt_message;
      TextView tvInterruptMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvInterruptMessage == null) {
        break missingId;
      }

      id = R.id.tv_lead_read;
      TextView tvLeadRead = ViewBindings.findChildViewById(rootView, id);
      if (tvLeadRead == null) {
        break missingId;
      }

      id = R.id.tv_record_text;
      TextView tvRecordText = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordText == null) {
        break missingId;
      }

      id = R.id.view_blank;
      View viewBlank = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank == null) {
        break missingId;
      }

      // The root is cast after all nine lookups succeed, so a missing child is reported before a
      // root of the wrong type is.
      return new ItemGalleryAudioCollect2Binding((LinearLayout) rootView, imgLeadRead, llParent,
          lytInterruptMessage, lytLeadRead, rcyTag, tvInterruptMessage, tvLeadRead, tvRecordText,
          viewBlank);
    }
    // Example: if the first six ids are found but tv_lead_read is missing, the message names
    // tv_lead_read, and tv_record_text and view_blank are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
