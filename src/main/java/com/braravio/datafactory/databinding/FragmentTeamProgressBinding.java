/*
 * Connects the fragment_team_progress layout to typed fields for seven child views: two Buttons,
 * an ImageView, a SmartRefreshLayout, a TitleBar and two TextViews. inflate creates the view tree
 * and passes its root to bind. bind resolves each view by ID in declaration order and either
 * builds the holder or stops at the first missing ID and throws an exception naming it. All fields
 * are final and set once in the private constructor.
 */
package com.braravio.datafactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravio.datacollection.R;
import com.braravio.datafactory.view.customview.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentTeamProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancelCreate;

  @NonNull
  public final Button btnPassword;

  @NonNull
  public final ImageView imageView2;

  /**
   * Its ID is R.id.refreshLayout, which is a different resource ID from the refresh_layout used by
   * FragmentTeamListBinding, although the field names match.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvShowBig;

  @NonNull
  public final TextView tvShowSmall;

  private FragmentTeamProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancelCreate, @NonNull Button btnPassword, @NonNull ImageView imageView2,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TitleBar titleBar,
      @NonNull TextView tvShowBig, @NonNull TextView tvShowSmall) {
    this.rootView = rootView;
    this.btnCancelCreate = btnCancelCreate;
    this.btnPassword = btnPassword;
    this.imageView2 = imageView2;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.tvShowBig = tvShowBig;
    this.tvShowSmall = tvShowSmall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets it supply layout params without attaching; the addView
    // call below attaches only when asked and needs a non-null parent then.
    View root = inflater.inflate(R.layout.fragment_team_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamProgressBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup. If the first five views are found but tvShowBig is
    // missing, the break leaves id set to tvShowBig, the exception names it, and tvShowSmall is
    // never searched.
    int id;
    missingId: {
      id = R.id.btnCancelCreate;
      Button btnCancelCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelCreate == null) {
        break missingId;
      }

      id = R.id.btnPassword;
      Button btnPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnPassword == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvShowBig;
      TextView tvShowBig = ViewBindings.findChildViewById(rootView, id);
      if (tvShowBig == null) {
        break missingId;
      }

      id = R.id.tvShowSmall;
      TextView tvShowSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvShowSmall == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast requires a ConstraintLayout root
      // and throws ClassCastException otherwise.
      return new FragmentTeamProgressBinding((ConstraintLayout) rootView, btnCancelCreate,
          btnPassword, imageView2, refreshLayout, titleBar, tvShowBig, tvShowSmall);
    }
    // getResourceName throws Resources.NotFoundException if the ID cannot be resolved; otherwise
    // its result completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
