/*
 * Wraps the view tree inflated from fragment_team_join_again and exposes nine descendants, two
 * Buttons, a nested container, a title bar and five text views, as final fields. inflate builds
 * the tree and hands its root to bind, which resolves each view by id in a fixed order and then
 * calls the private constructor. When a view is absent, bind returns nothing and throws a
 * NullPointerException naming the first missing id, so every field of a returned binding is
 * non-null.
 */
package com.braravio.datafactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravio.datacollection.R;
import com.braravio.datafactory.view.customview.TitleBar;

public final class FragmentTeamJoinAgainBinding implements ViewBinding {
  /**
   * Outermost view, returned by getRoot; bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Here btnCancel and btnOk are typed as Button, while the same ids in fragment_team_create_again
   * are bound as AppCompatTextView, so an id alone does not fix the view class.
   */
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvResultShow;

  @NonNull
  public final TextView tvTeamArea;

  @NonNull
  public final TextView tvTeamMangerName;

  @NonNull
  public final TextView tvTeamName;

  @NonNull
  public final TextView tvTeamProfile;

  private FragmentTeamJoinAgainBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnOk, @NonNull ConstraintLayout layoutMain,
      @NonNull TitleBar titleBar, @NonNull TextView tvResultShow, @NonNull TextView tvTeamArea,
      @NonNull TextView tvTeamMangerName, @NonNull TextView tvTeamName,
      @NonNull TextView tvTeamProfile) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.layoutMain = layoutMain;
    this.titleBar = titleBar;
    this.tvResultShow = tvResultShow;
    this.tvTeamArea = tvTeamArea;
    this.tvTeamMangerName = tvTeamMangerName;
    this.tvTeamName = tvTeamName;
    this.tvTeamProfile = tvTeamProfile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamJoinAgainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamJoinAgainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment is done below with addView, which needs a
    // non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_team_join_again, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamJoinAgainBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // The first null in this order ends the block, so if btnOk and tvTeamName are both missing
    // only btnOk is reported.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.layoutMain;
      ConstraintLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvResultShow;
      TextView tvResultShow = ViewBindings.findChildViewById(rootView, id);
      if (tvResultShow == null) {
        break missingId;
      }

      id = R.id.tvTeamArea;
      TextView tvTeamArea = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamArea == null) {
        break missingId;
      }

      // The id and the field share the spelling tvTeamMangerName, which is the name an error
      // message reports and the one the layout must use.
      id = R.id.tvTeamMangerName;
      TextView tvTeamMangerName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamMangerName == null) {
        break missingId;
      }

      id = R.id.tvTeamName;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      id = R.id.tvTeamProfile;
      TextView tvTeamProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamProfile == null) {
        break missingId;
      }

      // The root cast runs only after all nine lookups succeed, so a wrong root type throws
      // ClassCastException rather than a missing-view error.
      return new FragmentTeamJoinAgainBinding((ConstraintLayout) rootView, btnCancel, btnOk,
          layoutMain, titleBar, tvResultShow, tvTeamArea, tvTeamMangerName, tvTeamName,
          tvTeamProfile);
    }
    // For a missing tvTeamProfile, id still holds that id and the message ends with
    // ":id/tvTeamProfile" in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
