package com.galrotro.java.tracker

/**
 * An action that is triggered on OnNotificationHubClose 
 */
public interface OnNotificationHubCloseAction
