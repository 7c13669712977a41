package com.galrotro.anvil.host.activity

import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import com.galrotro.android.GalroTroActivity
import com.galrotro.android.activityresult_effects.ActivityResultRegistryActivityResultManager
import com.galrotro.android.anvil.activity.weakReference

internal class ActivityResultRegistryActivityBound(
    private val activityResultManager: ActivityResultRegistryActivityResultManager,
) : ActivityBound {
    /**
     * The activity is stored so that unbind can tell whether a newer activity has since called
     * bind.
     */
    private var currentInstance: ComponentActivity? by weakReference(null)

    override fun bind(activity: GalroTroActivity) {
        currentInstance = activity
        activityResultManager.bind(activity, activity.activityResultRegistry)
    }

    override fun unbind(activity: FragmentActivity) {
        // Only release the manager if it is still bound to this activity
        if (currentInstance == activity) {
            // The manager drops the activity, its registry and the registrations' activity state,
            // keeping every key.
            activityResultManager.unbind()
        }
    }
}
