/*
 * Binds the item_loading_message layout, whose root LinearLayout holds one required Lottie
 * animation view. The inflate overloads create the layout detached or, on request, add it to a
 * parent, and both end in bind, which throws with the ID name if the animation view is absent.
 */
package com.weldemex.aiassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.weldemex.aiassistant.R;

public final class ItemLoadingMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView ivAudioAnimation;

  private ItemLoadingMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView ivAudioAnimation) {
    this.rootView = rootView;
    this.ivAudioAnimation = ivAudioAnimation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadingMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because the root is added with
   * parent.addView after inflation.
   */
  @NonNull
  public static ItemLoadingMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_loading_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadingMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_audio_animation;
      LottieAnimationView ivAudioAnimation = rootView.findViewById(id);
      if (ivAudioAnimation == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; any other root type fails here with
      // a ClassCastException instead of the missing-ID error.
      return new ItemLoadingMessageBinding((LinearLayout) rootView, ivAudioAnimation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
