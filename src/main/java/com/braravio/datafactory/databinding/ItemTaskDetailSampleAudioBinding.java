/*
 * Binds the five views of the item_task_detail_sample_audio card: two image views, a seek bar and
 * two text views. A caller inflates the layout through either inflate overload, or passes an
 * existing root to bind. bind resolves each child by id in declaration order and constructs the
 * binding only when none is missing; otherwise it throws with the first missing id. The fields are
 * final public references, so callers reach each view directly without further lookups for as long
 * as the root lives.
 */
package com.braravio.datafactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravio.datacollection.R;

/**
 * 样音item
 */
public final class ItemTaskDetailSampleAudioBinding implements ViewBinding {
  /**
   * Typed as CardView, so getRoot can return a CardView and callers need no cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgSampleAudioImg;

  @NonNull
  public final ImageView imgSampleAudioOperation;

  @NonNull
  public final SeekBar seekbarSampleAudio;

  @NonNull
  public final TextView tvSampleAudioDuration;

  @NonNull
  public final TextView tvSampleAudioName;

  /**
   * Only bind calls this, and only after every lookup succeeded.
   */
  private ItemTaskDetailSampleAudioBinding(@NonNull CardView rootView,
      @NonNull ImageView imgSampleAudioImg, @NonNull ImageView imgSampleAudioOperation,
      @NonNull SeekBar seekbarSampleAudio, @NonNull TextView tvSampleAudioDuration,
      @NonNull TextView tvSampleAudioName) {
    this.rootView = rootView;
    this.imgSampleAudioImg = imgSampleAudioImg;
    this.imgSampleAudioOperation = imgSampleAudioOperation;
    this.seekbarSampleAudio = seekbarSampleAudio;
    this.tvSampleAudioDuration = tvSampleAudioDuration;
    this.tvSampleAudioName = tvSampleAudioName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the card's layout_ attributes produce no layout params; use it
   * when the caller adds the view with its own params.
   */
  @NonNull
  public static ItemTaskDetailSampleAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskDetailSampleAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns this card rather than parent, and the card is what
    // bind must receive; the attachment below needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.item_task_detail_sample_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskDetailSampleAudioBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is overwritten before each lookup, so after a break it still names the view that was not
    // found.
    missingId: {
      id = R.id.img_sample_audio_img;
      ImageView imgSampleAudioImg = ViewBindings.findChildViewById(rootView, id);
      if (imgSampleAudioImg == null) {
        break missingId;
      }

      id = R.id.img_sample_audio_operation;
      ImageView imgSampleAudioOperation = ViewBindings.findChildViewById(rootView, id);
      if (imgSampleAudioOperation == null) {
        break missingId;
      }

      id = R.id.seekbar_sample_audio;
      SeekBar seekbarSampleAudio = ViewBindings.findChildViewById(rootView, id);
      if (seekbarSampleAudio == null) {
        break missingId;
      }

      id = R.id.tv_sample_audio_duration;
      TextView tvSampleAudioDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvSampleAudioDuration == null) {
        break missingId;
      }

      id = R.id.tv_sample_audio_name;
      TextView tvSampleAudioName = ViewBindings.findChildViewById(rootView, id);
      if (tvSampleAudioName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CardView.
      return new ItemTaskDetailSampleAudioBinding((CardView) rootView, imgSampleAudioImg,
          imgSampleAudioOperation, seekbarSampleAudio, tvSampleAudioDuration, tvSampleAudioName);
    }
    // With img_sample_audio_operation missing, the block breaks after the second lookup and the
    // message names id/img_sample_audio_operation; the seek bar and text lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
