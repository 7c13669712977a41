/*
 * Declares an abstract Dagger module with only an empty companion object.
 */
package com.galrotro.android.dayofevent.notifications.dagger

import dagger.Module

@Module
public abstract class DayOfEventNotificationSourceModule {
    public companion object
}
