/*
 * Answers any key with a lambda that builds a fresh FeatureComponent over the wrapped runtime
 * dependencies, cast unchecked to Dependencies. Every other map member delegates to an empty
 * persistent map.
 */
package com.galrotro.oolong.compose

import com.galrotro.di.feature.FeatureComponent
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentMapOf

internal class SingletonFeatureComponentProviderMap<Dependencies>(val dependencies: PresentationRuntimeDependencies<*>) :
  ImmutableMap<String, DependencyProvider> by persistentMapOf<String, DependencyProvider>() {
  override fun get(key: String): DependencyProvider? = {
    object : FeatureComponent<Dependencies> {
      override val dependencies = this@SingletonFeatureComponentProviderMap.dependencies as Dependencies
    }
  }
}
