package com.galrotro.android.navigation

import android.app.Activity
import androidx.navigation.NavController
import com.galrotro.contract.navigation.GoBackNavigable
import com.galrotro.navigation.utils.DependencyFunctionCallingQueue

/**
 * Goes back by popping the bound nav controller's back stack.
 */
class AppGoBackNavigable(
    val navControllerNavigationQueue: DependencyFunctionCallingQueue<NavController>,
    val activityNavigationQueue: DependencyFunctionCallingQueue<Activity>
) : GoBackNavigable {

    override fun navigateBack() {
        // The pop runs when the queue hands over a nav controller; its Boolean result is ignored.
        navControllerNavigationQueue.post { navController ->
            navController.popBackStack()
        }
    }
}
