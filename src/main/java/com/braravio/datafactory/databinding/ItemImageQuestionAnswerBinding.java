/*
 * Binds the item_image_question_answer layout to an object with one typed field for each of its
 * three required child views: an answer EditText and two TextViews. Both inflate overloads end in
 * bind, and a view that is already inflated can go straight to bind. bind finds each child by its
 * id and stops at the first id it cannot find. So a binding only exists when all three fields are
 * present, and the fields never change after construction.
 */
package com.braravio.datafactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravio.datacollection.R;

public final class ItemImageQuestionAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAnswer;

  @NonNull
  public final TextView tvQuestionTitle;

  @NonNull
  public final TextView tvState;

  private ItemImageQuestionAnswerBinding(@NonNull LinearLayout rootView, @NonNull EditText etAnswer,
      @NonNull TextView tvQuestionTitle, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.etAnswer = etAnswer;
    this.tvQuestionTitle = tvQuestionTitle;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater has no container to build layout params from, so the
    // layout's own root params are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root gets layout params suited to it, while
    // attachment happens by hand below. Asking for attachment therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_image_question_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageQuestionAnswerBinding bind(@NonNull View rootView) {
    // id is set before each lookup. When a break leaves the block, it still holds the id that
    // failed, and the error message prints that id's resource name.
    int id;
    missingId: {
      id = R.id.etAnswer;
      EditText etAnswer = ViewBindings.findChildViewById(rootView, id);
      if (etAnswer == null) {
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

      // The layout root must be a LinearLayout, or this cast throws ClassCastException instead of
      // the missing-view error.
      return new ItemImageQuestionAnswerBinding((LinearLayout) rootView, etAnswer, tvQuestionTitle,
          tvState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
