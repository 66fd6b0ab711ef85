/*
 * Gives typed access to the views of the item_sub_task_list layout, a card whose root is itself
 * the item container. inflate builds the view tree and passes its root to bind. bind looks up the
 * button and the four text views in order and builds the instance only if all are present;
 * otherwise it throws, naming the first missing id.
 */
package com.braravio.datafactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravio.datacollection.R;

/**
 * 子任务列表
 */
public final class ItemSubTaskListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnEditPersonInfo;

  /**
   * The same object as the root CardView: bind assigns it from rootView instead of searching, so
   * it and getRoot() always refer to one card.
   */
  @NonNull
  public final CardView cvItemLayout;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDataNumLen;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTextNum;

  private ItemSubTaskListBinding(@NonNull CardView rootView, @NonNull Button btnEditPersonInfo,
      @NonNull CardView cvItemLayout, @NonNull TextView tvAddress, @NonNull TextView tvDataNumLen,
      @NonNull TextView tvName, @NonNull TextView tvTextNum) {
    this.rootView = rootView;
    this.btnEditPersonInfo = btnEditPersonInfo;
    this.cvItemLayout = cvItemLayout;
    this.tvAddress = tvAddress;
    this.tvDataNumLen = tvDataNumLen;
    this.tvName = tvName;
    this.tvTextNum = tvTextNum;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated card rather than parent, and parent only
    // supplies layout params; attaching happens below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_sub_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubTaskListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks from this block, skips the return and falls through to the throw,
    // with id still holding the id that was just searched for.
    missingId: {
      id = R.id.btnEditPersonInfo;
      Button btnEditPersonInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnEditPersonInfo == null) {
        break missingId;
      }

      // No lookup and no break happen here; if the given root is not a CardView, the cast throws
      // ClassCastException instead.
      CardView cvItemLayout = (CardView) rootView;

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvDataNumLen;
      TextView tvDataNumLen = ViewBindings.findChildViewById(rootView, id);
      if (tvDataNumLen == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTextNum;
      TextView tvTextNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTextNum == null) {
        break missingId;
      }

      return new ItemSubTaskListBinding((CardView) rootView, btnEditPersonInfo, cvItemLayout,
          tvAddress, tvDataNumLen, tvName, tvTextNum);
    }
    // For example, a layout lacking tvName stops at that lookup and the message names id/tvName;
    // tvTextNum is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
