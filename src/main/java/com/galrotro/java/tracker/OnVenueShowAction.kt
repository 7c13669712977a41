/*
 * Callback type taken by OnVenueShowActionEffectService; it declares no members.
 */
package com.galrotro.java.tracker

public interface OnVenueShowAction
