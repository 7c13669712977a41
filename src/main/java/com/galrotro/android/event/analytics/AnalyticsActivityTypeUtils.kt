/*
 * Singleton object that declares no members.
 */
package com.galrotro.android.event.analytics

object AnalyticsActivityTypeUtils
