/*
 * Declares NotificationIds, an empty class with no members or behavior.
 */
package com.galrotro.android.messaging.notification

class NotificationIds {

}
