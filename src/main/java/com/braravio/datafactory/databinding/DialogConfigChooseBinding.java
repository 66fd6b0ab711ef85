/*
 * Binds the dialog_config_choose layout, whose LinearLayout root doubles as bottomPopupContainer
 * and contains one RecyclerView. bind needs only one lookup, config_rv; if it is absent, a
 * NullPointerException names that id. inflate reaches the same check after creating the view tree.
 */
package com.braravio.datafactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravio.datacollection.R;

public final class DialogConfigChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind assigns the cast root to both, so this field never comes from an
   * id lookup.
   */
  @NonNull
  public final LinearLayout bottomPopupContainer;

  @NonNull
  public final RecyclerView configRv;

  private DialogConfigChooseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomPopupContainer, @NonNull RecyclerView configRv) {
    this.rootView = rootView;
    this.bottomPopupContainer = bottomPopupContainer;
    this.configRv = configRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfigChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfigChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_config_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfigChooseBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // Taken from the root rather than looked up, so it can never trigger the break. A root that
      // is not a LinearLayout fails here with a ClassCastException.
      LinearLayout bottomPopupContainer = (LinearLayout) rootView;

      id = R.id.config_rv;
      RecyclerView configRv = ViewBindings.findChildViewById(rootView, id);
      if (configRv == null) {
        break missingId;
      }

      return new DialogConfigChooseBinding((LinearLayout) rootView, bottomPopupContainer, configRv);
    }
    // Only config_rv can be missing, so id always holds config_rv on this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
