/*
 * CoordinatorLayout that offers every incoming touch event to an optional listener before normal
 * dispatch; when the listener returns true, the event goes no further.
 */
package com.galrotro.android.ui.views;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class InterceptingCoordinatorLayout extends CoordinatorLayout {
    private OnTouchListener onTouchListener;

    public InterceptingCoordinatorLayout(Context context) {
        super(context);
    }

    public InterceptingCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptingCoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The listener sees each event before any child does, including events a child would have
        // handled.
        boolean consumed = onTouchListener != null && onTouchListener.onTouch(this, ev);

        // When the listener returns false, or none is set, dispatch goes on as normal.
        return consumed || super.dispatchTouchEvent(ev);
    }

    /**
     * Passing null removes the listener. This hook is separate from View's own setOnTouchListener.
     */
    public void setDispatchOnTouchListener(OnTouchListener onTouchListener) {
        this.onTouchListener = onTouchListener;
    }
}
