package com.galrotro.analytics.core.model

/**
 * A platform target for analytics, naming the type of action it tracks.
 */
public interface AnalyticsActionTarget<A : TargetActionModel>
