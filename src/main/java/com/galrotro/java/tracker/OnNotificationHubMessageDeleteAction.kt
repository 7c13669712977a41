package com.galrotro.java.tracker

/**
 * An action that is triggered on OnNotificationHubMessageDelete 
 */
public interface OnNotificationHubMessageDeleteAction
