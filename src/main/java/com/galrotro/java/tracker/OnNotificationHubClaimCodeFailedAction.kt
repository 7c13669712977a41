package com.galrotro.java.tracker

/**
 * An action that is triggered on OnNotificationHubClaimCodeFailed 
 */
public interface OnNotificationHubClaimCodeFailedAction
