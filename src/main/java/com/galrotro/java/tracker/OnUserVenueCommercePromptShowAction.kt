/*
 * Marker type for the show action of a venue commerce prompt.
 */
package com.galrotro.java.tracker

public interface OnUserVenueCommercePromptShowAction
