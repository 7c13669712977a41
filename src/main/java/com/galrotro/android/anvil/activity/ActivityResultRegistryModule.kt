package com.galrotro.android.anvil.activity

import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity

import com.galrotro.android.GalroTroActivity
import com.galrotro.android.activityresult_effects.ActivityResultManager
import com.galrotro.android.activityresult_effects.ActivityResultRegistryActivityResultManager
import com.squareup.anvil.annotations.ContributesTo
import dev.zacsweers.metro.AppScope

import dagger.Module


@Module
@ContributesTo(AppScope::class)
public class ActivityResultRegistryModule {

  @JvmField
  public val overrideActivityResultManager: ActivityResultManager? = null

  public fun provideActivityBound(
    activityResultRegistryActivityResultManager: ActivityResultRegistryActivityResultManager,
  ): ActivityBound = object : ActivityBound {

    // Held weakly so a destroyed activity is not leaked
    private var currentInstance: ComponentActivity? by weakReference<ComponentActivity?>(null)

    override fun bind(activity: FragmentActivity) {
      // Record the instance before binding so a later unbind can match it; a newer bind replaces
      // it, making an older activity's unbind a no-op.
      this.currentInstance = activity
      // Only the host activity binds these observers, so the cast holds.
      activityResultRegistryActivityResultManager.bind(activity as GalroTroActivity, activity.activityResultRegistry)
    }

    override fun unbind(activity: FragmentActivity) {
      // Only unbind if the activity being torn down is the one currently bound
      if (this.currentInstance == activity) {
        // If the weak reference was cleared, currentInstance is null and the manager stays bound.
        activityResultRegistryActivityResultManager.unbind()
      }
    }
  }
}
