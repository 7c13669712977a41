/*
 * Extends the platform horizontal scroll view so that one outside callback can watch scroll
 * position changes. Each onScrollChanged call is handled by the framework first and then forwarded
 * to the single registered listener with the new and previous X and Y offsets. Setting a listener
 * replaces any earlier one, and setting null stops the notifications.
 */
package com.galrotro.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * A {@link android.widget.HorizontalScrollView} with the ability to attach to a {@link ScrollListener}
 */
public class ListenerHorizontalScrollView extends HorizontalScrollView {

    public interface ScrollListener {
        void onScroll(int scrollXPosition, int scrollYPosition, int oldScrollXPosition, int oldScrollYPosition);
    }

    public ScrollListener listener;

    public ListenerHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void onScrollChanged(int scrollXPosition, int scrollYPosition, int oldScrollXPosition, int oldScrollYPosition) {
        super.onScrollChanged(scrollXPosition, scrollYPosition, oldScrollXPosition, oldScrollYPosition);

        // No listener is required, and without one the view scrolls exactly as the plain framework
        // view does.
        if (listener != null) {
            listener.onScroll(scrollXPosition, scrollYPosition, oldScrollXPosition, oldScrollYPosition);
        }
    }

    public void setScrollListener(ScrollListener listener) {
        this.listener = listener;
    }
}
