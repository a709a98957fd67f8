/*
 * Binds the views of the ai_include_feedback layout to typed fields. inflate builds the layout and
 * passes its root to bind, which finds five required children by ID and either builds the holder
 * or throws with the name of the first missing ID. The root must be a LinearLayout, because bind
 * casts it once every lookup has succeeded.
 */
package com.weldemex.aiassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.weldemex.aiassistant.R;
import com.weldemex.aiassistant.widget.AIFeedbackItem;

public final class AiIncludeFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AIFeedbackItem feedbackBad;

  @NonNull
  public final AIFeedbackItem feedbackGood;

  @NonNull
  public final AIFeedbackItem feedbackNormal;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final View vGap;

  private AiIncludeFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull AIFeedbackItem feedbackBad, @NonNull AIFeedbackItem feedbackGood,
      @NonNull AIFeedbackItem feedbackNormal, @NonNull AppCompatImageView ivClose,
      @NonNull View vGap) {
    this.rootView = rootView;
    this.feedbackBad = feedbackBad;
    this.feedbackGood = feedbackGood;
    this.feedbackNormal = feedbackNormal;
    this.ivClose = ivClose;
    this.vGap = vGap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiIncludeFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from its XML are not generated and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiIncludeFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets parent supply layout params for root
    // but leaves the add to the check below. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.ai_include_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiIncludeFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first required view that was
    // not found, and later IDs go unchecked.
    missingId: {
      id = R.id.feedback_bad;
      AIFeedbackItem feedbackBad = rootView.findViewById(id);
      if (feedbackBad == null) {
        break missingId;
      }

      id = R.id.feedback_good;
      AIFeedbackItem feedbackGood = rootView.findViewById(id);
      if (feedbackGood == null) {
        break missingId;
      }

      id = R.id.feedback_normal;
      AIFeedbackItem feedbackNormal = rootView.findViewById(id);
      if (feedbackNormal == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.v_gap;
      View vGap = rootView.findViewById(id);
      if (vGap == null) {
        break missingId;
      }

      return new AiIncludeFeedbackBinding((LinearLayout) rootView, feedbackBad, feedbackGood,
          feedbackNormal, ivClose, vGap);
    }
    // getResourceName gives the package:type/entry form; a missing close icon, for example, is
    // reported by its iv_close entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
