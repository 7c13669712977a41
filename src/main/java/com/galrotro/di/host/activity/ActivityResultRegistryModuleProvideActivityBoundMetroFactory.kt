/*
 * Wraps the shared activity result manager in a new ActivityResultRegistryActivityBound on every
 * invoke. The manager comes from a DoubleCheck, so repeated calls hand out distinct bound
 * observers over the same manager instance.
 */
package com.galrotro.di.host.activity

import com.galrotro.android.activityresult_effects.ActivityResultRegistryActivityResultManager
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.DoubleCheck

@Deprecated(message = "You should be using \${term('component_function_property')} instead of the generated factory.")
public class `ActivityResultRegistryModule$ProvideActivityBoundMetroFactory` public constructor(
  public val activityResultRegistryActivityResultManager: DoubleCheck<*>,
) : Provider<Any> {
  public override operator fun invoke(): Any = ActivityResultRegistryActivityBound(
    activityResultRegistryActivityResultManager.value as ActivityResultRegistryActivityResultManager,
  )
}
