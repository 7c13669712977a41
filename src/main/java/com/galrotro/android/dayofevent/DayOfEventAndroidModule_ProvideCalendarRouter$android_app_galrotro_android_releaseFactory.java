package com.galrotro.android.dayofevent;

import dagger.internal.Provider;

public abstract class DayOfEventAndroidModule_ProvideCalendarRouter$android_app_galrotro_android_releaseFactory implements Provider {

    /**
     * Builds a new router on every call; the module is only null-checked.
     */
    public static DayOfEventAndroidModule$provideCalendarRouter$1 provideCalendarRouter$android_app_galrotro_android_release(DayOfEventAndroidModule module) {
        // Throws NullPointerException here if module is null.
        module.getClass();
        return new DayOfEventAndroidModule$provideCalendarRouter$1();
    }
}
