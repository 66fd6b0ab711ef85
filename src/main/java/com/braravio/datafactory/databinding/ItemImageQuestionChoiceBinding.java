/*
 * Turns the item_image_question_choice layout into a binding that exposes its RecyclerView and two
 * TextViews as final fields. The inflate overloads inflate the layout and pass its root to bind.
 * bind searches the root for each required id in a fixed order, throwing a NullPointerException
 * that names the first missing one. Code that holds a binding can therefore use rvAnswer,
 * tvQuestionTitle and tvState without null checks.
 */
package com.braravio.datafactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravio.datacollection.R;

public final class ItemImageQuestionChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvAnswer;

  @NonNull
  public final TextView tvQuestionTitle;

  @NonNull
  public final TextView tvState;

  private ItemImageQuestionChoiceBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvAnswer, @NonNull TextView tvQuestionTitle,
      @NonNull TextView tvState) {
    this.rootView = rootView;
    this.rvAnswer = rvAnswer;
    this.tvQuestionTitle = tvQuestionTitle;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageQuestionChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root is detached and has no
    // parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageQuestionChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; the root is added manually only when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_image_question_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageQuestionChoiceBinding bind(@NonNull View rootView) {
    // Lookups run rvAnswer, then tvQuestionTitle, then tvState. If rvAnswer exists but
    // tvQuestionTitle does not, id still holds R.id.tvQuestionTitle when the break happens, and
    // that is the name reported.
    int id;
    missingId: {
      id = R.id.rvAnswer;
      RecyclerView rvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (rvAnswer == null) {
        break missingId;
      }

      id = R.id.tvQuestionTitle;
      TextView tvQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTitle == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root itself must be a LinearLayout for
      // the cast to pass.
      return new ItemImageQuestionChoiceBinding((LinearLayout) rootView, rvAnswer, tvQuestionTitle,
          tvState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
