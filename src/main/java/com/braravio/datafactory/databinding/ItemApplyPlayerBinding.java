/*
 * Wraps the item_apply_player layout in typed fields for six child views and its RelativeLayout
 * root. Both inflate overloads end in bind, which looks up the six ids in a fixed order. It
 * returns a holder only when every lookup succeeds; otherwise it throws, naming the first id that
 * was not found.
 */
package com.braravio.datafactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravio.datacollection.R;

public final class ItemApplyPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button palyerPassBtn;

  @NonNull
  public final ImageView palyerSexIv;

  @NonNull
  public final ImageView playerIconIv;

  @NonNull
  public final TextView playerNameTv;

  @NonNull
  public final TextView playerPhoneTv;

  @NonNull
  public final TextView playerRefuseBtn;

  /**
   * This constructor is private, so bind is the only way to get an instance, and bind calls it
   * only after all six views were found.
   */
  private ItemApplyPlayerBinding(@NonNull RelativeLayout rootView, @NonNull Button palyerPassBtn,
      @NonNull ImageView palyerSexIv, @NonNull ImageView playerIconIv,
      @NonNull TextView playerNameTv, @NonNull TextView playerPhoneTv,
      @NonNull TextView playerRefuseBtn) {
    this.rootView = rootView;
    this.palyerPassBtn = palyerPassBtn;
    this.palyerSexIv = palyerSexIv;
    this.playerIconIv = playerIconIv;
    this.playerNameTv = playerNameTv;
    this.playerPhoneTv = playerPhoneTv;
    this.playerRefuseBtn = playerRefuseBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApplyPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // This has no parent, so the root gets no layout params from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApplyPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. A non-null parent only supplies layout params for the root,
    // and the addView below does the attaching.
    View root = inflater.inflate(R.layout.item_apply_player, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApplyPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the id that was missing.
    missingId: {
      id = R.id.palyer_pass_btn;
      // If the view under this id is not a Button, the assignment throws ClassCastException.
      Button palyerPassBtn = ViewBindings.findChildViewById(rootView, id);
      if (palyerPassBtn == null) {
        break missingId;
      }

      id = R.id.palyer_sex_iv;
      ImageView palyerSexIv = ViewBindings.findChildViewById(rootView, id);
      if (palyerSexIv == null) {
        break missingId;
      }

      id = R.id.player_icon_iv;
      ImageView playerIconIv = ViewBindings.findChildViewById(rootView, id);
      if (playerIconIv == null) {
        break missingId;
      }

      id = R.id.player_name_tv;
      TextView playerNameTv = ViewBindings.findChildViewById(rootView, id);
      if (playerNameTv == null) {
        break missingId;
      }

      id = R.id.player_phone_tv;
      TextView playerPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (playerPhoneTv == null) {
        break missingId;
      }

      id = R.id.player_refuse_btn;
      TextView playerRefuseBtn = ViewBindings.findChildViewById(rootView, id);
      if (playerRefuseBtn == null) {
        break missingId;
      }

      return new ItemApplyPlayerBinding((RelativeLayout) rootView, palyerPassBtn, palyerSexIv,
          playerIconIv, playerNameTv, playerPhoneTv, playerRefuseBtn);
    }
    // Example: if palyer_pass_btn is found but palyer_sex_iv is not, id holds R.id.palyer_sex_iv
    // here, the last four ids are never looked up, and the message names palyer_sex_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
