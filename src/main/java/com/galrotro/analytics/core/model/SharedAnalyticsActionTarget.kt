package com.galrotro.analytics.core.model

/**
 * An action shared by all platforms, wrapped by AndroidAnalyticsActionTarget.AnalyticsAction.SharedAction.
 */
public interface SharedAnalyticsActionTarget
