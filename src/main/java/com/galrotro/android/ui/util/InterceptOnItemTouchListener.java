/*
 * Stops a RecyclerView's items from receiving touches while this listener is attached. It
 * intercepts every event and hands it to onTouchEvent, which ignores it.
 */
package com.galrotro.android.ui.util;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;

public final class InterceptOnItemTouchListener implements RecyclerView.OnItemTouchListener {

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        return true;
    }

    @Override
    public final void onTouchEvent(RecyclerView rv, MotionEvent e) {
        // Do nothing
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // Do nothing
    }
}
