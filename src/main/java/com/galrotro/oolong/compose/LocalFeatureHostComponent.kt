/*
 * Provides a composition local for FeatureScopeProvisioning whose default throws, so reading it
 * without a provider fails at once. It also provides a factory that wraps runtime dependencies in
 * a map that answers any key.
 */
package com.galrotro.oolong.compose

import android.annotation.SuppressLint
import androidx.compose.runtime.staticCompositionLocalOf
import com.galrotro.di.compose.FeatureScopeProvisioning
import kotlinx.collections.immutable.ImmutableMap

@SuppressLint("ComposeCompositionLocalUsage")
internal val LocalFeatureScopeProvisioning = staticCompositionLocalOf<FeatureScopeProvisioning> {
  error("getContentProvider operator used when local `FeatureScopeProvisioning` was not provided.")
}

fun singletonFeatureComponentProviderMap(dependencies: PresentationRuntimeDependencies<*>): ImmutableMap<String, DependencyProvider> =
  SingletonFeatureComponentProviderMap<Any>(dependencies)
