package com.galrotro.android.localnotifications

/**
 * This class will handle operations on the local notification
 * scheduler when some events occur (e.g. user logged out).
 */
interface LogoutNotificationsController
