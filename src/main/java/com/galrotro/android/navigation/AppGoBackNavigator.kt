/*
 * Handles back navigation by posting a back-stack pop to the NavController queue instead of
 * calling a NavController directly, so the pop needs a controller from that queue.
 */
package com.galrotro.android.navigation

import androidx.navigation.NavController
import com.galrotro.contract.navigation.GoBackNavigable
import com.galrotro.navigation.utils.DependencyFunctionCallingQueue

class AppGoBackNavigator(
    private val navControllerNavigationQueue: DependencyFunctionCallingQueue<NavController>
) : GoBackNavigable {

    override fun navigateBack() {
        navControllerNavigationQueue.post { navController ->
            navController.popBackStack()
        }
    }
}
