/*
 * Binds the item_received_text_message layout, whose LinearLayoutCompat root holds the content
 * text, a loading image, a clipboard image, a function panel and an AIRatePanel. inflate builds
 * the root, attaches it on request, and passes it to bind. bind resolves the children in order and
 * throws naming the first missing ID. The root is exposed twice, through getRoot and through the
 * root field, and both refer to the same object.
 */
package com.weldemex.aiassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.weldemex.aiassistant.R;
import com.weldemex.aiassistant.widget.AIRatePanel;

public final class ItemReceivedTextMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AIRatePanel aiRatePenal;

  @NonNull
  public final AppCompatImageView ivClipboard;

  @NonNull
  public final AppCompatImageView ivLoading;

  @NonNull
  public final LinearLayoutCompat llFunctionPanel;

  /**
   * Same object as rootView: bind fills it with the bound view itself, not with a looked-up child.
   */
  @NonNull
  public final LinearLayoutCompat root;

  @NonNull
  public final TextView tvContent;

  private ItemReceivedTextMessageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AIRatePanel aiRatePenal, @NonNull AppCompatImageView ivClipboard,
      @NonNull AppCompatImageView ivLoading, @NonNull LinearLayoutCompat llFunctionPanel,
      @NonNull LinearLayoutCompat root, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.aiRatePenal = aiRatePenal;
    this.ivClipboard = ivClipboard;
    this.ivLoading = ivLoading;
    this.llFunctionPanel = llFunctionPanel;
    this.root = root;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReceivedTextMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ItemReceivedTextMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_received_text_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceivedTextMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ai_rate_penal;
      AIRatePanel aiRatePenal = rootView.findViewById(id);
      if (aiRatePenal == null) {
        break missingId;
      }

      id = R.id.iv_clipboard;
      AppCompatImageView ivClipboard = rootView.findViewById(id);
      if (ivClipboard == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      AppCompatImageView ivLoading = rootView.findViewById(id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.ll_function_panel;
      LinearLayoutCompat llFunctionPanel = rootView.findViewById(id);
      if (llFunctionPanel == null) {
        break missingId;
      }

      // Taken from rootView by cast instead of findViewById, so it cannot trigger the missing-ID
      // path. The cast runs before tv_content is checked, so a root of another type fails with a
      // ClassCastException even when tv_content is missing.
      LinearLayoutCompat root = (LinearLayoutCompat) rootView;

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new ItemReceivedTextMessageBinding((LinearLayoutCompat) rootView, aiRatePenal,
          ivClipboard, ivLoading, llFunctionPanel, root, tvContent);
    }
    // A layout lacking only the content text, for example, reports the tv_content entry, because
    // the four earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
