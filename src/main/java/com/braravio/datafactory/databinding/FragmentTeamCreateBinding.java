/*
 * Binds fragment_team_create, a layout with no child views referenced by id, so only its
 * FrameLayout root is kept and inflate simply builds the tree and passes it to bind.
 */
package com.braravio.datafactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braravio.datacollection.R;

public final class FragmentTeamCreateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentTeamCreateBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, so a caller passing attachToParent true must also pass
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_team_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamCreateBinding bind(@NonNull View rootView) {
    // The annotation alone does not stop null at runtime, so null fails here with a named
    // NullPointerException before the FrameLayout cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentTeamCreateBinding((FrameLayout) rootView);
  }
}
