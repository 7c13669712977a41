/*
 * Declares a Dagger module object that has no bindings.
 */
package com.galrotro.android.analytics

import dagger.Module

@Module
object AnalyticsTrackerModule
