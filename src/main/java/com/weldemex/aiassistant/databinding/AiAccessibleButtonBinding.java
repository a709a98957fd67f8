/*
 * Binds an icon and a text view from the ai_accessible_button layout, which is inflated straight
 * into a given parent that then serves as the binding's root. inflate requires a parent, adds the
 * layout's views to it and hands the parent to bind. bind looks up both views by ID and throws a
 * NullPointerException naming the first one missing.
 */
package com.weldemex.aiassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.weldemex.aiassistant.R;

public final class AiAccessibleButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvAccessibleText;

  private AiAccessibleButtonBinding(@NonNull View rootView, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatTextView tvAccessibleText) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvAccessibleText = tvAccessibleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AiAccessibleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This explicit check makes a null parent fail here, with the message parent, before any
    // inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent. bind therefore searches from
    // parent, and the root is the container, not a view of this layout.
    inflater.inflate(R.layout.ai_accessible_button, parent);
    return bind(parent);
  }

  @NonNull
  public static AiAccessibleButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_accessible_text;
      AppCompatTextView tvAccessibleText = rootView.findViewById(id);
      if (tvAccessibleText == null) {
        break missingId;
      }

      return new AiAccessibleButtonBinding(rootView, ivIcon, tvAccessibleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
