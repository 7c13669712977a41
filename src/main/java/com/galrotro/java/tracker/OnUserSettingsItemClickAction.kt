/*
 * Declares an empty interface with no members or supertypes.
 */
package com.galrotro.java.tracker

public interface OnUserSettingsItemClickAction
