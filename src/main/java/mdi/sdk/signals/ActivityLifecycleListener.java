/*
 * Turns activity start and stop callbacks into foreground and background events stored in a shared
 * ActivityTracker. Each start raises the tracker's started count and each stop lowers it. An event
 * is written only when the count moves to 1 or to 0 outside a configuration change, and only while
 * the device is unlocked and interactive. Each stop of an activity shown in multi-window mode also
 * appends a timestamped multi-window event.
 */
package mdi.sdk.signals;

import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.PowerManager;

import com.caltenor.ai.mdisdk.DeviceInfoCollector;
import com.caltenor.ai.mdisdk.MobileIntelligence;

public final class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {
    public final ActivityTracker tracker;
    public final Context context;
    public final KeyguardManager keyguardManager;
    public final PowerManager powerManager;

    public ActivityLifecycleListener(ActivityTracker tracker, Context context) {
        this.tracker = tracker;
        this.context = context;
        this.keyguardManager =
                (KeyguardManager) context.getApplicationContext().getSystemService(Context.KEYGUARD_SERVICE);
        this.powerManager  = (PowerManager)  context.getSystemService(Context.POWER_SERVICE);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivityResumed(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityStarted(Activity activity) {

        this.tracker.startedCount += 1;

        // Rotation trace: the stopping activity reports a configuration change, so the flag is set
        // and the drop from 1 to 0 writes nothing. The recreated activity's start takes the count
        // back to 1, but the flag is still set, so no foreground event is written either. The flag
        // is cleared only by the next stop.
        if(this.tracker.startedCount ==  1 && !this.tracker.configurationChanging) {
            if (!isDeviceLockedOrIdle()) {
                this.tracker.foregroundEvents.add(System.currentTimeMillis() + "|true");
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {

        try {
            // Catching Throwable also covers NoSuchMethodError on platform versions without
            // isInMultiWindowMode, so the counting below still runs.
            if (activity.isInMultiWindowMode()) {
                this.tracker.multiWindowEvents.add(System.currentTimeMillis()+"|true");
            }
        } catch (Throwable e) {
            Logger2.logError(e.getLocalizedMessage());
        }

        // Set before the count is lowered, so the check below and the next onActivityStarted both
        // see whether this stop is part of a configuration change.
        this.tracker.configurationChanging = activity.isChangingConfigurations();
        this.tracker.startedCount -= 1;

        if (this.tracker.startedCount == 0 && !this.tracker.configurationChanging) {
            if (!isDeviceLockedOrIdle()) {
                this.tracker.foregroundEvents.add(System.currentTimeMillis() + "|false");
            }
        }
    }

    /**
     * True when the screen is not interactive, or, outside instant apps, when the keyguard reports
     * the device locked. Any failure is reported and yields false, so events are then still
     * recorded.
     */
    public boolean isDeviceLockedOrIdle() {
        try {
            boolean interactive = powerManager.isInteractive();
            if(DeviceInfoCollector.isInstantApp2(this.context)) {
                return !interactive;
            } else {
                boolean keyguardIsLocked = keyguardManager.isDeviceLocked();
                return keyguardIsLocked || !interactive;
            }
        } catch (Throwable e) {
            MobileIntelligence.reportError(e);
            return false;
        }
    }

}
