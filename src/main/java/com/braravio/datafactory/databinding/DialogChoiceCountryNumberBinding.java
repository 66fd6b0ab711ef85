/*
 * Binds the dialog_choice_country_number layout: a ConstraintLayout root with a close image, a
 * plain View called line, a RecyclerView and a title text. Both inflate overloads funnel into
 * bind, which looks the four ids up in order and builds the binding only if all are found. The
 * first missing id is reported through a NullPointerException.
 */
package com.braravio.datafactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravio.datacollection.R;

public final class DialogChoiceCountryNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * Held as a bare View, so its id is checked only for presence, not for any widget type.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView rcyNationality;

  @NonNull
  public final TextView title;

  private DialogChoiceCountryNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull View line, @NonNull RecyclerView rcyNationality,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.line = line;
    this.rcyNationality = rcyNationality;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoiceCountryNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoiceCountryNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; a true attachToParent with a null parent throws
    // on addView.
    View root = inflater.inflate(R.layout.dialog_choice_country_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoiceCountryNumberBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rcy_nationality;
      RecyclerView rcyNationality = ViewBindings.findChildViewById(rootView, id);
      if (rcyNationality == null) {
        break missingId;
      }

      // The title id is taken from androidx.media's R class, not the app's, so the layout's title
      // view has to carry that library id for the lookup to succeed.
      id = androidx.media.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogChoiceCountryNumberBinding((ConstraintLayout) rootView, close, line,
          rcyNationality, title);
    }
    // id still holds the last id assigned. For example, it is rcy_nationality when the
    // RecyclerView lookup broke out, so the reported name matches the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
