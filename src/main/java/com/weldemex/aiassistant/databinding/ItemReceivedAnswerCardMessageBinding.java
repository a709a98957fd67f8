/*
 * Binds the item_received_answer_card_message layout, exposing its card image and its title and
 * content text views under a ConstraintLayout root. inflate creates the root with or without a
 * parent, attaches it on request, and passes it to bind. bind resolves the three children in the
 * order image, content, title and throws naming the first absent one, so a successful bind always
 * returns a holder whose fields are all non-null.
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

public final class ItemReceivedAnswerCardMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCard;

  @NonNull
  public final TextView tvCardContent;

  @NonNull
  public final TextView tvCardTitle;

  private ItemReceivedAnswerCardMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCard, @NonNull TextView tvCardContent,
      @NonNull TextView tvCardTitle) {
    this.rootView = rootView;
    this.ivCard = ivCard;
    this.tvCardContent = tvCardContent;
    this.tvCardTitle = tvCardTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReceivedAnswerCardMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToParent false gives the root layout params suited to parent without
   * adding it; parent must be non-null if attachToParent is true.
   */
  @NonNull
  public static ItemReceivedAnswerCardMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_received_answer_card_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceivedAnswerCardMessageBinding bind(@NonNull View rootView) {
    int id;
    // Only the first missing ID is reported. With both text views absent, for example, the error
    // names tv_card_content, because it is looked up before tv_card_title.
    missingId: {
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

      // The root must be a ConstraintLayout; bind casts it only after all three children are
      // found.
      return new ItemReceivedAnswerCardMessageBinding((ConstraintLayout) rootView, ivCard,
          tvCardContent, tvCardTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
