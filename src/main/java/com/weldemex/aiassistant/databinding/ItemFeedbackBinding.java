/*
 * Binds the face image and item text of the item_feedback layout. inflate adds the layout directly
 * to a required parent and then binds through that parent. bind fails fast with the resource name
 * of whichever of the two IDs is missing first.
 */
package com.weldemex.aiassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.weldemex.aiassistant.R;

public final class ItemFeedbackBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivFace;

  @NonNull
  public final TextView tvItemText;

  private ItemFeedbackBinding(@NonNull View rootView, @NonNull AppCompatImageView ivFace,
      @NonNull TextView tvItemText) {
    this.rootView = rootView;
    this.ivFace = ivFace;
    this.tvItemText = tvItemText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent becomes the binding root, so getRoot returns the container passed in, not a new
   * item view.
   */
  @NonNull
  public static ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.item_feedback, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // The face image is checked before the text, so if both are missing only iv_face is reported.
    missingId: {
      id = R.id.iv_face;
      AppCompatImageView ivFace = rootView.findViewById(id);
      if (ivFace == null) {
        break missingId;
      }

      id = R.id.tv_item_text;
      TextView tvItemText = rootView.findViewById(id);
      if (tvItemText == null) {
        break missingId;
      }

      return new ItemFeedbackBinding(rootView, ivFace, tvItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
