package com.galrotro.di.feature

import com.galrotro.android.profiling.PerformanceTracker

/**
 * FeatureFragmentFactory casts its callback to this type to reach performanceTracker.
 */
class PerformanceTrackingInstantiationCallback(val performanceTracker: PerformanceTracker)
  : FeatureFragmentFactory.InstantiationCallback
