package com.galrotro.android.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * LinearLayout whose dispatch listener sees every touch event before the children do.
 */
public class InterceptingLinearLayout extends LinearLayout {
    private OnTouchListener onTouchListener;

    public InterceptingLinearLayout(Context context) {
        super(context);
    }

    public InterceptingLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptingLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // If the listener returns true, super is skipped and the children never receive the event.
        boolean consumed = onTouchListener != null && onTouchListener.onTouch(this, ev);

        return consumed || super.dispatchTouchEvent(ev);
    }

    public void setDispatchOnTouchListener(OnTouchListener onTouchListener) {
        this.onTouchListener = onTouchListener;
    }
}
