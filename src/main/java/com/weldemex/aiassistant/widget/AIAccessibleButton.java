package com.weldemex.aiassistant.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.weldemex.aiassistant.databinding.AiAccessibleButtonBinding;

public class AIAccessibleButton extends LinearLayout {

    public AIAccessibleButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        AiAccessibleButtonBinding.inflate(LayoutInflater.from(context), this);
    }
}
