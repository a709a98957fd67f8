/*
 * Binds the item_received_push_card_message layout: an image, a push card icon, title and content
 * texts and a gap view under a ConstraintLayout root. Both inflate overloads produce a fresh root,
 * attach it to parent only on request, and delegate to bind. bind checks the five IDs in a fixed
 * order and throws with the resource name of the first one that is missing. The resulting holder
 * keeps each view reference for as long as the instance lives.
 */
package com.weldemex.aiassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weldemex.aiassistant.R;

public final class ItemReceivedPushCardMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatImageView ivPushCardIcon;

  @NonNull
  public final TextView tvCardContent;

  @NonNull
  public final TextView tvCardTitle;

  /**
   * Typed only as View, so bind accepts any view type that carries the v_gap ID.
   */
  @NonNull
  public final View vGap;

  private ItemReceivedPushCardMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivImage, @NonNull AppCompatImageView ivPushCardIcon,
      @NonNull TextView tvCardContent, @NonNull TextView tvCardTitle, @NonNull View vGap) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivPushCardIcon = ivPushCardIcon;
    this.tvCardContent = tvCardContent;
    this.tvCardTitle = tvCardTitle;
    this.vGap = vGap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReceivedPushCardMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params during inflation even when attachToParent is false, and it must
   * be non-null if attachToParent is true.
   */
  @NonNull
  public static ItemReceivedPushCardMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_received_push_card_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceivedPushCardMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each check sets id first. With iv_push_card_icon absent, for example, the break leaves id at
    // that entry and the remaining three lookups are skipped.
    missingId: {
      id = R.id.iv_image;
      AppCompatImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_push_card_icon;
      AppCompatImageView ivPushCardIcon = rootView.findViewById(id);
      if (ivPushCardIcon == null) {
        break missingId;
      }

      id = R.id.tv_card_content;
      TextView tvCardContent = rootView.findViewById(id);
      if (tvCardContent == null) {
        break missingId;
      }

      id = R.id.tv_card_title;
      TextView tvCardTitle = rootView.findViewById(id);
      if (tvCardTitle == null) {
        break missingId;
      }

      id = R.id.v_gap;
      View vGap = rootView.findViewById(id);
      if (vGap == null) {
        break missingId;
      }

      return new ItemReceivedPushCardMessageBinding((ConstraintLayout) rootView, ivImage,
          ivPushCardIcon, tvCardContent, tvCardTitle, vGap);
    }
    // Resolving the name uses the view's Resources, so the message shows the entry name instead of
    // the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
