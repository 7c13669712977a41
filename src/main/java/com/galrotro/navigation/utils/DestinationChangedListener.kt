package com.galrotro.navigation.utils

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.galrotro.android.arch2.GalroTroArch2ActivityNavControllerManager

/**
 * classId selects how target is cast. 0 means an OnBackPressedCallback and any other value means a
 * GalroTroArch2ActivityNavControllerManager. A mismatched target throws ClassCastException on the
 * first destination change.
 */
internal class DestinationChangedListener(
    private val classId: Byte,
    private val target: Any
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        when(classId) {
            0.toByte() -> (target as OnBackPressedCallback).run {
                // Enable the back press callback only while the nav controller is "at activity root"
                isEnabled = isAtActivityRoot(controller)
            }
            else -> (target as GalroTroArch2ActivityNavControllerManager).run {
                // Force activity to close when navigator navigates to the go_back destination
                val isGoBackDestination = destination.id == com.galrotro.android.R.id.go_back
                // Reaching go_back closes the activity rather than displaying that destination.
                if (isGoBackDestination) {
                    activity.finish()
                }
            }
        }
    }
}
