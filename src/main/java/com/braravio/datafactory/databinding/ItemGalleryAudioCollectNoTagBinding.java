/*
 * Binds item_gallery_audio_collect_no_tag, a CardView root with one required ImageView and two
 * required TextViews. Inflation goes through bind, which checks the three ids in order and throws
 * on the first one that is missing.
 */
package com.braravio.datafactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravio.datacollection.R;

public final class ItemGalleryAudioCollectNoTagBinding implements ViewBinding {
  /**
   * getRoot returns this CardView. bind casts the given root to CardView only after all three
   * children are found.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgLeadRead;

  @NonNull
  public final TextView tvLeadRead;

  @NonNull
  public final TextView tvRecordText;

  private ItemGalleryAudioCollectNoTagBinding(@NonNull CardView rootView,
      @NonNull ImageView imgLeadRead, @NonNull TextView tvLeadRead,
      @NonNull TextView tvRecordText) {
    this.rootView = rootView;
    this.imgLeadRead = imgLeadRead;
    this.tvLeadRead = tvLeadRead;
    this.tvRecordText = tvRecordText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGalleryAudioCollectNoTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryAudioCollectNoTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. Attaching is left to the addView below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_gallery_audio_collect_no_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryAudioCollectNoTagBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id set to the missing id, skipping the lookups after it.
    missingId: {
      id = R.id.img_lead_read;
      ImageView imgLeadRead = ViewBindings.findChildViewById(rootView, id);
      if (imgLeadRead == null) {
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

      // A root that is not a CardView makes this cast throw ClassCastException.
      return new ItemGalleryAudioCollectNoTagBinding((CardView) rootView, imgLeadRead, tvLeadRead,
          tvRecordText);
    }
    // Example: if img_lead_read is found but tv_lead_read is not, the message names tv_lead_read
    // and tv_record_text is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
