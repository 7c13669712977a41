/*
 * Empty object; it declares no notification IDs or other members.
 */
package com.galrotro.android.notification

object NotificationIds
