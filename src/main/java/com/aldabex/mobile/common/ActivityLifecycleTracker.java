/*
 * Forwards every activity lifecycle callback to ForegroundMonitor.activityLifeCycleEventListenable
 * as an ActivityLifeCycleEvent. Each event holds the matching ActivityLifeCycleState, a
 * WeakReference to the activity and, for creation and state saving, the Bundle. The activity is
 * held weakly so a stored event does not keep it from being garbage collected. Resuming is the one
 * callback that also touches ForegroundMonitor.foregroundStateListenable, moving it from
 * ON_BACKGROUND to ON_FOREGROUND; ForegroundStateCallbacks makes the opposite move.
 */
package com.aldabex.mobile.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        // getClass() is called only for its null check: a null activity throws
        // NullPointerException before any event is published. The same guard opens each callback.
        activity.getClass();
        // The bundle may be null here, as it is when there is no saved state, and is passed on
        // unchanged.
        ForegroundMonitor.activityLifeCycleEventListenable.setValue(new ActivityLifeCycleEvent(
                ActivityLifeCycleState.ON_CREATED, new WeakReference(activity), bundle));
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        activity.getClass();
        ForegroundMonitor.activityLifeCycleEventListenable.setValue(new ActivityLifeCycleEvent(
                ActivityLifeCycleState.ON_DESTROYED, new WeakReference(activity), null));
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        activity.getClass();
        ForegroundMonitor.activityLifeCycleEventListenable.setValue(new ActivityLifeCycleEvent(
                ActivityLifeCycleState.ON_PAUSED, new WeakReference(activity), null));
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        activity.getClass();
        // The foreground state is set before the ON_RESUMED event is published. A state other than
        // ON_BACKGROUND is left as it is, so repeated resumes do not set it again.
        if (ForegroundMonitor.foregroundStateListenable.getValue() ==
                ForegroundState.ON_BACKGROUND) {
            ForegroundMonitor.foregroundStateListenable.setValue(
                    ForegroundState.ON_FOREGROUND);
        }

        ForegroundMonitor.activityLifeCycleEventListenable.setValue(new ActivityLifeCycleEvent(
                ActivityLifeCycleState.ON_RESUMED, new WeakReference(activity), null));
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        activity.getClass();
        // Here the bundle is checked as well, so a null bundle throws instead of being forwarded.
        bundle.getClass();
        ForegroundMonitor.activityLifeCycleEventListenable.setValue(new ActivityLifeCycleEvent(
                ActivityLifeCycleState.ON_SAVE_INSTANCE, new WeakReference(activity), bundle));
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        activity.getClass();
        ForegroundMonitor.activityLifeCycleEventListenable.setValue(new ActivityLifeCycleEvent(
                ActivityLifeCycleState.ON_STARTED, new WeakReference(activity), null));
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        activity.getClass();
        ForegroundMonitor.activityLifeCycleEventListenable.setValue(new ActivityLifeCycleEvent(
                ActivityLifeCycleState.ON_STOPPED, new WeakReference(activity), null));
    }
}
