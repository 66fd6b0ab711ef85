/*
 * Wraps the views of the R.layout.activity_image_take layout in one object with a typed field for
 * each view the code uses. Either inflate overload inflates the layout, can add it to a parent,
 * and then passes the root to bind. bind looks up thirteen child views by id and stores them
 * through the private constructor. If any lookup comes back empty, bind throws instead of
 * returning a partly filled object. Callers read the public final fields, or call getRoot to place
 * the whole tree, for example as an activity's content view.
 */
package com.braravio.datafactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravio.datacollection.R;
import com.braravio.datafactory.view.customview.TitleBar;

/**
 * Instances exist only after bind has found every view, so each public field points at a live view
 * of the same inflated tree as getRoot.
 */
public final class ActivityImageTakeBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, typed as ConstraintLayout because bind casts the root
   * view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final RecyclerView rvQuestions;

  @NonNull
  public final RecyclerView rvSampleImage;

  @NonNull
  public final RecyclerView rvUploadImage;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView sctp;

  @NonNull
  public final TextView stepDead;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvSampleTips;

  @NonNull
  public final TextView tvStep;

  @NonNull
  public final TextView tvUploadImageNum;

  @NonNull
  public final TextView tvWtx;

  @NonNull
  public final TextView yltp;

  /**
   * Private, so bind is the only caller, and bind only calls it once all thirteen lookups have
   * succeeded.
   */
  private ActivityImageTakeBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSubmit,
      @NonNull RecyclerView rvQuestions, @NonNull RecyclerView rvSampleImage,
      @NonNull RecyclerView rvUploadImage, @NonNull NestedScrollView scrollView,
      @NonNull TextView sctp, @NonNull TextView stepDead, @NonNull TitleBar titleBar,
      @NonNull TextView tvSampleTips, @NonNull TextView tvStep, @NonNull TextView tvUploadImageNum,
      @NonNull TextView tvWtx, @NonNull TextView yltp) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.rvQuestions = rvQuestions;
    this.rvSampleImage = rvSampleImage;
    this.rvUploadImage = rvUploadImage;
    this.scrollView = scrollView;
    this.sctp = sctp;
    this.stepDead = stepDead;
    this.titleBar = titleBar;
    this.tvSampleTips = tvSampleTips;
    this.tvStep = tvStep;
    this.tvUploadImageNum = tvUploadImageNum;
    this.tvWtx = tvWtx;
    this.yltp = yltp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageTakeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from any container until someone
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageTakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for that container, but attaching
    // is always false here so that the addView below is the single place the view joins the
    // parent.
    View root = inflater.inflate(R.layout.activity_image_take, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageTakeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every break out of this labeled block skips the return and lands on the error path below,
    // with id still holding the lookup that failed.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.rvQuestions;
      RecyclerView rvQuestions = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestions == null) {
        break missingId;
      }

      id = R.id.rvSampleImage;
      RecyclerView rvSampleImage = ViewBindings.findChildViewById(rootView, id);
      if (rvSampleImage == null) {
        break missingId;
      }

      id = R.id.rvUploadImage;
      RecyclerView rvUploadImage = ViewBindings.findChildViewById(rootView, id);
      if (rvUploadImage == null) {
        break missingId;
      }

      // This id comes from the com.lxj.xpopup library's R class, not the app's own R, so the
      // layout's scroll view must carry that same id.
      id = com.lxj.xpopup.R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sctp;
      TextView sctp = ViewBindings.findChildViewById(rootView, id);
      if (sctp == null) {
        break missingId;
      }

      id = R.id.stepDead;
      TextView stepDead = ViewBindings.findChildViewById(rootView, id);
      if (stepDead == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvSampleTips;
      TextView tvSampleTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSampleTips == null) {
        break missingId;
      }

      id = R.id.tvStep;
      TextView tvStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
        break missingId;
      }

      id = R.id.tvUploadImageNum;
      TextView tvUploadImageNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadImageNum == null) {
        break missingId;
      }

      id = R.id.tvWtx;
      TextView tvWtx = ViewBindings.findChildViewById(rootView, id);
      if (tvWtx == null) {
        break missingId;
      }

      id = R.id.yltp;
      TextView yltp = ViewBindings.findChildViewById(rootView, id);
      if (yltp == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityImageTakeBinding((ConstraintLayout) rootView, btnSubmit, rvQuestions,
          rvSampleImage, rvUploadImage, scrollView, sctp, stepDead, titleBar, tvSampleTips, tvStep,
          tvUploadImageNum, tvWtx, yltp);
    }
    // For example, if btnSubmit and rvQuestions are found but rvSampleImage is not, id still
    // equals R.id.rvSampleImage, so the message names that id and not a later one.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, because the block stops at the first failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
