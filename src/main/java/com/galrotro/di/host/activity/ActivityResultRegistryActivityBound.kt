package com.galrotro.di.host.activity

import androidx.activity.ComponentActivity
import com.galrotro.android.activityresult_effects.ActivityResultRegistryActivityResultManager
import unnamed.weakReference

public class ActivityResultRegistryActivityBound public constructor(
  public val activityResultRegistryActivityResultManager: ActivityResultRegistryActivityResultManager,
) : ActivityBound {
  /**
   * Nullable and delegated to weakReference(), so every reader must handle null.
   */
  public var currentInstance: ComponentActivity? by weakReference()
}
