package mdi.sdk.signals;

import android.view.MotionEvent;
import android.view.View;

/**
 * Records each touch, then hands it to the view's earlier listener, whose answer is returned.
 * Without an earlier listener the touch is not consumed.
 */
public final class TouchListenerWrapper implements View.OnTouchListener {
    public final TouchTracker tracker;
    public final View.OnTouchListener previousListener;

    public TouchListenerWrapper(TouchTracker tracker, View.OnTouchListener previousListener) {
        this.tracker = tracker;
        this.previousListener = previousListener;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (tracker != null) {
            tracker.recordTouch(event);
        }
        return previousListener != null && previousListener.onTouch(view, event);
    }
}
