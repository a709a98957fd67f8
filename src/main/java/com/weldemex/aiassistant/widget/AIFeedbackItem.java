package com.weldemex.aiassistant.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.weldemex.aiassistant.databinding.ItemFeedbackBinding;

public class AIFeedbackItem extends LinearLayout {

    public AIFeedbackItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        ItemFeedbackBinding.inflate(LayoutInflater.from(context), this);
    }
}
