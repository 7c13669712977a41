/*
 * Declares a marker interface with no members.
 */
package com.galrotro.java.tracker

public interface OnNotificationHubClaimCodeAction
