/*
 * Declares an empty interface, so implementing it requires no methods.
 */
package com.galrotro.android.localnotifications.core.logic

interface FilterAlreadyScheduledNotificationsController
