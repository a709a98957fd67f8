package com.weldemex.aiassistant.widget;

import android.graphics.Paint;
import android.text.Spanned;
import android.text.style.LineHeightSpan;

/**
 * Adds the given margin (negative to pull the next text up) under the last line of its span.
 */
public class BottomMarginSpan implements LineHeightSpan {

    private final int mMargin;

    public BottomMarginSpan(int margin) {
        mMargin = margin;
    }

    @Override
    public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int lineHeight,
                             Paint.FontMetricsInt fm) {
        if (((Spanned) text).getSpanEnd(this) <= end) {
            fm.descent += mMargin;
            fm.bottom += mMargin;
        }
    }
}
