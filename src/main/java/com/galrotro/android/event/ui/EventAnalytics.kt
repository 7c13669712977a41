/*
 * Marker interface with no members, used only to tag implementing types.
 */
package com.galrotro.android.event.ui

public interface EventAnalytics
