/*
 * Creates a new ActivityResultEffectFactoryImpl on each invoke around the manager held by a
 * DoubleCheck, cast to the ActivityResultManager interface; the cast throws ClassCastException if
 * the held value is not one.
 */
package com.galrotro.di.host.activity

import com.galrotro.android.activityresult_effects.ActivityResultEffectFactoryImpl
import com.galrotro.android.activityresult_effects.ActivityResultManager
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.DoubleCheck

@Deprecated(message = "You should be using \${term('component_function_property')} instead of the generated factory.")
public class `ActivityResultRegistryModule$ProvideActivityResultEffectFactoryMetroFactory` public constructor(
  public val manager: DoubleCheck<*>,
) : Provider<Any> {
  public override operator fun invoke(): Any {
    return ActivityResultEffectFactoryImpl(
      manager.value as ActivityResultManager,
    )
  }
}
