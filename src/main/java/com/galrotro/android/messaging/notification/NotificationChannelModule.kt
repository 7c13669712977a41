/*
 * An empty public class with only the default no-argument constructor.
 */
package com.galrotro.android.messaging.notification

public class NotificationChannelModule
