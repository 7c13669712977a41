package com.galrotro.java.tracker

/**
 * An action that is triggered on OnNotificationHubMessageClick 
 */
public interface OnNotificationHubMessageClickAction
