/*
 * Returns the registry-backed activity result manager held by a DoubleCheck, after also reading
 * and casting the override instance from its InstanceFactory.
 */
package com.galrotro.di.host.activity

import com.galrotro.android.activityresult_effects.ActivityResultRegistryActivityResultManager
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.DoubleCheck
import dev.zacsweers.metro.internal.InstanceFactory

@Deprecated(message = "You should be using \${term('component_function_property')} instead of the generated factory.")
public class `ActivityResultRegistryModule$ProvideActivityResultManagerMetroFactory` public constructor(
  public val activityResultRegistryActivityResultManager: DoubleCheck<*>,
  public val activityResultManagerOverride: InstanceFactory<*>,
) : Provider<Any> {
  /**
   * Both holders are read on every invoke; a wrong type behind either one fails with
   * ClassCastException here, and since the DoubleCheck value is shared, every consumer gets the
   * same manager.
   */
  public override operator fun invoke(): Any {
    val manager = activityResultRegistryActivityResultManager.value as ActivityResultRegistryActivityResultManager
    // The override only has to be present; the registry-backed manager is what gets provided.
    val managerOverride = activityResultManagerOverride.value as ActivityResultManagerOverride
    return manager
  }
}
