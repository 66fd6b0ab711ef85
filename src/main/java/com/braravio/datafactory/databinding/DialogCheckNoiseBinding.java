/*
 * Binds the dialog_check_noise layout, whose ConstraintLayout root holds a close image, a
 * NoiseCheckView, a result text, a start button and a title. inflate creates the tree and, when
 * asked, adds it to the parent before calling bind. bind resolves the five ids one after another
 * and constructs the binding only after the last is found. Any absent id ends the lookup early and
 * surfaces as a NullPointerException naming that id, so later ids are not checked.
 */
package com.braravio.datafactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravio.datacollection.R;
import com.braravio.datafactory.view.customview.NoiseCheckView;

public final class DialogCheckNoiseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  /**
   * Typed as the app's NoiseCheckView; the view under id ncView must be of that class, or the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final NoiseCheckView ncView;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final Button tvStartRecord;

  @NonNull
  public final TextView tvTitle;

  private DialogCheckNoiseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose,
      @NonNull NoiseCheckView ncView, @NonNull TextView tvResult, @NonNull Button tvStartRecord,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.ncView = ncView;
    this.tvResult = tvResult;
    this.tvStartRecord = tvStartRecord;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckNoiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckNoiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done with addView after inflating, so the returned root is always the layout
    // root, never the parent. A true flag with a null parent throws on addView.
    View root = inflater.inflate(R.layout.dialog_check_noise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckNoiseBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.ncView;
      NoiseCheckView ncView = ViewBindings.findChildViewById(rootView, id);
      if (ncView == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tvStartRecord;
      Button tvStartRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvStartRecord == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every reference passed here has been null-checked above, matching the @NonNull fields.
      return new DialogCheckNoiseBinding((ConstraintLayout) rootView, btnClose, ncView, tvResult,
          tvStartRecord, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
