/*
 * Binds the views of the activity_video_task_detail layout to typed, final fields, so callers can
 * reach them without doing their own id lookups. Both inflate overloads turn the layout into a
 * view tree and pass its root to bind. bind finds each required view by id in a fixed order and
 * only then calls the private constructor, so every field of a returned instance holds a found
 * view. The view under comm_header is not stored directly; it is wrapped in a nested
 * TaskCommHeaderBinding. If any required id is absent, bind throws a NullPointerException naming
 * the first missing id, and no instance is created.
 */
package com.braravio.datafactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
 * Instances only hold references: all fields are final and nothing here changes them after
 * construction.
 */
public final class ActivityVideoTaskDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it is given to ConstraintLayout, so a root of
   * any other class fails with ClassCastException before an instance exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnTaskNext;

  /**
   * A nested binding rather than a view. bind finds the comm_header view and passes it to
   * TaskCommHeaderBinding.bind, so the header's own children are reached through this object.
   */
  @NonNull
  public final TaskCommHeaderBinding commHeader;

  @NonNull
  public final ImageView ivMotionConditionSwitch;

  @NonNull
  public final ImageView ivPersonnelConditionSwitch;

  @NonNull
  public final ImageView ivSceneConditionSwitch;

  @NonNull
  public final ImageView ivTest;

  /**
   * The line fields are typed as plain View, so the lookups for them accept a view of any class
   * carrying those ids.
   */
  @NonNull
  public final View lineBrandRecommendation;

  @NonNull
  public final View lineDevice1;

  @NonNull
  public final View lineNatureCondition;

  @NonNull
  public final View lineSamplePictures;

  /**
   * Motion, personnel and scene each have two LinearLayouts, one with the plain id and one with
   * the _container suffix. Both must exist, or bind fails.
   */
  @NonNull
  public final LinearLayout llMotionCondition;

  @NonNull
  public final LinearLayout llMotionConditionContainer;

  @NonNull
  public final LinearLayout llPersonnelCondition;

  @NonNull
  public final LinearLayout llPersonnelConditionContainer;

  @NonNull
  public final LinearLayout llSamplePictures;

  @NonNull
  public final LinearLayout llSceneCondition;

  @NonNull
  public final LinearLayout llSceneConditionContainer;

  /**
   * Typed as RelativeLayout, so the views with these ids must be RelativeLayout instances or
   * subclasses, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout lytBrandRecommendation;

  @NonNull
  public final RelativeLayout lytNatureCondition;

  @NonNull
  public final NestedScrollView nsvContainer;

  @NonNull
  public final RecyclerView rvExampleImage;

  @NonNull
  public final TextView tipBrandRecommendation;

  @NonNull
  public final TextView tipNatureCondition;

  /**
   * TitleBar is a project class. The view found under titleBar must be that class or a subclass of
   * it.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvBrandRecommendation;

  @NonNull
  public final TextView tvCameraCondition;

  @NonNull
  public final TextView tvDevicesCondition;

  @NonNull
  public final TextView tvDisplaysCondition;

  @NonNull
  public final TextView tvMotionCondition;

  @NonNull
  public final TextView tvMotionConditionFold;

  @NonNull
  public final TextView tvNatureCondition;

  @NonNull
  public final TextView tvPersonnelCondition;

  @NonNull
  public final TextView tvPersonnelConditionFold;

  @NonNull
  public final TextView tvSceneCondition;

  @NonNull
  public final TextView tvSceneConditionFold;

  @NonNull
  public final TextView tvSystemCondition;

  @NonNull
  public final TextView tvVideoCondition;

  @NonNull
  public final TextView tvVideoMuteCondition;

  @NonNull
  public final TextView tvVideoOrientationCondition;

  @NonNull
  public final TextView tvVideoTimeCondition;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. It only stores
   * references and checks nothing itself.
   */
  private ActivityVideoTaskDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnTaskNext, @NonNull TaskCommHeaderBinding commHeader,
      @NonNull ImageView ivMotionConditionSwitch, @NonNull ImageView ivPersonnelConditionSwitch,
      @NonNull ImageView ivSceneConditionSwitch, @NonNull ImageView ivTest,
      @NonNull View lineBrandRecommendation, @NonNull View lineDevice1,
      @NonNull View lineNatureCondition, @NonNull View lineSamplePictures,
      @NonNull LinearLayout llMotionCondition, @NonNull LinearLayout llMotionConditionContainer,
      @NonNull LinearLayout llPersonnelCondition, @NonNull LinearLayout llPersonnelConditionContainer,
      @NonNull LinearLayout llSamplePictures, @NonNull LinearLayout llSceneCondition,
      @NonNull LinearLayout llSceneConditionContainer,
      @NonNull RelativeLayout lytBrandRecommendation, @NonNull RelativeLayout lytNatureCondition,
      @NonNull NestedScrollView nsvContainer, @NonNull RecyclerView rvExampleImage,
      @NonNull TextView tipBrandRecommendation, @NonNull TextView tipNatureCondition,
      @NonNull TitleBar titleBar, @NonNull TextView tvBrandRecommendation,
      @NonNull TextView tvCameraCondition, @NonNull TextView tvDevicesCondition,
      @NonNull TextView tvDisplaysCondition, @NonNull TextView tvMotionCondition,
      @NonNull TextView tvMotionConditionFold, @NonNull TextView tvNatureCondition,
      @NonNull TextView tvPersonnelCondition, @NonNull TextView tvPersonnelConditionFold,
      @NonNull TextView tvSceneCondition, @NonNull TextView tvSceneConditionFold,
      @NonNull TextView tvSystemCondition, @NonNull TextView tvVideoCondition,
      @NonNull TextView tvVideoMuteCondition, @NonNull TextView tvVideoOrientationCondition,
      @NonNull TextView tvVideoTimeCondition) {
    this.rootView = rootView;
    this.btnTaskNext = btnTaskNext;
    this.commHeader = commHeader;
    this.ivMotionConditionSwitch = ivMotionConditionSwitch;
    this.ivPersonnelConditionSwitch = ivPersonnelConditionSwitch;
    this.ivSceneConditionSwitch = ivSceneConditionSwitch;
    this.ivTest = ivTest;
    this.lineBrandRecommendation = lineBrandRecommendation;
    this.lineDevice1 = lineDevice1;
    this.lineNatureCondition = lineNatureCondition;
    this.lineSamplePictures = lineSamplePictures;
    this.llMotionCondition = llMotionCondition;
    this.llMotionConditionContainer = llMotionConditionContainer;
    this.llPersonnelCondition = llPersonnelCondition;
    this.llPersonnelConditionContainer = llPersonnelConditionContainer;
    this.llSamplePictures = llSamplePictures;
    this.llSceneCondition = llSceneCondition;
    this.llSceneConditionContainer = llSceneConditionContainer;
    this.lytBrandRecommendation = lytBrandRecommendation;
    this.lytNatureCondition = lytNatureCondition;
    this.nsvContainer = nsvContainer;
    this.rvExampleImage = rvExampleImage;
    this.tipBrandRecommendation = tipBrandRecommendation;
    this.tipNatureCondition = tipNatureCondition;
    this.titleBar = titleBar;
    this.tvBrandRecommendation = tvBrandRecommendation;
    this.tvCameraCondition = tvCameraCondition;
    this.tvDevicesCondition = tvDevicesCondition;
    this.tvDisplaysCondition = tvDisplaysCondition;
    this.tvMotionCondition = tvMotionCondition;
    this.tvMotionConditionFold = tvMotionConditionFold;
    this.tvNatureCondition = tvNatureCondition;
    this.tvPersonnelCondition = tvPersonnelCondition;
    this.tvPersonnelConditionFold = tvPersonnelConditionFold;
    this.tvSceneCondition = tvSceneCondition;
    this.tvSceneConditionFold = tvSceneConditionFold;
    this.tvSystemCondition = tvSystemCondition;
    this.tvVideoCondition = tvVideoCondition;
    this.tvVideoMuteCondition = tvVideoMuteCondition;
    this.tvVideoOrientationCondition = tvVideoOrientationCondition;
    this.tvVideoTimeCondition = tvVideoTimeCondition;
  }

  /**
   * Returns the root held since construction; every call gives the same object.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach. LayoutInflater then has no parent to build layout params from,
   * so the root's layout_ attributes are not applied.
   */
  @NonNull
  public static ActivityVideoTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view by hand below. The parent is still
    // passed, so LayoutInflater can create layout params for the root from it.
    View root = inflater.inflate(R.layout.activity_video_task_detail, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    // The view is added before bind runs, so if bind then throws, the root stays inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoTaskDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The success path returns from inside this block. Reaching the code after the block therefore
    // always means a break happened.
    missingId: {
      // Each step assigns id before its lookup, and that order keeps the error message correct.
      // Moving an assignment after its lookup would make a failure report the previous view's id.
      id = R.id.btnTaskNext;
      // findChildViewById is generic in its return type, so this assignment casts to Button. A
      // view of another class with this id causes ClassCastException, not the missing-view error.
      Button btnTaskNext = ViewBindings.findChildViewById(rootView, id);
      if (btnTaskNext == null) {
        break missingId;
      }

      id = R.id.comm_header;
      // Looked up as plain View, because only the nested binding below needs its concrete type.
      View commHeader = ViewBindings.findChildViewById(rootView, id);
      if (commHeader == null) {
        break missingId;
      }
      // Bound at once, so whatever TaskCommHeaderBinding.bind does with this header happens before
      // any of the ids below are checked.
      TaskCommHeaderBinding binding_commHeader = TaskCommHeaderBinding.bind(commHeader);

      // Lookups run in a fixed order. When several ids are absent, only the first in this order is
      // reported; for example, with both iv_motion_condition_switch and tv_video_time_condition
      // missing, only the former is named.
      id = R.id.iv_motion_condition_switch;
      ImageView ivMotionConditionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivMotionConditionSwitch == null) {
        break missingId;
      }

      id = R.id.iv_personnel_condition_switch;
      ImageView ivPersonnelConditionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonnelConditionSwitch == null) {
        break missingId;
      }

      id = R.id.iv_scene_condition_switch;
      ImageView ivSceneConditionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSceneConditionSwitch == null) {
        break missingId;
      }

      // Required like every other id here. A layout without iv_test fails bind, even if nothing
      // else is missing.
      id = R.id.iv_test;
      ImageView ivTest = ViewBindings.findChildViewById(rootView, id);
      if (ivTest == null) {
        break missingId;
      }

      id = R.id.line_brand_recommendation;
      View lineBrandRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (lineBrandRecommendation == null) {
        break missingId;
      }

      id = R.id.line_device1;
      View lineDevice1 = ViewBindings.findChildViewById(rootView, id);
      if (lineDevice1 == null) {
        break missingId;
      }

      id = R.id.line_nature_condition;
      View lineNatureCondition = ViewBindings.findChildViewById(rootView, id);
      if (lineNatureCondition == null) {
        break missingId;
      }

      id = R.id.line_sample_pictures;
      View lineSamplePictures = ViewBindings.findChildViewById(rootView, id);
      if (lineSamplePictures == null) {
        break missingId;
      }

      // The same check, cast and break repeat for each remaining view. Adding a required view
      // means adding a step here with its id assigned first, plus a field and a constructor
      // parameter.
      id = R.id.ll_motion_condition;
      LinearLayout llMotionCondition = ViewBindings.findChildViewById(rootView, id);
      if (llMotionCondition == null) {
        break missingId;
      }

      id = R.id.ll_motion_condition_container;
      LinearLayout llMotionConditionContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMotionConditionContainer == null) {
        break missingId;
      }

      id = R.id.ll_personnel_condition;
      LinearLayout llPersonnelCondition = ViewBindings.findChildViewById(rootView, id);
      if (llPersonnelCondition == null) {
        break missingId;
      }

      id = R.id.ll_personnel_condition_container;
      LinearLayout llPersonnelConditionContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPersonnelConditionContainer == null) {
        break missingId;
      }

      id = R.id.ll_sample_pictures;
      LinearLayout llSamplePictures = ViewBindings.findChildViewById(rootView, id);
      if (llSamplePictures == null) {
        break missingId;
      }

      id = R.id.ll_scene_condition;
      LinearLayout llSceneCondition = ViewBindings.findChildViewById(rootView, id);
      if (llSceneCondition == null) {
        break missingId;
      }

      id = R.id.ll_scene_condition_container;
      LinearLayout llSceneConditionContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSceneConditionContainer == null) {
        break missingId;
      }

      // RelativeLayout lookups: the unchecked cast means a view of a different class under these
      // ids fails here with ClassCastException.
      id = R.id.lyt_brand_recommendation;
      RelativeLayout lytBrandRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (lytBrandRecommendation == null) {
        break missingId;
      }

      id = R.id.lyt_nature_condition;
      RelativeLayout lytNatureCondition = ViewBindings.findChildViewById(rootView, id);
      if (lytNatureCondition == null) {
        break missingId;
      }

      // The scroll container is stored like any other view; nothing here depends on how views are
      // nested, only on the ids being found within rootView.
      id = R.id.nsv_container;
      NestedScrollView nsvContainer = ViewBindings.findChildViewById(rootView, id);
      if (nsvContainer == null) {
        break missingId;
      }

      id = R.id.rv_example_image;
      RecyclerView rvExampleImage = ViewBindings.findChildViewById(rootView, id);
      if (rvExampleImage == null) {
        break missingId;
      }

      id = R.id.tip_brand_recommendation;
      TextView tipBrandRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (tipBrandRecommendation == null) {
        break missingId;
      }

      id = R.id.tip_nature_condition;
      TextView tipNatureCondition = ViewBindings.findChildViewById(rootView, id);
      if (tipNatureCondition == null) {
        break missingId;
      }

      // The cast to TitleBar applies here, so the layout must use that custom class under this id.
      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_brand_recommendation;
      TextView tvBrandRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandRecommendation == null) {
        break missingId;
      }

      id = R.id.tv_camera_condition;
      TextView tvCameraCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraCondition == null) {
        break missingId;
      }

      id = R.id.tv_devices_condition;
      TextView tvDevicesCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvDevicesCondition == null) {
        break missingId;
      }

      id = R.id.tv_displays_condition;
      TextView tvDisplaysCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplaysCondition == null) {
        break missingId;
      }

      id = R.id.tv_motion_condition;
      TextView tvMotionCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvMotionCondition == null) {
        break missingId;
      }

      id = R.id.tv_motion_condition_fold;
      TextView tvMotionConditionFold = ViewBindings.findChildViewById(rootView, id);
      if (tvMotionConditionFold == null) {
        break missingId;
      }

      id = R.id.tv_nature_condition;
      TextView tvNatureCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvNatureCondition == null) {
        break missingId;
      }

      id = R.id.tv_personnel_condition;
      TextView tvPersonnelCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonnelCondition == null) {
        break missingId;
      }

      id = R.id.tv_personnel_condition_fold;
      TextView tvPersonnelConditionFold = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonnelConditionFold == null) {
        break missingId;
      }

      id = R.id.tv_scene_condition;
      TextView tvSceneCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvSceneCondition == null) {
        break missingId;
      }

      id = R.id.tv_scene_condition_fold;
      TextView tvSceneConditionFold = ViewBindings.findChildViewById(rootView, id);
      if (tvSceneConditionFold == null) {
        break missingId;
      }

      id = R.id.tv_system_condition;
      TextView tvSystemCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemCondition == null) {
        break missingId;
      }

      id = R.id.tv_video_condition;
      TextView tvVideoCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCondition == null) {
        break missingId;
      }

      id = R.id.tv_video_mute_condition;
      TextView tvVideoMuteCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoMuteCondition == null) {
        break missingId;
      }

      id = R.id.tv_video_orientation_condition;
      TextView tvVideoOrientationCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoOrientationCondition == null) {
        break missingId;
      }

      // Last lookup. Passing this check means every required id has been found, and the
      // constructor below runs.
      id = R.id.tv_video_time_condition;
      TextView tvVideoTimeCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTimeCondition == null) {
        break missingId;
      }

      // This is the only place the root is cast to ConstraintLayout. That cast happens after all
      // lookups, so a wrong root class is reported only when every child was found.
      return new ActivityVideoTaskDetailBinding((ConstraintLayout) rootView, btnTaskNext,
          binding_commHeader, ivMotionConditionSwitch, ivPersonnelConditionSwitch,
          ivSceneConditionSwitch, ivTest, lineBrandRecommendation, lineDevice1, lineNatureCondition,
          lineSamplePictures, llMotionCondition, llMotionConditionContainer, llPersonnelCondition,
          llPersonnelConditionContainer, llSamplePictures, llSceneCondition,
          llSceneConditionContainer, lytBrandRecommendation, lytNatureCondition, nsvContainer,
          rvExampleImage, tipBrandRecommendation, tipNatureCondition, titleBar,
          tvBrandRecommendation, tvCameraCondition, tvDevicesCondition, tvDisplaysCondition,
          tvMotionCondition, tvMotionConditionFold, tvNatureCondition, tvPersonnelCondition,
          tvPersonnelConditionFold, tvSceneCondition, tvSceneConditionFold, tvSystemCondition,
          tvVideoCondition, tvVideoMuteCondition, tvVideoOrientationCondition,
          tvVideoTimeCondition);
    }
    // Reached only through a break, with id holding the view that was not found. getResourceName
    // gives the full name in package:type/entry form; for example, with iv_test absent, the name
    // ends in id/iv_test.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that full resource name. A missing view surfaces
    // as NullPointerException, even though no null reference is dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
