/*
 * Binds the views of the dialog_app_download layout to typed fields. inflate creates the view tree
 * and hands its root to bind, which looks up a button, a progress bar and two text views by id. It
 * builds the binding only when all four are found. Callers either inflate a fresh tree or bind one
 * they already hold; both paths end in bind, so a layout missing one of these ids fails with a
 * NullPointerException naming the first missing id.
 */
package com.braravio.datafactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravio.datacollection.R;

public final class DialogAppDownloadBinding implements ViewBinding {
  /**
   * Root of the bound layout, returned by getRoot. bind casts the passed view to LinearLayout, so
   * any other root type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button downloadButton;

  @NonNull
  public final ProgressBar downloadProgressBar2;

  @NonNull
  public final TextView downloadTvMessage;

  @NonNull
  public final TextView downloadTvProgress;

  private DialogAppDownloadBinding(@NonNull LinearLayout rootView, @NonNull Button downloadButton,
      @NonNull ProgressBar downloadProgressBar2, @NonNull TextView downloadTvMessage,
      @NonNull TextView downloadTvProgress) {
    this.rootView = rootView;
    this.downloadButton = downloadButton;
    this.downloadProgressBar2 = downloadProgressBar2;
    this.downloadTvMessage = downloadTvMessage;
    this.downloadTvProgress = downloadTvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the inflater has no container to build the root's layout params
    // from, and nothing is attached; the caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false lets the parent supply the root's
    // layout params while attaching stays under this method's control. A true attachToParent needs
    // a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_app_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppDownloadBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.downloadButton;
      Button downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.downloadProgressBar2;
      ProgressBar downloadProgressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressBar2 == null) {
        break missingId;
      }

      id = R.id.downloadTvMessage;
      TextView downloadTvMessage = ViewBindings.findChildViewById(rootView, id);
      if (downloadTvMessage == null) {
        break missingId;
      }

      id = R.id.downloadTvProgress;
      TextView downloadTvProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadTvProgress == null) {
        break missingId;
      }

      return new DialogAppDownloadBinding((LinearLayout) rootView, downloadButton,
          downloadProgressBar2, downloadTvMessage, downloadTvProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
