package com.galrotro.navigation.utils

import android.app.Activity
import androidx.navigation.FloatingWindow
import androidx.navigation.NavController
import com.galrotro.android.R

/**
 * Returns true if we are in the activities root nav controller
 */
fun isAtActivityRoot(controller: NavController): Boolean {
    val currentDestination = controller.currentDestination
    // With no current destination, the controller never counts as at its root.
    if (currentDestination == null) return false

    // First we check if the current destination is a FloatingWindow
    val inFloatingWindow = currentDestination is FloatingWindow
    // Then we check if the previous destination is the go_back or is null.
    val previousBackStackEntry = controller.previousBackStackEntry
    val previousDestination = previousBackStackEntry?.destination

    // A destination directly above go_back, or with nothing below it, is the activity's first
    // screen. Floating windows such as dialogs never count.
    val inFirstDestination = when {
        inFloatingWindow -> false
        currentDestination.id == R.id.go_back -> false
        // go_back was excluded by the branch above, so this yields true.
        previousDestination == null -> currentDestination.id != R.id.go_back
        else -> previousDestination.id == R.id.go_back
    }
    return inFirstDestination
}

/**
 * Finishes the activity if the nav controller is at its activity root, otherwise pops the back stack.
 */
fun NavController.popBackStackOrFinishActivity(
    activity: Activity
) {
    val inAppRootFragment = isAtActivityRoot(this)

    // At root the activity finishes instead of popping its last screen.
    if (inAppRootFragment) {
        activity.finish()
    } else {
        popBackStack()
    }
}
