/*
 * Declares a public interface with no members in the tracking domain.
 */
package com.galrotro.tracking.core.domain

@Suppress("RedundantVisibilityModifier")
public interface ObserveTrackingFailures
