/*
 * Delegates straight to ActivityResultRegistryActivityResultManager.MetroFactory and casts its
 * result. This class holds no state and caches nothing, so every invoke returns whatever the
 * wrapped factory returns.
 */
package com.galrotro.di.host.activity

import com.galrotro.android.activityresult_effects.ActivityResultRegistryActivityResultManager
import dev.zacsweers.metro.Provider

@Deprecated(message = "You should be using \${term('component_function_short')} instead of the generated factory.")
public class `ActivityResultRegistryModule$ProvideActivityResultRegistryActivityResultManagerMetroFactory` public constructor(
  public val activityResultRegistryActivityResultManager: ActivityResultRegistryActivityResultManager.MetroFactory,
) : Provider<Any> {
  public override operator fun invoke(): Any =
      activityResultRegistryActivityResultManager.invoke() as
        ActivityResultRegistryActivityResultManager
}
