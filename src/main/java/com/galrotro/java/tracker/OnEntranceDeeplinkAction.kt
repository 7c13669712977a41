/*
 * Marker interface typing the callback that the entrance deeplink effect service receives.
 */
package com.galrotro.java.tracker

public interface OnEntranceDeeplinkAction
