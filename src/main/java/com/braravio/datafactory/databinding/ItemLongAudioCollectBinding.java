/*
 * Binds the item_long_audio_collect layout: a CardView root holding a single TextView, found by
 * the id tv_record_text and exposed as tvRecordText. Inflating goes through bind, which either
 * returns a binding with that view or throws a NullPointerException naming the id.
 */
package com.braravio.datafactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravio.datacollection.R;

public final class ItemLongAudioCollectBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvRecordText;

  private ItemLongAudioCollectBinding(@NonNull CardView rootView,
      @NonNull TextView tvRecordText) {
    this.rootView = rootView;
    this.tvRecordText = tvRecordText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLongAudioCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLongAudioCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attachToParent true adds the root manually and so
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_long_audio_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLongAudioCollectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource id is tv_record_text while the field is tvRecordText; this id is the one
      // named if the lookup fails.
      id = R.id.tv_record_text;
      TextView tvRecordText = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordText == null) {
        break missingId;
      }

      // The root is cast to CardView, so any other root type throws ClassCastException rather than
      // the missing-view error.
      return new ItemLongAudioCollectBinding((CardView) rootView, tvRecordText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
