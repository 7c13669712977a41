/*
 * Hooks each resumed activity once: wraps its root view's touch listener and, when field tracking
 * is on, attaches field listeners through BehaviorTracker. Activities are marked by simple class
 * name in a shared set, and destroying one removes that mark and drops its monitored fields,
 * matched by full class name. A recreated activity is therefore hooked again, while a later resume
 * of a live one does not rescan for fields added since.
 */
package com.caltenor.ai.mdisdk;

import android.app.Activity;
import android.view.View;

import java.util.HashSet;
import java.util.Iterator;

import mdi.sdk.signals.ActivityLifecycleAdapter;
import mdi.sdk.signals.TouchListenerWrapper;
import mdi.sdk.signals.TouchTracker;

public final class TrackingActivityCallbacks extends ActivityLifecycleAdapter {

    @Override
    public final void onActivityDestroyed(Activity activity) {
        MobileIntelligence.pendingTasks.remove(activity.getClass().getSimpleName());
        BehaviorTracker instance = BehaviorTracker.getInstance();
        String name = activity.getClass().getName();
        Iterator it = instance.monitoredFields.iterator();
        while (it.hasNext()) {
            if (((MonitoredField) it.next()).screenName.equals(name)) {
                // Removed through the iterator so the list can change during the loop without
                // ConcurrentModificationException.
                it.remove();
            }
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        try {
            View view = activity.getWindow().getDecorView().getRootView();
            HashSet trackedActivities = MobileIntelligence.pendingTasks;
            if (!trackedActivities.contains(activity.getClass().getSimpleName()) && view != null) {
                // Marked before hooking, so if a hook below fails the activity is not retried on
                // later resumes.
                trackedActivities.add(activity.getClass().getSimpleName());
                TouchTracker touchTracker;
                synchronized (TouchTracker.class) {
                    touchTracker = TouchTracker.instance;
                }
                try {
                    // wrap the root view's current touch listener
                    View.OnTouchListener listener = TouchTracker.getTouchListener(view);
                    // The current touch listener is passed to the wrapper so the app's own touch
                    // handling stays in the chain.
                    view.setOnTouchListener(new TouchListenerWrapper(touchTracker, listener));
                } catch (Throwable th) {
                    MobileIntelligence.reportError(th);
                }
                if (MobileIntelligence.options.enableFieldTracking) {
                    BehaviorTracker.getInstance().attachFieldListeners(activity);
                }
            }
        } catch (Throwable th) {
            MobileIntelligence.reportError(th);
        }
    }
}
