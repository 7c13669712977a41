package mdi.sdk.signals;

import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Process-wide record of touches on tracked root views. The first entry holds the absolute start
 * time and later ones read "delta,action,x,y", for example "120,0,540,1200" for a down at
 * (540, 1200) 120 ms after the previous touch.
 */
public final class TouchTracker {
    public static final TouchTracker instance = new TouchTracker();

    /** At most this many entries are kept; later touches are dropped until the list is read. */
    public static final int MAX_EVENTS = 500;

    public final ArrayList<String> events = new ArrayList<>();
    public long lastTouchTime;

    /**
     * Only down, up and cancel are recorded, so a drag does not flood the list with moves.
     */
    public synchronized void recordTouch(MotionEvent event) {
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_UP
                && action != MotionEvent.ACTION_CANCEL) {
            return;
        }
        if (events.size() >= MAX_EVENTS) {
            return;
        }
        long now = System.currentTimeMillis();
        if (events.isEmpty()) {
            events.add(String.valueOf(now));
            lastTouchTime = now;
        }
        events.add(String.format(Locale.US, "%d,%d,%d,%d", now - lastTouchTime, action,
                Math.round(event.getRawX()), Math.round(event.getRawY())));
        lastTouchTime = now;
    }

    /**
     * The recorded touches joined by "|", or "" when there are none.
     */
    public synchronized String getTouchEvents() {
        return PermissionChecker.join("|", events);
    }

    /**
     * Reads the listener set with setOnTouchListener through the view's hidden listener info,
     * so it can be wrapped instead of replaced. Returns null when none is set or it can't be read.
     */
    public static View.OnTouchListener getTouchListener(View view) {
        try {
            Method getListenerInfo = View.class.getDeclaredMethod("getListenerInfo");
            getListenerInfo.setAccessible(true);
            Object listenerInfo = getListenerInfo.invoke(view);
            if (listenerInfo == null) {
                return null;
            }
            Field field = listenerInfo.getClass().getDeclaredField("mOnTouchListener");
            field.setAccessible(true);
            return (View.OnTouchListener) field.get(listenerInfo);
        } catch (Throwable t) {
            return null;
        }
    }
}
