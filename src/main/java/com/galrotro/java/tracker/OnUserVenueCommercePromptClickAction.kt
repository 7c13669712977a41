/*
 * Marker type for the click action of a venue commerce prompt.
 */
package com.galrotro.java.tracker

public interface OnUserVenueCommercePromptClickAction
