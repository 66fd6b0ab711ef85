/*
 * Binds item_gallery_audio_collect, whose ConstraintLayout root holds seven required children: an
 * ImageView, a LinearLayout, a RecyclerView and four TextViews. Inflating always ends in bind.
 * bind resolves the ids in a fixed order and either returns a holder with every field set or
 * throws, naming the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravio.datacollection.R;

public final class ItemGalleryAudioCollectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgLeadRead;

  @NonNull
  public final LinearLayout lytInterruptMessage;

  /**
   * Typed as a plain RecyclerView, so any RecyclerView subclass under rcy_tag is accepted.
   */
  @NonNull
  public final RecyclerView rcyTag;

  @NonNull
  public final TextView tvInterruptMessage;

  @NonNull
  public final TextView tvLeadRead;

  @NonNull
  public final TextView tvRecordText;

  /**
   * This is a separate required TextView from tvRecordText. Both ids must exist in the layout or
   * bind fails.
   */
  @NonNull
  public final TextView tvRecordTextHasTag;

  private ItemGalleryAudioCollectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgLeadRead, @NonNull LinearLayout lytInterruptMessage,
      @NonNull RecyclerView rcyTag, @NonNull TextView tvInterruptMessage,
      @NonNull TextView tvLeadRead, @NonNull TextView tvRecordText,
      @NonNull TextView tvRecordTextHasTag) {
    this.rootView = rootView;
    this.imgLeadRead = imgLeadRead;
    this.lytInterruptMessage = lytInterruptMessage;
    this.rcyTag = rcyTag;
    this.tvInterruptMessage = tvInterruptMessage;
    this.tvLeadRead = tvLeadRead;
    this.tvRecordText = tvRecordText;
    this.tvRecordTextHasTag = tvRecordTextHasTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGalleryAudioCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // The same as passing a null parent and false, so the root is neither attached nor given
    // parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryAudioCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches. The parent is used only for layout params, and the addView
    // below attaches, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_gallery_audio_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryAudioCollectBinding bind(@NonNull View rootView) {
    int id;
    // On a missing view, control leaves this block with id holding the failed id, which the error
    // message then uses.
    missingId: {
      id = R.id.img_lead_read;
      ImageView imgLeadRead = ViewBindings.findChildViewById(rootView, id);
      if (imgLeadRead == null) {
        break missingId;
      }

      id = R.id.lyt_interrupt_message;
      LinearLayout lytInterruptMessage = ViewBindings.findChildViewById(rootView, id);
      if (lytInterruptMessage == null) {
        break missingId;
      }

      id = R.id.rcy_tag;
      // If the view under rcy_tag is not a RecyclerView, this assignment throws
      // ClassCastException.
      RecyclerView rcyTag = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_record_text_has_tag;
      TextView tvRecordTextHasTag = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTextHasTag == null) {
        break missingId;
      }

      // The root is cast only after all seven children are found. A root that is not a
      // ConstraintLayout throws here.
      return new ItemGalleryAudioCollectBinding((ConstraintLayout) rootView, imgLeadRead,
          lytInterruptMessage, rcyTag, tvInterruptMessage, tvLeadRead, tvRecordText,
          tvRecordTextHasTag);
    }
    // Example: if rcy_tag is missing, id is R.id.rcy_tag, the message names it, and the four
    // TextView lookups after it are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
