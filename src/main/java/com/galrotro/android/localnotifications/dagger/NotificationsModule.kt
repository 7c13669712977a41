/*
 * Declares an abstract Dagger module whose body and companion object are empty.
 */
package com.galrotro.android.localnotifications.dagger

import dagger.Module

@Module
abstract class NotificationsModule {

    companion object
}
