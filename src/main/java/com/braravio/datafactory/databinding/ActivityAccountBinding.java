/*
 * Holds typed references to the views of the activity_account layout, so callers can reach them
 * without doing their own lookups. Either inflate method builds the layout and passes its root to
 * bind. bind finds each required child by ID and calls the private constructor only when all seven
 * are present. A missing child ends in a NullPointerException that names its resource. getRoot
 * returns the same root view that bind received.
 */
package com.braravio.datafactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravio.datacollection.R;
import com.braravio.datafactory.view.customview.TitleBar;

public final class ActivityAccountBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogoutAccount;

  @NonNull
  public final RelativeLayout rlUpdatePhone;

  @NonNull
  public final RelativeLayout rlUserAgreement;

  @NonNull
  public final RelativeLayout rlYinsAgreement;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvTipUserPrivacy;

  /**
   * Private, so bind is the only way to create an instance; bind passes only views it has checked
   * for null, so no public field is ever null.
   */
  private ActivityAccountBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLogoutAccount,
      @NonNull RelativeLayout rlUpdatePhone, @NonNull RelativeLayout rlUserAgreement,
      @NonNull RelativeLayout rlYinsAgreement, @NonNull TitleBar titleBar,
      @NonNull TextView tvPhoneNumber, @NonNull TextView tvTipUserPrivacy) {
    this.rootView = rootView;
    this.btnLogoutAccount = btnLogoutAccount;
    this.rlUpdatePhone = rlUpdatePhone;
    this.rlUserAgreement = rlUserAgreement;
    this.rlYinsAgreement = rlYinsAgreement;
    this.titleBar = titleBar;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvTipUserPrivacy = tvTipUserPrivacy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and not attaching, so the inflated root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given. The parent still supplies
    // layout params, and the call returns the inflated root itself rather than the parent, which
    // is what bind needs. Attaching is then done by hand, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Any break in this labeled block skips the return and falls through to the error path, with
    // id still holding the ID whose lookup failed.
    missingId: {
      id = R.id.btnLogoutAccount;
      Button btnLogoutAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnLogoutAccount == null) {
        break missingId;
      }

      // If this lookup fails, id holds R.id.rlUpdatePhone at the break, so the message names that
      // resource and the remaining five lookups are never tried.
      id = R.id.rlUpdatePhone;
      RelativeLayout rlUpdatePhone = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdatePhone == null) {
        break missingId;
      }

      id = R.id.rl_user_agreement;
      RelativeLayout rlUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (rlUserAgreement == null) {
        break missingId;
      }

      id = R.id.rl_yins_agreement;
      RelativeLayout rlYinsAgreement = ViewBindings.findChildViewById(rootView, id);
      if (rlYinsAgreement == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_tip_user_privacy;
      TextView tvTipUserPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvTipUserPrivacy == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivityAccountBinding((ConstraintLayout) rootView, btnLogoutAccount,
          rlUpdatePhone, rlUserAgreement, rlYinsAgreement, titleBar, tvPhoneNumber,
          tvTipUserPrivacy);
    }
    // Converts the numeric ID into its full package:type/name resource name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
