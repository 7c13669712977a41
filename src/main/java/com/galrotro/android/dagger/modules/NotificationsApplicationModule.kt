/*
 * Declares an abstract Dagger module that has no binding methods.
 */
package com.galrotro.android.dagger.modules

import dagger.Module

@Module
abstract class NotificationsApplicationModule {
}
