/*
 * Gives typed access to the LinearLayout root of the feedback layout and its four required
 * children: a Button, a TextInputEditText, an EditText and a TitleBar. inflate creates the layout
 * and passes the root to bind. bind looks up the four ids in order and only then builds the
 * binding; a missing view ends in a NullPointerException naming the first absent id.
 */
package com.braravio.datafactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravio.datacollection.R;
import com.braravio.datafactory.view.customview.TitleBar;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFeedbackSubmit;

  @NonNull
  public final TextInputEditText editFeedbackContent;

  @NonNull
  public final EditText editFeedbackPhone;

  @NonNull
  public final TitleBar rlTitleBar;

  /**
   * Private, reached only from bind once all four views are known to be non-null.
   */
  private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull Button btnFeedbackSubmit,
      @NonNull TextInputEditText editFeedbackContent, @NonNull EditText editFeedbackPhone,
      @NonNull TitleBar rlTitleBar) {
    this.rootView = rootView;
    this.btnFeedbackSubmit = btnFeedbackSubmit;
    this.editFeedbackContent = editFeedbackContent;
    this.editFeedbackPhone = editFeedbackPhone;
    this.rlTitleBar = rlTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but the inflater never attaches to it. The addView below
    // attaches instead, and it needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id for the error message.
    int id;
    missingId: {
      id = R.id.btnFeedbackSubmit;
      Button btnFeedbackSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedbackSubmit == null) {
        break missingId;
      }

      id = R.id.edit_feedback_content;
      TextInputEditText editFeedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (editFeedbackContent == null) {
        break missingId;
      }

      id = R.id.edit_feedback_phone;
      // The generic lookup takes the type of the variable it is assigned to, so the view with this
      // id must be an EditText or a subclass. A view of another class fails with
      // ClassCastException instead of the missing-id error.
      EditText editFeedbackPhone = ViewBindings.findChildViewById(rootView, id);
      if (editFeedbackPhone == null) {
        break missingId;
      }

      id = R.id.rlTitleBar;
      TitleBar rlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      return new ActivityFeedbackBinding((LinearLayout) rootView, btnFeedbackSubmit,
          editFeedbackContent, editFeedbackPhone, rlTitleBar);
    }
    // Reached only through a break, with id naming the lookup that returned null; for example,
    // edit_feedback_phone when the first two views exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
