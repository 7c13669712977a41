/*
 * Marker interface with no members, so implementations gain no behaviour.
 */
package com.galrotro.android.localnotifications.core.logic

internal interface NotificationSchedulingController
