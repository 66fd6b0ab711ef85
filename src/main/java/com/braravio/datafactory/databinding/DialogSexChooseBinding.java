/*
 * Ties the dialog_sex_choose layout to typed fields: inflate builds the view tree and passes its
 * root to bind, which finds both buttons and returns the holder or throws. bottomPopupContainer is
 * not searched for; it is the root view itself, so it and getRoot return the same LinearLayout.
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

public final class DialogSexChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomPopupContainer;

  @NonNull
  public final Button btnFemale;

  @NonNull
  public final Button btnMale;

  private DialogSexChooseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomPopupContainer, @NonNull Button btnFemale,
      @NonNull Button btnMale) {
    this.rootView = rootView;
    this.bottomPopupContainer = bottomPopupContainer;
    this.btnFemale = btnFemale;
    this.btnMale = btnMale;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSexChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSexChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than by the inflater; with true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_sex_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSexChooseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a LinearLayout fails this cast with ClassCastException before either
      // button is checked.
      LinearLayout bottomPopupContainer = (LinearLayout) rootView;

      id = R.id.btn_female;
      Button btnFemale = ViewBindings.findChildViewById(rootView, id);
      if (btnFemale == null) {
        break missingId;
      }

      id = R.id.btn_male;
      Button btnMale = ViewBindings.findChildViewById(rootView, id);
      if (btnMale == null) {
        break missingId;
      }

      return new DialogSexChooseBinding((LinearLayout) rootView, bottomPopupContainer, btnFemale,
          btnMale);
    }
    // id still holds the lookup that failed, so a missing btn_male yields a message ending in
    // id/btn_male.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
