/*
 * Offers a static helper that gets the CalendarRouter from a DayOfEventAndroidModule by calling
 * its provideCalendarRouter method.
 */
package com.galrotro.android.dayofevent;

import com.galrotro.android.dayofevent.calendar.CalendarRouter;
import dagger.internal.Provider;

public abstract class DayOfEventAndroidModule_ProvideCalendarRouter$android_app_galrotro_android_releaseFactory implements Provider {

    public static CalendarRouter provideCalendarRouter$android_app_galrotro_android_release(DayOfEventAndroidModule module) {
        // getClass() throws NullPointerException for a null module, so that failure happens before
        // the delegation.
        module.getClass();
        return module.provideCalendarRouter();
    }
}
