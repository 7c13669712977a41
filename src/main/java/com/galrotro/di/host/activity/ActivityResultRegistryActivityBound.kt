package com.galrotro.di.host.activity

import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import com.galrotro.android.GalroTroActivity
import com.galrotro.android.activityresult_effects.ActivityResultRegistryActivityResultManager
import com.galrotro.android.anvil.activity.weakReference

public class ActivityResultRegistryActivityBound public constructor(
  public val activityResultRegistryActivityResultManager: ActivityResultRegistryActivityResultManager,
) : ActivityBound {
  /**
   * Nullable and delegated to weakReference(), so every reader must handle null.
   */
  public var currentInstance: ComponentActivity? by weakReference<ComponentActivity?>(null)

  override fun bind(activity: FragmentActivity) {
    // Recorded first so a later unbind can tell whether a newer activity has bound since.
    currentInstance = activity
    // Only the host activity binds these observers, so the cast holds.
    activityResultRegistryActivityResultManager.bind(activity as GalroTroActivity, activity.activityResultRegistry)
  }

  override fun unbind(activity: FragmentActivity) {
    // Only release the manager if it is still bound to this activity
    if (currentInstance == activity) {
      activityResultRegistryActivityResultManager.unbind()
    }
  }
}
