/*
 * Binds the pickerview_options_for_braravio layout, whose LinearLayout root holds a title bar and
 * three WheelView columns. The title bar has cancel and submit buttons and a title. inflate builds
 * the tree, and bind finds nine required children by ID in a fixed order. bind returns the holder
 * only when all nine exist. The WheelView type comes from the com.contrarywind wheel library, so
 * the binding fails at the cast if the layout uses another view class for those IDs.
 */
package com.braravio.datafactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravio.datacollection.R;
import com.contrarywind.view.WheelView;

/**
 * {@link ViewBinding} for {@link R.layout#pickerview_options_for_braravio}.
 */
public final class PickerviewOptionsForBraravioBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  /**
   * The three wheels are all required; each must be a com.contrarywind WheelView or subclass, or
   * bind throws on the implicit cast.
   */
  @NonNull
  public final WheelView options1;

  @NonNull
  public final WheelView options2;

  @NonNull
  public final WheelView options3;

  /**
   * A separate LinearLayout found by ID, distinct from the root.
   */
  @NonNull
  public final LinearLayout optionspicker;

  /**
   * Typed RelativeLayout; a view of another layout type with this ID would fail in bind.
   */
  @NonNull
  public final RelativeLayout rvTopbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Held as a plain View, so any view class with this ID satisfies bind.
   */
  @NonNull
  public final View xpopupDivider2;

  /**
   * Reached only from bind after every argument has been checked, so each field is non-null.
   */
  private PickerviewOptionsForBraravioBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnSubmit, @NonNull WheelView options1,
      @NonNull WheelView options2, @NonNull WheelView options3,
      @NonNull LinearLayout optionspicker, @NonNull RelativeLayout rvTopbar,
      @NonNull TextView tvTitle, @NonNull View xpopupDivider2) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.options1 = options1;
    this.options2 = options2;
    this.options3 = options3;
    this.optionspicker = optionspicker;
    this.rvTopbar = rvTopbar;
    this.tvTitle = tvTitle;
    this.xpopupDivider2 = xpopupDivider2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerviewOptionsForBraravioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerviewOptionsForBraravioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; false keeps the picker root as the returned view,
    // and attaching is done by hand when asked.
    View root = inflater.inflate(R.layout.pickerview_options_for_braravio, parent, false);
    // A true flag with a null parent throws from addView; the one-argument overload always passes
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerviewOptionsForBraravioBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Nine lookups run btnCancel, btnSubmit, options1 to options3, optionspicker, rv_topbar,
    // tvTitle, xpopup_divider2, with id set before each search.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.options1;
      // Assigning the generic result to WheelView casts it, so a same-ID view of another class
      // throws ClassCastException rather than breaking out.
      WheelView options1 = ViewBindings.findChildViewById(rootView, id);
      if (options1 == null) {
        break missingId;
      }

      id = R.id.options2;
      WheelView options2 = ViewBindings.findChildViewById(rootView, id);
      if (options2 == null) {
        break missingId;
      }

      id = R.id.options3;
      WheelView options3 = ViewBindings.findChildViewById(rootView, id);
      if (options3 == null) {
        break missingId;
      }

      id = R.id.optionspicker;
      LinearLayout optionspicker = ViewBindings.findChildViewById(rootView, id);
      if (optionspicker == null) {
        break missingId;
      }

      id = R.id.rv_topbar;
      RelativeLayout rvTopbar = ViewBindings.findChildViewById(rootView, id);
      if (rvTopbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.xpopup_divider2;
      View xpopupDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (xpopupDivider2 == null) {
        break missingId;
      }

      // The root cast comes last; a root that is not a LinearLayout throws ClassCastException only
      // after all nine children are found.
      return new PickerviewOptionsForBraravioBinding((LinearLayout) rootView, btnCancel, btnSubmit,
          options1, options2, options3, optionspicker, rvTopbar, tvTitle, xpopupDivider2);
    }
    // For example, a layout lacking options3 and tvTitle reports only options3, because the search
    // stops at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
