/*
 * Binds the team-join-with-password layout to its password display, title bar and on-screen
 * keyboard view, all custom views from this app. inflate builds the tree from
 * R.layout.activity_team_join_with_password and calls bind. bind finds each child by ID and either
 * builds the binding through the private constructor or throws, naming the first child it could
 * not find. How the keyboard and password view interact is up to the caller; this class only holds
 * the references.
 */
package com.braravio.datafactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravio.datacollection.R;
import com.braravio.datafactory.view.customview.TeamPasswordView;
import com.braravio.datafactory.view.customview.TitleBar;
import com.braravio.datafactory.view.customview.VirtualKeyboardView;

/**
 * Every field is final and set once in the constructor, so the binding reflects the tree it was
 * built from.
 */
public final class ActivityTeamJoinWithPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TeamPasswordView teamPasswordView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final VirtualKeyboardView virtualKeyboardView;

  private ActivityTeamJoinWithPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull TeamPasswordView teamPasswordView, @NonNull TitleBar titleBar,
      @NonNull VirtualKeyboardView virtualKeyboardView) {
    this.rootView = rootView;
    this.teamPasswordView = teamPasswordView;
    this.titleBar = titleBar;
    this.virtualKeyboardView = virtualKeyboardView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamJoinWithPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamJoinWithPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so a true attachToParent results in exactly
    // one addView call below.
    View root = inflater.inflate(R.layout.activity_team_join_with_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamJoinWithPasswordBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run password view, title bar, keyboard; if both the first and last are absent, the
    // error names the password view.
    missingId: {
      id = R.id.teamPasswordView;
      TeamPasswordView teamPasswordView = ViewBindings.findChildViewById(rootView, id);
      if (teamPasswordView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.virtualKeyboardView;
      VirtualKeyboardView virtualKeyboardView = ViewBindings.findChildViewById(rootView, id);
      if (virtualKeyboardView == null) {
        break missingId;
      }

      return new ActivityTeamJoinWithPasswordBinding((LinearLayout) rootView, teamPasswordView,
          titleBar, virtualKeyboardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
