/*
 * Gives typed access to the views of ai_floating_widget_layout once that layout has been inflated
 * into a container the caller supplies. inflate adds the layout's views to the parent and then
 * binds against the parent, so the binding's root is the container rather than a view defined by
 * the layout. bind looks up each required ID in turn. It either returns a binding holding all of
 * the views or throws a NullPointerException naming the first missing one.
 */
package com.weldemex.aiassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weldemex.aiassistant.R;
import com.weldemex.aiassistant.widget.GradientTextView;

/**
 * The class is final and its constructor is private, so bind is the only way to build it and every
 * public field is non-null once an instance exists.
 */
public final class AiFloatingWidgetLayoutBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is the parent passed to inflate, whose class this code
   * does not fix.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clPrompt;

  @NonNull
  public final FrameLayout flAvatar;

  @NonNull
  public final AppCompatImageView ivAiAvatar;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMessageNum;

  @NonNull
  public final TextView tvSendMessageButton;

  /**
   * findViewById's result is cast to GradientTextView at the assignment in bind, so a view with
   * this ID but of another class fails there with ClassCastException.
   */
  @NonNull
  public final GradientTextView tvTitle;

  @NonNull
  public final View vGap;

  private AiFloatingWidgetLayoutBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clPrompt, @NonNull FrameLayout flAvatar,
      @NonNull AppCompatImageView ivAiAvatar, @NonNull AppCompatImageView ivClose,
      @NonNull TextView tvContent, @NonNull TextView tvMessageNum,
      @NonNull TextView tvSendMessageButton, @NonNull GradientTextView tvTitle, @NonNull View vGap) {
    this.rootView = rootView;
    this.clPrompt = clPrompt;
    this.flAvatar = flAvatar;
    this.ivAiAvatar = ivAiAvatar;
    this.ivClose = ivClose;
    this.tvContent = tvContent;
    this.tvMessageNum = tvMessageNum;
    this.tvSendMessageButton = tvSendMessageButton;
    this.tvTitle = tvTitle;
    this.vGap = vGap;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AiFloatingWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message parent, before inflate could run against a null container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because this attaches the views, calling inflate twice on one parent adds the views twice.
    // bind then picks whichever duplicate findViewById reaches first in its depth-first search.
    inflater.inflate(R.layout.ai_floating_widget_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static AiFloatingWidgetLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding that view's ID. This skips the
    // constructor call and reaches the error path below.
    missingId: {
      id = R.id.cl_prompt;
      ConstraintLayout clPrompt = rootView.findViewById(id);
      if (clPrompt == null) {
        break missingId;
      }

      id = R.id.fl_avatar;
      FrameLayout flAvatar = rootView.findViewById(id);
      if (flAvatar == null) {
        break missingId;
      }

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

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_message_num;
      TextView tvMessageNum = rootView.findViewById(id);
      if (tvMessageNum == null) {
        break missingId;
      }

      id = R.id.tv_send_message_button;
      TextView tvSendMessageButton = rootView.findViewById(id);
      if (tvSendMessageButton == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GradientTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_gap;
      View vGap = rootView.findViewById(id);
      if (vGap == null) {
        break missingId;
      }

      return new AiFloatingWidgetLayoutBinding(rootView, clPrompt, flAvatar, ivAiAvatar, ivClose,
          tvContent, tvMessageNum, tvSendMessageButton, tvTitle, vGap);
    }
    // getResourceName turns the number into a package:type/entry name, so the message shows the ID
    // as named in the layout rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
