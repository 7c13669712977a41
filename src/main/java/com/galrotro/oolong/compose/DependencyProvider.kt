package com.galrotro.oolong.compose

import com.galrotro.di.feature.FeatureComponent
import com.galrotro.di.feature.FeatureComponentProvider

/**
 * Builds a feature's component from the hosting [FeatureComponentProvider]; the values of a
 * feature scope's provider map.
 */
typealias DependencyProvider = (FeatureComponentProvider) -> FeatureComponent<*>
