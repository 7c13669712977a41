/*
 * Empty marker type taken as the message-show effect service's callback.
 */
package com.galrotro.java.tracker

public interface OnNotificationHubMessageShowAction
