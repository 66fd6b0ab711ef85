/*
 * Finds the thirteen views of fragment_mine once and keeps them as fields under a LinearLayout
 * root. Both inflate overloads end in bind, which looks the ids up one after another and stops at
 * the first one missing. Ids written in snake case, such as iv_header, become camel-case fields,
 * such as ivHeader.
 */
package com.braravio.datafactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravio.datacollection.R;

/**
 * Holds the views of fragment_mine: the user header, the profile row with the team status, the
 * "my team" row with its red dot, and the feedback and settings rows.
 */
public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvRedPot;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivMineAvatar;

  @NonNull
  public final LinearLayout layoutMyTeam;

  @NonNull
  public final RelativeLayout rlPerson;

  @NonNull
  public final RelativeLayout rlProfile;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvMineName;

  @NonNull
  public final TextView tvMyTeam;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvStatus;

  /**
   * Only bind calls this, once all thirteen lookups have succeeded.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvRedPot,
      @NonNull ImageView ivHeader, @NonNull ImageView ivMineAvatar,
      @NonNull LinearLayout layoutMyTeam, @NonNull RelativeLayout rlPerson,
      @NonNull RelativeLayout rlProfile, @NonNull TextView tvFeedback, @NonNull TextView tvMineName,
      @NonNull TextView tvMyTeam, @NonNull TextView tvName, @NonNull TextView tvNum,
      @NonNull TextView tvSetting, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.imvRedPot = imvRedPot;
    this.ivHeader = ivHeader;
    this.ivMineAvatar = ivMineAvatar;
    this.layoutMyTeam = layoutMyTeam;
    this.rlPerson = rlPerson;
    this.rlProfile = rlProfile;
    this.tvFeedback = tvFeedback;
    this.tvMineName = tvMineName;
    this.tvMyTeam = tvMyTeam;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvSetting = tvSetting;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout parameters are not applied to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes bind receive the LinearLayout root rather than parent. Passing
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the view being looked up, so a break from any check leaves the failing id
    // for the error message below.
    missingId: {
      id = R.id.imvRedPot;
      // The lookup searches rootView's descendants. A view with this id but a class other than
      // ImageView throws ClassCastException at the assignment.
      ImageView imvRedPot = ViewBindings.findChildViewById(rootView, id);
      if (imvRedPot == null) {
        break missingId;
      }

      // The id is iv_header, while the field is named ivHeader.
      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_mine_avatar;
      ImageView ivMineAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMineAvatar == null) {
        break missingId;
      }

      // The row is looked up as a LinearLayout, unlike the two rows before it, which are
      // RelativeLayouts.
      id = R.id.layoutMyTeam;
      LinearLayout layoutMyTeam = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyTeam == null) {
        break missingId;
      }

      // If rl_person is missing, lookups stop here, and rl_profile and every id after it go
      // unchecked.
      id = R.id.rl_person;
      RelativeLayout rlPerson = ViewBindings.findChildViewById(rootView, id);
      if (rlPerson == null) {
        break missingId;
      }

      id = R.id.rl_profile;
      RelativeLayout rlProfile = ViewBindings.findChildViewById(rootView, id);
      if (rlProfile == null) {
        break missingId;
      }

      id = R.id.tvFeedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      // A different id from tv_name, which is looked up further down.
      id = R.id.tv_mine_name;
      TextView tvMineName = ViewBindings.findChildViewById(rootView, id);
      if (tvMineName == null) {
        break missingId;
      }

      id = R.id.tvMyTeam;
      TextView tvMyTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvMyTeam == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      // This is the last lookup; passing it means every field can be set.
      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast fails if the root of fragment_mine is not a LinearLayout.
      return new FragmentMineBinding((LinearLayout) rootView, imvRedPot, ivHeader, ivMineAvatar,
          layoutMyTeam, rlPerson, rlProfile, tvFeedback, tvMineName, tvMyTeam, tvName, tvNum,
          tvSetting, tvStatus);
    }
    // Produces a name such as package:id/tv_num for the first missing view, making the failing
    // layout easy to find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
