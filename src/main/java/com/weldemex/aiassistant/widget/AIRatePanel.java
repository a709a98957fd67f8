package com.weldemex.aiassistant.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.weldemex.aiassistant.databinding.AiLikePanelBinding;

/**
 * Like and dislike marks under a reply.
 */
public class AIRatePanel extends LinearLayout {

    private final AiLikePanelBinding binding;

    public AIRatePanel(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = AiLikePanelBinding.inflate(LayoutInflater.from(context), this);
    }

    /**
     * 0 none, 1 like selected, 2 dislike selected.
     */
    public void setRate(int rate) {
        binding.ivLike.setSelected(rate == 1);
        binding.ivDislike.setSelected(rate == 2);
    }
}
