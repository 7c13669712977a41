/*
 * Holds the state that ActivityLifecycleListener updates: a started-activity count, a
 * configuration-change flag and two lists of timestamp|flag event strings. The constructor
 * resolves the Application from the given context and registers a listener bound to this tracker.
 * If no Application can be found, it reports an error and returns without registering, so the
 * count stays 0 and both lists stay empty.
 */
package mdi.sdk.signals;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.caltenor.ai.mdisdk.MobileIntelligence;

import java.util.ArrayList;
import java.util.Locale;

public final class ActivityTracker {
    public int startedCount;
    public boolean configurationChanging;
    public final ArrayList foregroundEvents;
    public final ArrayList multiWindowEvents;

    public ActivityTracker(Context appContext) {
        this.foregroundEvents = new ArrayList();
        this.multiWindowEvents = new ArrayList();
        this.startedCount = 0;
        this.configurationChanging = false;

        Application app;
        // An Activity context hands over its Application directly; otherwise the application
        // context must itself be an Application.
        if (appContext instanceof Activity) {
            app = ((Activity)appContext).getApplication();
        } else if (appContext.getApplicationContext() instanceof Application) {
            app = (Application)appContext.getApplicationContext();
        } else {
            String msg = String.format(Locale.US, "context.getApplicationContext() is not application. %s %s",
                    appContext.getClass().getCanonicalName(),
                    appContext.getApplicationContext().getClass().getCanonicalName()
            );
            MobileIntelligence.reportError(new Error(msg));
            return;
        }
        ActivityLifecycleListener lifecycleCallbacks = new ActivityLifecycleListener(this, appContext);
        app.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }
}
