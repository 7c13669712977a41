/*
 * Seven callbacks, each with an empty body. Being abstract, the class is used only through
 * subclasses, and any callback a subclass leaves alone returns at once without touching the
 * activity or bundle.
 */
package mdi.sdk.signals;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Lifecycle callbacks that do nothing, so subclasses override only the events they need.
 */
public abstract class ActivityLifecycleAdapter implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {}

    @Override
    public void onActivityResumed(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {}

    /**
     * outState is left unchanged, so nothing extra is saved unless a subclass writes to it.
     */
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}
}
