/*
 * Binds the item_team_player layout into one holder that keeps the ConstraintLayout root and three
 * required TextViews. Both inflate overloads build the view tree and end in bind. bind finds the
 * three children under the root and stores them, so every instance holds views that were all
 * found.
 */
package com.braravio.datafactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravio.datacollection.R;

/**
 * {@link ViewBinding} for {@link R.layout#item_team_player}.
 */
public final class ItemTeamPlayerBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it typed as ConstraintLayout instead
   * of plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deleteTv;

  @NonNull
  public final TextView playerNameTv;

  @NonNull
  public final TextView playerPhoneTv;

  private ItemTeamPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView deleteTv,
      @NonNull TextView playerNameTv, @NonNull TextView playerPhoneTv) {
    this.rootView = rootView;
    this.deleteTv = deleteTv;
    this.playerNameTv = playerNameTv;
    this.playerPhoneTv = playerPhoneTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the row; attachToRoot
    // stays false so the inflated row, not the parent, is returned and handed to bind.
    View root = inflater.inflate(R.layout.item_team_player, parent, false);
    // A true attachToParent needs a non-null parent or addView throws; the one-argument overload
    // always passes false, so its null parent is never touched.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamPlayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // id is set before each search, so a break leaves it naming that exact view; checks run
    // delete_tv, player_name_tv, player_phone_tv in that order and stop at the first miss.
    missingId: {
      id = R.id.delete_tv;
      TextView deleteTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteTv == null) {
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

      // This cast runs only after all three children are found and throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ItemTeamPlayerBinding((ConstraintLayout) rootView, deleteTv, playerNameTv,
          playerPhoneTv);
    }
    // getResourceName gives the package:type/entry form, so a missing delete_tv yields a message
    // ending in id/delete_tv; a missing view surfaces as an exception, never as a null binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
