/*
 * Wraps the views of the R.layout.activity_join_team layout in one object with a typed field for
 * each view the code uses. The inflate overloads inflate the layout, optionally add it to a
 * parent, and hand the root to bind. bind looks up six child views by id in a fixed order and
 * passes them to the private constructor. If a lookup fails, it throws with the missing id's
 * resource name.
 */
package com.braravio.datafactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravio.datacollection.R;
import com.braravio.datafactory.view.customview.TitleBar;

/**
 * Every field is final and set once, so a binding always refers to the one tree it was created
 * from.
 */
public final class ActivityJoinTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivSearchTeam;

  @NonNull
  public final RecyclerView rvTeam;

  @NonNull
  public final SearchView searchTeam;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCancel;

  /**
   * Only bind calls this constructor, after every one of the six lookups has returned a view.
   */
  private ActivityJoinTeamBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivSearchTeam, @NonNull RecyclerView rvTeam,
      @NonNull SearchView searchTeam, @NonNull TitleBar titleBar, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivSearchTeam = ivSearchTeam;
    this.rvTeam = rvTeam;
    this.searchTeam = searchTeam;
    this.titleBar = titleBar;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding the view to it is left to the explicit
    // addView call.
    View root = inflater.inflate(R.layout.activity_join_team, parent, false);
    // Passing attachToParent as true with a null parent makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinTeamBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first lookup that returns null breaks out of this block, and the later lookups are
    // skipped.
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_search_team;
      ImageView ivSearchTeam = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchTeam == null) {
        break missingId;
      }

      id = R.id.rvTeam;
      RecyclerView rvTeam = ViewBindings.findChildViewById(rootView, id);
      if (rvTeam == null) {
        break missingId;
      }

      id = R.id.search_team;
      SearchView searchTeam = ViewBindings.findChildViewById(rootView, id);
      if (searchTeam == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a LinearLayout.
      return new ActivityJoinTeamBinding((LinearLayout) rootView, etSearch, ivSearchTeam, rvTeam,
          searchTeam, titleBar, tvCancel);
    }
    // The message names only the first missing view, for example R.id.rvTeam if etSearch and
    // iv_search_team were found but rvTeam was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
