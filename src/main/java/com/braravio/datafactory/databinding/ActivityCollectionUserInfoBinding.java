/*
 * Binds the activity_collection_user_info layout, giving typed access to its name field, agreement
 * checkbox, selection rows, list, loading container and text views. inflate builds the layout and
 * passes its root to bind. bind looks up fourteen required children by ID in a fixed order and
 * constructs the binding only when all of them are found. The first missing child stops the
 * lookups and causes a NullPointerException naming that resource. getRoot returns the LinearLayout
 * root that bind received.
 */
package com.braravio.datafactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravio.datacollection.R;
import com.braravio.datafactory.view.customview.TitleBar;

public final class ActivityCollectionUserInfoBinding implements ViewBinding {
  /**
   * Reachable only through getRoot, which returns it as LinearLayout instead of a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGetTask;

  @NonNull
  public final AppCompatCheckBox checkboxAgreement;

  @NonNull
  public final EditText editName;

  /**
   * A child LinearLayout separate from the root; the two share a type, but only this one comes
   * from an ID lookup.
   */
  @NonNull
  public final LinearLayout layoutLoading;

  @NonNull
  public final RelativeLayout rlSelectAddress;

  @NonNull
  public final RelativeLayout rlSelectAge;

  @NonNull
  public final RelativeLayout rlSelectSex;

  /**
   * Bound with no adapter or layout manager; this class only stores the reference.
   */
  @NonNull
  public final RecyclerView rvConfig;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvAreaHint;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvTaskReceiveAgreement;

  /**
   * Private, so bind is the sole caller; by then every argument has passed its null check, so the
   * public fields are never null.
   */
  private ActivityCollectionUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnGetTask, @NonNull AppCompatCheckBox checkboxAgreement,
      @NonNull EditText editName, @NonNull LinearLayout layoutLoading,
      @NonNull RelativeLayout rlSelectAddress, @NonNull RelativeLayout rlSelectAge,
      @NonNull RelativeLayout rlSelectSex, @NonNull RecyclerView rvConfig,
      @NonNull TitleBar titleBar, @NonNull TextView tvAge, @NonNull TextView tvArea,
      @NonNull TextView tvAreaHint, @NonNull TextView tvSex,
      @NonNull TextView tvTaskReceiveAgreement) {
    this.rootView = rootView;
    this.btnGetTask = btnGetTask;
    this.checkboxAgreement = checkboxAgreement;
    this.editName = editName;
    this.layoutLoading = layoutLoading;
    this.rlSelectAddress = rlSelectAddress;
    this.rlSelectAge = rlSelectAge;
    this.rlSelectSex = rlSelectSex;
    this.rvConfig = rvConfig;
    this.titleBar = titleBar;
    this.tvAge = tvAge;
    this.tvArea = tvArea;
    this.tvAreaHint = tvAreaHint;
    this.tvSex = tvSex;
    this.tvTaskReceiveAgreement = tvTaskReceiveAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectionUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectionUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the inflated root, not the parent, reaches bind;
    // attaching is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_collection_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectionUserInfoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Labeled block: a break skips the return and leaves id at the ID whose lookup failed, for the
    // message built after the block.
    missingId: {
      id = R.id.btnGetTask;
      Button btnGetTask = ViewBindings.findChildViewById(rootView, id);
      if (btnGetTask == null) {
        break missingId;
      }

      // IDs follow the layout's own spelling, such as checkbox_Agreement, while field names use
      // camel case.
      id = R.id.checkbox_Agreement;
      AppCompatCheckBox checkboxAgreement = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAgreement == null) {
        break missingId;
      }

      id = R.id.editName;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.layoutLoading;
      LinearLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.rl_select_address;
      RelativeLayout rlSelectAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectAddress == null) {
        break missingId;
      }

      id = R.id.rl_select_age;
      RelativeLayout rlSelectAge = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectAge == null) {
        break missingId;
      }

      id = R.id.rl_select_sex;
      RelativeLayout rlSelectSex = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectSex == null) {
        break missingId;
      }

      id = R.id.rvConfig;
      RecyclerView rvConfig = ViewBindings.findChildViewById(rootView, id);
      if (rvConfig == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_area_hint;
      TextView tvAreaHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaHint == null) {
        break missingId;
      }

      // Example: if tvSex is the first missing view, the twelve views found before it are dropped
      // and id equals R.id.tvSex. The thrown message is "Missing required view with ID: " followed
      // by that ID's resource name, and tvTaskReceiveAgreement is never looked up.
      id = R.id.tvSex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tvTaskReceiveAgreement;
      TextView tvTaskReceiveAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskReceiveAgreement == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the root is cast to LinearLayout, so any
      // other root type throws ClassCastException.
      return new ActivityCollectionUserInfoBinding((LinearLayout) rootView, btnGetTask,
          checkboxAgreement, editName, layoutLoading, rlSelectAddress, rlSelectAge, rlSelectSex,
          rvConfig, titleBar, tvAge, tvArea, tvAreaHint, tvSex, tvTaskReceiveAgreement);
    }
    // Turns the failed numeric ID into its package:type/name form so that the exception names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
