/*
 * Holds typed references to the five child views of the received card message layout and to the
 * LinearLayout that contains them. Callers either inflate the layout through one of the inflate
 * methods, which pass the new root to bind, or call bind on a root they already have. bind looks
 * up each child by id and fails with the resource name of the first one that is absent.
 */
package com.weldemex.aiassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.weldemex.aiassistant.R;

public final class ItemReceivedCardMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivAiAvatar;

  @NonNull
  public final AppCompatImageView ivCard;

  @NonNull
  public final TextView tvCardContent;

  @NonNull
  public final TextView tvCardTitle;

  @NonNull
  public final AppCompatTextView tvNickname;

  private ItemReceivedCardMessageBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivAiAvatar, @NonNull AppCompatImageView ivCard,
      @NonNull TextView tvCardContent, @NonNull TextView tvCardTitle,
      @NonNull AppCompatTextView tvNickname) {
    this.rootView = rootView;
    this.ivAiAvatar = ivAiAvatar;
    this.ivCard = ivCard;
    this.tvCardContent = tvCardContent;
    this.tvCardTitle = tvCardTitle;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReceivedCardMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceivedCardMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply the layout params without adding the
    // view to it. The add happens below only when asked, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.item_received_card_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceivedCardMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    // Lookups run in the order avatar, card image, content, title, nickname. If, say, the avatar
    // is found but iv_card is not, id still holds R.id.iv_card when the break lands below.
    missingId: {
      id = R.id.iv_ai_avatar;
      AppCompatImageView ivAiAvatar = rootView.findViewById(id);
      if (ivAiAvatar == null) {
        break missingId;
      }

      id = R.id.iv_card;
      AppCompatImageView ivCard = rootView.findViewById(id);
      if (ivCard == null) {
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

      id = R.id.tv_nickname;
      AppCompatTextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ItemReceivedCardMessageBinding((LinearLayout) rootView, ivAiAvatar, ivCard,
          tvCardContent, tvCardTitle, tvNickname);
    }
    // Reports the missing view by its full resource name rather than by the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
