/*
 * Holds typed references to the ten views of the ai_message_dialog_box layout, including the
 * message edit text, the speak button, the audio animation and the input and function panels.
 * Unlike the bindings that offer a parameterless inflate, inflate here requires a parent and
 * inflates the layout straight into it. It then binds against that parent, so the parent becomes
 * the view returned by getRoot. bind checks the children in a fixed order and throws on the first
 * ID it cannot find under the given view.
 */
package com.weldemex.aiassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.weldemex.aiassistant.R;
import com.weldemex.aiassistant.widget.AISpeakButton;

public final class AiMessageDialogBoxBinding implements ViewBinding {
  /**
   * Not narrowed to a layout type: it is whatever view bind received, which after inflate is the
   * parent passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatEditText etMessageText;

  @NonNull
  public final LottieAnimationView ivAudioAnimation;

  @NonNull
  public final AppCompatImageView ivKeyboard;

  @NonNull
  public final AppCompatImageView ivRadio;

  @NonNull
  public final AppCompatImageView ivSendText;

  @NonNull
  public final LinearLayout llConvertTextBox;

  @NonNull
  public final RelativeLayout rlFunctionPanel;

  @NonNull
  public final RelativeLayout rlInputBox;

  @NonNull
  public final TextView tvPressHint;

  @NonNull
  public final AISpeakButton tvSpeakButton;

  private AiMessageDialogBoxBinding(@NonNull View rootView, @NonNull AppCompatEditText etMessageText,
      @NonNull LottieAnimationView ivAudioAnimation, @NonNull AppCompatImageView ivKeyboard,
      @NonNull AppCompatImageView ivRadio, @NonNull AppCompatImageView ivSendText,
      @NonNull LinearLayout llConvertTextBox, @NonNull RelativeLayout rlFunctionPanel,
      @NonNull RelativeLayout rlInputBox, @NonNull TextView tvPressHint,
      @NonNull AISpeakButton tvSpeakButton) {
    this.rootView = rootView;
    this.etMessageText = etMessageText;
    this.ivAudioAnimation = ivAudioAnimation;
    this.ivKeyboard = ivKeyboard;
    this.ivRadio = ivRadio;
    this.ivSendText = ivSendText;
    this.llConvertTextBox = llConvertTextBox;
    this.rlFunctionPanel = rlFunctionPanel;
    this.rlInputBox = rlInputBox;
    this.tvPressHint = tvPressHint;
    this.tvSpeakButton = tvSpeakButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only the parent-attached form exists; no overload inflates this layout on its own.
   */
  @NonNull
  public static AiMessageDialogBoxBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check turns a null parent into a NullPointerException named "parent" before any
    // inflation happens, because the annotation alone does not stop a null at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent at once, so parent, not a
    // separate inflated root, is what gets bound below.
    inflater.inflate(R.layout.ai_message_dialog_box, parent);
    return bind(parent);
  }

  @NonNull
  public static AiMessageDialogBoxBinding bind(@NonNull View rootView) {
    int id;
    // findViewById searches the whole subtree of rootView. When rootView is a parent holding other
    // content, the first view carrying each ID is the one bound. id is updated before every
    // lookup, so on a break it names the first of the ten views that is absent.
    missingId: {
      id = R.id.et_message_text;
      AppCompatEditText etMessageText = rootView.findViewById(id);
      if (etMessageText == null) {
        break missingId;
      }

      id = R.id.iv_audio_animation;
      LottieAnimationView ivAudioAnimation = rootView.findViewById(id);
      if (ivAudioAnimation == null) {
        break missingId;
      }

      id = R.id.iv_keyboard;
      AppCompatImageView ivKeyboard = rootView.findViewById(id);
      if (ivKeyboard == null) {
        break missingId;
      }

      id = R.id.iv_radio;
      AppCompatImageView ivRadio = rootView.findViewById(id);
      if (ivRadio == null) {
        break missingId;
      }

      id = R.id.iv_send_text;
      AppCompatImageView ivSendText = rootView.findViewById(id);
      if (ivSendText == null) {
        break missingId;
      }

      id = R.id.ll_convert_text_box;
      LinearLayout llConvertTextBox = rootView.findViewById(id);
      if (llConvertTextBox == null) {
        break missingId;
      }

      id = R.id.rl_function_panel;
      RelativeLayout rlFunctionPanel = rootView.findViewById(id);
      if (rlFunctionPanel == null) {
        break missingId;
      }

      id = R.id.rl_input_box;
      RelativeLayout rlInputBox = rootView.findViewById(id);
      if (rlInputBox == null) {
        break missingId;
      }

      id = R.id.tv_press_hint;
      TextView tvPressHint = rootView.findViewById(id);
      if (tvPressHint == null) {
        break missingId;
      }

      id = R.id.tv_speak_button;
      AISpeakButton tvSpeakButton = rootView.findViewById(id);
      if (tvSpeakButton == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View type is accepted as the root.
      return new AiMessageDialogBoxBinding(rootView, etMessageText, ivAudioAnimation, ivKeyboard,
          ivRadio, ivSendText, llConvertTextBox, rlFunctionPanel, rlInputBox, tvPressHint,
          tvSpeakButton);
    }
    // Reports the entry name of the lookup that broke out of the block, for example the
    // tv_speak_button entry if the speak button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
