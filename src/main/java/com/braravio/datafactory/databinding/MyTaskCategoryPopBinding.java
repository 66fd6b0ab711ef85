/*
 * Binds the my_task_category_pop layout, keeping a LinearLayout root and four required TextViews:
 * one for all, image, video and voice. Both inflate overloads build the tree and call bind. bind
 * finds the four text views in that order and returns the holder only when each exists. Otherwise
 * it throws with the ID of the first absent view.
 */
package com.braravio.datafactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravio.datacollection.R;

/**
 * {@link ViewBinding} for {@link R.layout#my_task_category_pop}.
 */
public final class MyTaskCategoryPopBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * All four text views are required, so code using this holder may touch any of them without a
   * null check.
   */
  @NonNull
  public final TextView tvMyTaskCategoryAll;

  @NonNull
  public final TextView tvMyTaskCategoryImage;

  @NonNull
  public final TextView tvMyTaskCategoryVideo;

  @NonNull
  public final TextView tvMyTaskCategoryVoice;

  /**
   * Only bind calls this, after confirming each argument is non-null.
   */
  private MyTaskCategoryPopBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMyTaskCategoryAll, @NonNull TextView tvMyTaskCategoryImage,
      @NonNull TextView tvMyTaskCategoryVideo, @NonNull TextView tvMyTaskCategoryVoice) {
    this.rootView = rootView;
    this.tvMyTaskCategoryAll = tvMyTaskCategoryAll;
    this.tvMyTaskCategoryImage = tvMyTaskCategoryImage;
    this.tvMyTaskCategoryVideo = tvMyTaskCategoryVideo;
    this.tvMyTaskCategoryVoice = tvMyTaskCategoryVoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyTaskCategoryPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyTaskCategoryPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; false keeps the popup root as the returned view, and
    // attaching, if requested, happens below.
    View root = inflater.inflate(R.layout.my_task_category_pop, parent, false);
    // A true flag needs a non-null parent, or addView throws; the one-argument overload never
    // attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyTaskCategoryPopBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Lookups run All, Image, Video, Voice; id is set before each so a break carries the ID that
    // was not found.
    missingId: {
      id = R.id.tvMyTaskCategoryAll;
      TextView tvMyTaskCategoryAll = ViewBindings.findChildViewById(rootView, id);
      if (tvMyTaskCategoryAll == null) {
        break missingId;
      }

      id = R.id.tvMyTaskCategoryImage;
      TextView tvMyTaskCategoryImage = ViewBindings.findChildViewById(rootView, id);
      if (tvMyTaskCategoryImage == null) {
        break missingId;
      }

      id = R.id.tvMyTaskCategoryVideo;
      TextView tvMyTaskCategoryVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvMyTaskCategoryVideo == null) {
        break missingId;
      }

      id = R.id.tvMyTaskCategoryVoice;
      // The last check; passing it means all four children exist and the root cast below is the
      // only remaining failure point.
      TextView tvMyTaskCategoryVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvMyTaskCategoryVoice == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even though all four children
      // were found.
      return new MyTaskCategoryPopBinding((LinearLayout) rootView, tvMyTaskCategoryAll,
          tvMyTaskCategoryImage, tvMyTaskCategoryVideo, tvMyTaskCategoryVoice);
    }
    // With only the video text view absent, the message ends in id/tvMyTaskCategoryVideo; with
    // Image and Video both absent, only Image is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
