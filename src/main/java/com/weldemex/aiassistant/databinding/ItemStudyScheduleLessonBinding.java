/*
 * Gives typed access to the views of the item_study_schedule_lesson layout, whose root must be a
 * ConstraintLayout. The inflate overloads build the view tree and pass it to bind. bind looks up
 * seven children by ID and stores them in final fields, so every field of a returned instance
 * refers to a view that was found.
 */
package com.weldemex.aiassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weldemex.aiassistant.R;

public final class ItemStudyScheduleLessonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottom;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final AppCompatImageView ivDot;

  @NonNull
  public final RelativeLayout rlLine;

  @NonNull
  public final View top;

  @NonNull
  public final TextView tvLearnDuration;

  @NonNull
  public final TextView tvLesson;

  private ItemStudyScheduleLessonBinding(@NonNull ConstraintLayout rootView, @NonNull View bottom,
      @NonNull ConstraintLayout clInfo, @NonNull AppCompatImageView ivDot,
      @NonNull RelativeLayout rlLine, @NonNull View top, @NonNull TextView tvLearnDuration,
      @NonNull TextView tvLesson) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.clInfo = clInfo;
    this.ivDot = ivDot;
    this.rlLine = rlLine;
    this.top = top;
    this.tvLearnDuration = tvLearnDuration;
    this.tvLesson = tvLesson;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudyScheduleLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudyScheduleLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters without attaching the view; the root is
    // then added by hand when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_study_schedule_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyScheduleLessonBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below and stop at the first miss. For example, if cl_info is
    // absent, id is left at R.id.cl_info and the exception message ends with that view's full
    // resource name, in the form package:id/cl_info.
    missingId: {
      id = R.id.bottom;
      View bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.cl_info;
      ConstraintLayout clInfo = rootView.findViewById(id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.iv_dot;
      AppCompatImageView ivDot = rootView.findViewById(id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.rl_line;
      RelativeLayout rlLine = rootView.findViewById(id);
      if (rlLine == null) {
        break missingId;
      }

      id = R.id.top;
      View top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_learn_duration;
      TextView tvLearnDuration = rootView.findViewById(id);
      if (tvLearnDuration == null) {
        break missingId;
      }

      id = R.id.tv_lesson;
      TextView tvLesson = rootView.findViewById(id);
      if (tvLesson == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException rather than the missing-view error.
      return new ItemStudyScheduleLessonBinding((ConstraintLayout) rootView, bottom, clInfo, ivDot,
          rlLine, top, tvLearnDuration, tvLesson);
    }
    // getResourceName turns the numeric ID back into its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
