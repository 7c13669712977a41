/*
 * Opens the NflAuthenticated explainer by posting a navigation step to a queue that runs it with a
 * NavController, passing the config in a Bundle.
 */
package com.galrotro.android.nfl_authenticated

import android.os.Bundle
import androidx.navigation.NavController
import com.galrotro.contract.navigation.NflAuthenticatedExplainerNavigable
import com.galrotro.navigation.utils.DependencyFunctionCallingQueue

class NflAuthenticatedExplainerNavigableImpl(
    val navigationControllerNavigationQueue: DependencyFunctionCallingQueue<NavController>,
) : NflAuthenticatedExplainerNavigable {

    override fun navigateToNflAuthenticatedExplainer(config: NflAuthenticatedExplainerNavigable.Config) {
        navigationControllerNavigationQueue.post { navController ->
            val bundle = Bundle()
            // The fragment reads this back through Bundles.requireParcelable under the same
            // "config" key.
            bundle.putParcelable("config", config)
            // Navigation id leading to NflAuthenticatedExplainerFragment
            navController.navigate(2131362785, bundle, null)
        }
    }
}
