package com.weldemex.aiassistant.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Hold-to-talk button: press starts, moving above its top edge (or back) slides, release stops and
 * sends unless slid away; a cancelled touch never sends.
 */
public class AISpeakButton extends AppCompatTextView {

    private VoiceButtonListener mListener;
    private boolean mSlided;

    public AISpeakButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVoiceButtonListener(VoiceButtonListener listener) {
        mListener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mListener == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mSlided = false;
                mListener.onRecordStart();
                break;
            case MotionEvent.ACTION_MOVE:
                boolean slided = event.getY() < 0;
                if (slided != mSlided) {
                    mSlided = slided;
                    mListener.onRecordSlide(slided);
                }
                break;
            case MotionEvent.ACTION_UP:
                mListener.onRecordStop(!mSlided);
                break;
            case MotionEvent.ACTION_CANCEL:
                mListener.onRecordStop(false);
                break;
        }
        return true;
    }

    public interface VoiceButtonListener {
        void onRecordStart();

        void onRecordSlide(boolean isSlided);

        void onRecordStop(boolean isRecord);
    }
}
