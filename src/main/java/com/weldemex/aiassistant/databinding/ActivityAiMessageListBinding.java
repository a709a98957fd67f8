/*
 * Gives typed access to the views of the activity_ai_message_list layout, so callers can skip
 * repeated id lookups. Either inflate overload builds the view tree from that layout and passes
 * its root to bind. bind resolves every required view by id and stops at the first one that is
 * absent, throwing an error that names that resource. The feedback section is wrapped in its own
 * AiIncludeFeedbackBinding, so its children are reached through includeFeedback.
 */
package com.weldemex.aiassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weldemex.aiassistant.R;
import com.weldemex.aiassistant.widget.AIAccessibleButton;
import com.weldemex.aiassistant.widget.AIMessageDialogBox;

/**
 * Instances come only from bind, which passes the constructor a non-null reference for every
 * field, so no field of a built binding is ever null.
 */
public final class ActivityAiMessageListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AIMessageDialogBox aiMessageBox;

  @NonNull
  public final AIAccessibleButton btnCheckPlan;

  @NonNull
  public final AIAccessibleButton btnGeneratePlan;

  @NonNull
  public final AIAccessibleButton btnRegeneratePlan;

  /**
   * This is a nested binding, not a view; bind creates it from the included view's root, so the
   * included layout's children are reached through it.
   */
  @NonNull
  public final AiIncludeFeedbackBinding includeFeedback;

  @NonNull
  public final AppCompatImageView ivAiAvatar;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout llAccessibleLayout;

  @NonNull
  public final RelativeLayout llHeader;

  @NonNull
  public final RecyclerView rvMessageList;

  @NonNull
  public final HorizontalScrollView svAccessibleLayout;

  @NonNull
  public final AppCompatTextView tvNickname;

  private ActivityAiMessageListBinding(@NonNull RelativeLayout rootView,
      @NonNull AIMessageDialogBox aiMessageBox, @NonNull AIAccessibleButton btnCheckPlan,
      @NonNull AIAccessibleButton btnGeneratePlan, @NonNull AIAccessibleButton btnRegeneratePlan,
      @NonNull AiIncludeFeedbackBinding includeFeedback, @NonNull AppCompatImageView ivAiAvatar,
      @NonNull AppCompatImageView ivClose, @NonNull LinearLayout llAccessibleLayout,
      @NonNull RelativeLayout llHeader, @NonNull RecyclerView rvMessageList,
      @NonNull HorizontalScrollView svAccessibleLayout, @NonNull AppCompatTextView tvNickname) {
    this.rootView = rootView;
    this.aiMessageBox = aiMessageBox;
    this.btnCheckPlan = btnCheckPlan;
    this.btnGeneratePlan = btnGeneratePlan;
    this.btnRegeneratePlan = btnRegeneratePlan;
    this.includeFeedback = includeFeedback;
    this.ivAiAvatar = ivAiAvatar;
    this.ivClose = ivClose;
    this.llAccessibleLayout = llAccessibleLayout;
    this.llHeader = llHeader;
    this.rvMessageList = rvMessageList;
    this.svAccessibleLayout = svAccessibleLayout;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This is the same view bind received, cast to RelativeLayout when the binding was built.
    return rootView;
  }

  @NonNull
  public static ActivityAiMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes produce no LayoutParams, so whoever later
    // adds getRoot() to a container must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false and then added by hand, so parent
    // only shapes the root's LayoutParams; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_ai_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiMessageListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error below can name the missing view.
    int id;
    // Any break leaves this block and skips the return, so control only reaches the throw below
    // when a lookup failed, and id still holds that lookup's id.
    missingId: {
      id = R.id.ai_message_box;
      AIMessageDialogBox aiMessageBox = rootView.findViewById(id);
      if (aiMessageBox == null) {
        break missingId;
      }

      id = R.id.btn_check_plan;
      AIAccessibleButton btnCheckPlan = rootView.findViewById(id);
      if (btnCheckPlan == null) {
        break missingId;
      }

      id = R.id.btn_generate_plan;
      AIAccessibleButton btnGeneratePlan = rootView.findViewById(id);
      if (btnGeneratePlan == null) {
        break missingId;
      }

      id = R.id.btn_regenerate_plan;
      AIAccessibleButton btnRegeneratePlan = rootView.findViewById(id);
      if (btnRegeneratePlan == null) {
        break missingId;
      }

      id = R.id.include_feedback;
      View includeFeedback = rootView.findViewById(id);
      if (includeFeedback == null) {
        break missingId;
      }
      // The nested bind does its own lookups inside the included view and may throw its own
      // missing-view error before the remaining views here are checked.
      AiIncludeFeedbackBinding binding_includeFeedback = AiIncludeFeedbackBinding.bind(includeFeedback);

      id = R.id.iv_ai_avatar;
      AppCompatImageView ivAiAvatar = rootView.findViewById(id);
      if (ivAiAvatar == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_accessible_layout;
      LinearLayout llAccessibleLayout = rootView.findViewById(id);
      if (llAccessibleLayout == null) {
        break missingId;
      }

      id = R.id.ll_header;
      RelativeLayout llHeader = rootView.findViewById(id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.rv_message_list;
      RecyclerView rvMessageList = rootView.findViewById(id);
      if (rvMessageList == null) {
        break missingId;
      }

      id = R.id.sv_accessible_layout;
      HorizontalScrollView svAccessibleLayout = rootView.findViewById(id);
      if (svAccessibleLayout == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      AppCompatTextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; a root of any other type
      // throws ClassCastException instead of the missing-view error.
      return new ActivityAiMessageListBinding((RelativeLayout) rootView, aiMessageBox,
          btnCheckPlan, btnGeneratePlan, btnRegeneratePlan, binding_includeFeedback, ivAiAvatar,
          ivClose, llAccessibleLayout, llHeader, rvMessageList, svAccessibleLayout, tvNickname);
    }
    // getResourceName gives the full name in the form package:id/entry, e.g. package:id/iv_close
    // when the close icon is missing, which is clearer in a crash report than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
