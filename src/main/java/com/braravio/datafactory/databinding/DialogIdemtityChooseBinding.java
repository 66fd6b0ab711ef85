/*
 * Binds the dialog_idemtity_choose layout to typed references to its root LinearLayout and two
 * buttons. The inflate overloads inflate the layout without attaching it, attach it by hand when
 * asked, and pass the root to bind. bind finds btn_create_team and btn_join_team as descendants
 * and throws with the missing id's name if either is absent.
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

public final class DialogIdemtityChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, obtained by casting the root in bind.
   */
  @NonNull
  public final LinearLayout bottomPopupContainer;

  @NonNull
  public final Button btnCreateTeam;

  @NonNull
  public final Button btnJoinTeam;

  private DialogIdemtityChooseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomPopupContainer, @NonNull Button btnCreateTeam,
      @NonNull Button btnJoinTeam) {
    this.rootView = rootView;
    this.bottomPopupContainer = bottomPopupContainer;
    this.btnCreateTeam = btnCreateTeam;
    this.btnJoinTeam = btnJoinTeam;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIdemtityChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIdemtityChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root parent-based layout params while
    // still returning the layout's own root. A true attachToParent with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.dialog_idemtity_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIdemtityChooseBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // rather than the missing-view error.
      LinearLayout bottomPopupContainer = (LinearLayout) rootView;

      id = R.id.btn_create_team;
      Button btnCreateTeam = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateTeam == null) {
        break missingId;
      }

      id = R.id.btn_join_team;
      Button btnJoinTeam = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinTeam == null) {
        break missingId;
      }

      return new DialogIdemtityChooseBinding((LinearLayout) rootView, bottomPopupContainer,
          btnCreateTeam, btnJoinTeam);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
