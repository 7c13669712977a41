/*
 * Declares an empty interface, so implementing it requires no members.
 */
package com.galrotro.java.tracker

public interface OnVenueClickAction
