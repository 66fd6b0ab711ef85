/*
 * Binds the dialog_picture_choose layout to typed references to its root LinearLayout and three
 * buttons. The inflate overloads inflate the layout and delegate to bind. bind casts the root and
 * finds btn_cancle, btn_choose and btn_take by id in that order. It throws with the first missing
 * id's name before any instance is built.
 */
package com.braravio.datafactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravio.datacollection.R;

public final class DialogPictureChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, taken from the root cast in bind.
   */
  @NonNull
  public final LinearLayout bottomDialog;

  @NonNull
  public final Button btnCancle;

  @NonNull
  public final Button btnChoose;

  @NonNull
  public final Button btnTake;

  private DialogPictureChooseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomDialog, @NonNull Button btnCancle, @NonNull Button btnChoose,
      @NonNull Button btnTake) {
    this.rootView = rootView;
    this.bottomDialog = bottomDialog;
    this.btnCancle = btnCancle;
    this.btnChoose = btnChoose;
    this.btnTake = btnTake;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPictureChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPictureChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, parent only shapes the root's layout params; attaching is left to addView so
    // bind still receives the layout root.
    View root = inflater.inflate(R.layout.dialog_picture_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPictureChooseBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      // Runs before any lookup, so a root that is not a LinearLayout fails with ClassCastException
      // instead of the missing-view error.
      LinearLayout bottomDialog = (LinearLayout) rootView;

      id = R.id.btn_cancle;
      Button btnCancle = ViewBindings.findChildViewById(rootView, id);
      if (btnCancle == null) {
        break missingId;
      }

      id = R.id.btn_choose;
      Button btnChoose = ViewBindings.findChildViewById(rootView, id);
      if (btnChoose == null) {
        break missingId;
      }

      id = R.id.btn_take;
      Button btnTake = ViewBindings.findChildViewById(rootView, id);
      if (btnTake == null) {
        break missingId;
      }

      return new DialogPictureChooseBinding((LinearLayout) rootView, bottomDialog, btnCancle,
          btnChoose, btnTake);
    }
    // Example: with btn_choose absent, id holds btn_choose's value when the block is left, and the
    // message ends in its resource name, package:id/btn_choose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
