/*
 * Binds the login_fragment layout into one holder of twelve required views under a
 * ConstraintLayout root. The views are text fields, buttons, a checkbox, a WebView and several
 * TextViews. inflate builds the tree and passes it to bind. bind finds each child by ID in
 * declaration order, throws at the first one absent, and otherwise passes them all to the private
 * constructor. Every field is therefore non-null once a binding exists, and the root is reachable
 * only through getRoot.
 */
package com.braravio.datafactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravio.datacollection.R;

/**
 * {@link ViewBinding} for {@link R.layout#login_fragment}.
 */
public final class LoginFragmentBinding implements ViewBinding {
  /**
   * Private so callers get the root only through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed TextView, though its name suggests a button; bind accepts any view with this ID that is
   * a TextView or subclass.
   */
  @NonNull
  public final TextView btnGetCode;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final AppCompatCheckBox checkboxAgreement;

  @NonNull
  public final EditText editLoginPhone;

  @NonNull
  public final EditText editSmsCode;

  /**
   * Held directly as the WebView, so loading and settings calls go straight through this field.
   */
  @NonNull
  public final WebView identifyWebView;

  @NonNull
  public final LinearLayout lytCenter;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvCountryNumber;

  @NonNull
  public final TextView tvErrorTip;

  @NonNull
  public final TextView tvTest;

  @NonNull
  public final TextView tvTest1;

  /**
   * Reached only from bind, which passes each argument after a null check, so none of these
   * assignments receive null.
   */
  private LoginFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnGetCode,
      @NonNull Button btnLogin, @NonNull AppCompatCheckBox checkboxAgreement,
      @NonNull EditText editLoginPhone, @NonNull EditText editSmsCode,
      @NonNull WebView identifyWebView, @NonNull LinearLayout lytCenter,
      @NonNull TextView tvAgreement, @NonNull TextView tvCountryNumber,
      @NonNull TextView tvErrorTip, @NonNull TextView tvTest, @NonNull TextView tvTest1) {
    this.rootView = rootView;
    this.btnGetCode = btnGetCode;
    this.btnLogin = btnLogin;
    this.checkboxAgreement = checkboxAgreement;
    this.editLoginPhone = editLoginPhone;
    this.editSmsCode = editSmsCode;
    this.identifyWebView = identifyWebView;
    this.lytCenter = lytCenter;
    this.tvAgreement = tvAgreement;
    this.tvCountryNumber = tvCountryNumber;
    this.tvErrorTip = tvErrorTip;
    this.tvTest = tvTest;
    this.tvTest1 = tvTest1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; with attachToRoot false the inflater returns the
    // fragment root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.login_fragment, parent, false);
    // A true flag with a null parent throws from addView; the one-argument overload always passes
    // false and a null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Twelve lookups follow, each setting id first; the order decides which ID is reported when
    // several are missing.
    missingId: {
      id = R.id.btnGetCode;
      TextView btnGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      // The generic result is cast to Button on assignment; a view with this ID of another type
      // throws ClassCastException rather than reaching the missing-view path.
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.checkbox_Agreement;
      // Requires an AppCompatCheckBox or subclass, so a plain framework CheckBox under this ID
      // fails the implicit cast.
      AppCompatCheckBox checkboxAgreement = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAgreement == null) {
        break missingId;
      }

      id = R.id.editLoginPhone;
      EditText editLoginPhone = ViewBindings.findChildViewById(rootView, id);
      if (editLoginPhone == null) {
        break missingId;
      }

      id = R.id.edit_sms_code;
      EditText editSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (editSmsCode == null) {
        break missingId;
      }

      id = R.id.identifyWebView;
      // A WebView with this ID is required like every other child; a layout variant without it
      // makes bind throw.
      WebView identifyWebView = ViewBindings.findChildViewById(rootView, id);
      if (identifyWebView == null) {
        break missingId;
      }

      id = R.id.lyt_center;
      LinearLayout lytCenter = ViewBindings.findChildViewById(rootView, id);
      if (lytCenter == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvCountryNumber;
      TextView tvCountryNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryNumber == null) {
        break missingId;
      }

      id = R.id.tv_error_tip;
      TextView tvErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTip == null) {
        break missingId;
      }

      id = R.id.tv_test;
      TextView tvTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTest == null) {
        break missingId;
      }

      id = R.id.tv_test_1;
      TextView tvTest1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTest1 == null) {
        break missingId;
      }

      // The root cast runs only after all twelve children are found; a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new LoginFragmentBinding((ConstraintLayout) rootView, btnGetCode, btnLogin,
          checkboxAgreement, editLoginPhone, editSmsCode, identifyWebView, lytCenter, tvAgreement,
          tvCountryNumber, tvErrorTip, tvTest, tvTest1);
    }
    // For example, if edit_sms_code and tv_test are both absent, the message names only
    // edit_sms_code, since it comes first in the lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
