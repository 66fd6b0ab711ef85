/*
 * Connects the fragment_unquality layout to typed fields: two Buttons, a LinearLayout named
 * layoutBottom and a RecyclerView. inflate creates the tree and passes its root to bind. bind
 * finds each child by ID in order and either returns a holder with all four or throws an exception
 * naming the first one missing. The root itself is a LinearLayout, returned by getRoot.
 */
package com.braravio.datafactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravio.datacollection.R;

public final class FragmentUnqualityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAudition;

  @NonNull
  public final Button btnRerecord;

  @NonNull
  public final LinearLayout layoutBottom;

  /**
   * Looked up by the resource ID rv_un_quality, whose spelling differs from this field name.
   */
  @NonNull
  public final RecyclerView rvUnQuality;

  private FragmentUnqualityBinding(@NonNull LinearLayout rootView, @NonNull Button btnAudition,
      @NonNull Button btnRerecord, @NonNull LinearLayout layoutBottom,
      @NonNull RecyclerView rvUnQuality) {
    this.rootView = rootView;
    this.btnAudition = btnAudition;
    this.btnRerecord = btnRerecord;
    this.layoutBottom = layoutBottom;
    this.rvUnQuality = rvUnQuality;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnqualityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnqualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only consulted for layout params here; attaching happens through addView
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_unquality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnqualityBinding bind(@NonNull View rootView) {
    // id always names the lookup in progress. For example, if btnAudition and btnRerecord are
    // found but layoutBottom is not, id stays at layoutBottom and the exception names it.
    int id;
    missingId: {
      id = R.id.btnAudition;
      Button btnAudition = ViewBindings.findChildViewById(rootView, id);
      if (btnAudition == null) {
        break missingId;
      }

      id = R.id.btnRerecord;
      Button btnRerecord = ViewBindings.findChildViewById(rootView, id);
      if (btnRerecord == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.rv_un_quality;
      RecyclerView rvUnQuality = ViewBindings.findChildViewById(rootView, id);
      if (rvUnQuality == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; another root type throws
      // ClassCastException here.
      return new FragmentUnqualityBinding((LinearLayout) rootView, btnAudition, btnRerecord,
          layoutBottom, rvUnQuality);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
