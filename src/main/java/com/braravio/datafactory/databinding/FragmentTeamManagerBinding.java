/*
 * Connects the fragment_team_manager layout to typed fields for eleven child views: ImageViews,
 * RelativeLayouts, an inner ConstraintLayout, a TitleBar and a TextView. inflate creates the tree
 * and passes its root to bind. bind looks up each view by ID in a fixed order, then either returns
 * a holder with all of them or throws an exception naming the first one it could not find. Every
 * field is final and is set once in the private constructor, so a holder always has either all
 * views or none.
 */
package com.braravio.datafactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravio.datacollection.R;
import com.braravio.datafactory.view.customview.TitleBar;

public final class FragmentTeamManagerBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot and typed as the layout's ConstraintLayout root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imvLeft;

  @NonNull
  public final ImageView imvRedPot;

  @NonNull
  public final ImageView imvTeamM;

  @NonNull
  public final ImageView imvTeamMemberArrow;

  @NonNull
  public final ImageView imvTeamTaskM;

  /**
   * An inner ConstraintLayout found by its own ID, separate from rootView even though both have
   * the same type.
   */
  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final RelativeLayout layoutTeamManagement;

  @NonNull
  public final TitleBar titleBar;

  /**
   * This field and tvTeamTaskManagement are RelativeLayouts despite their prefix, so TextView
   * methods such as setText are not available on them.
   */
  @NonNull
  public final RelativeLayout tvTeamMemberManagement;

  @NonNull
  public final RelativeLayout tvTeamTaskManagement;

  @NonNull
  public final TextView tvTips;

  private FragmentTeamManagerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imvLeft,
      @NonNull ImageView imvRedPot, @NonNull ImageView imvTeamM,
      @NonNull ImageView imvTeamMemberArrow, @NonNull ImageView imvTeamTaskM,
      @NonNull ConstraintLayout layoutMain, @NonNull RelativeLayout layoutTeamManagement,
      @NonNull TitleBar titleBar, @NonNull RelativeLayout tvTeamMemberManagement,
      @NonNull RelativeLayout tvTeamTaskManagement, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.imvLeft = imvLeft;
    this.imvRedPot = imvRedPot;
    this.imvTeamM = imvTeamM;
    this.imvTeamMemberArrow = imvTeamMemberArrow;
    this.imvTeamTaskM = imvTeamTaskM;
    this.layoutMain = layoutMain;
    this.layoutTeamManagement = layoutTeamManagement;
    this.titleBar = titleBar;
    this.tvTeamMemberManagement = tvTeamMemberManagement;
    this.tvTeamTaskManagement = tvTeamTaskManagement;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays unattached until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Passing false and calling addView separately
    // means a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_team_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamManagerBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so on a break it still holds the ID that failed. For
    // example, if every view up to titleBar is found but tvTeamMemberManagement is missing, the
    // message names tvTeamMemberManagement, and the views after it are never searched.
    int id;
    missingId: {
      id = R.id.imvLeft;
      ImageView imvLeft = ViewBindings.findChildViewById(rootView, id);
      if (imvLeft == null) {
        break missingId;
      }

      id = R.id.imvRedPot;
      ImageView imvRedPot = ViewBindings.findChildViewById(rootView, id);
      if (imvRedPot == null) {
        break missingId;
      }

      id = R.id.imvTeamM;
      ImageView imvTeamM = ViewBindings.findChildViewById(rootView, id);
      if (imvTeamM == null) {
        break missingId;
      }

      id = R.id.imvTeamMemberArrow;
      ImageView imvTeamMemberArrow = ViewBindings.findChildViewById(rootView, id);
      if (imvTeamMemberArrow == null) {
        break missingId;
      }

      id = R.id.imvTeamTaskM;
      ImageView imvTeamTaskM = ViewBindings.findChildViewById(rootView, id);
      if (imvTeamTaskM == null) {
        break missingId;
      }

      id = R.id.layoutMain;
      ConstraintLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.layoutTeamManagement;
      RelativeLayout layoutTeamManagement = ViewBindings.findChildViewById(rootView, id);
      if (layoutTeamManagement == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvTeamMemberManagement;
      RelativeLayout tvTeamMemberManagement = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamMemberManagement == null) {
        break missingId;
      }

      id = R.id.tvTeamTaskManagement;
      RelativeLayout tvTeamTaskManagement = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamTaskManagement == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The cast requires the layout root to be a
      // ConstraintLayout, otherwise it throws ClassCastException.
      return new FragmentTeamManagerBinding((ConstraintLayout) rootView, imvLeft, imvRedPot,
          imvTeamM, imvTeamMemberArrow, imvTeamTaskM, layoutMain, layoutTeamManagement, titleBar,
          tvTeamMemberManagement, tvTeamTaskManagement, tvTips);
    }
    // getResourceName turns the int ID into its full resource name for the message. It throws
    // Resources.NotFoundException if the ID is not in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
