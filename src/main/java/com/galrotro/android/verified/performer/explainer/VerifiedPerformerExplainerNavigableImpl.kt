/*
 * Opening the verified performer explainer is turned into a lambda posted to the given queue,
 * which calls it with a NavController to navigate there with the config.
 */
package com.galrotro.android.verified.performer.explainer

import android.os.Bundle
import androidx.navigation.NavController
import com.galrotro.android.R
import com.galrotro.contract.navigation.VerifiedPerformerExplainerNavigable
import com.galrotro.navigation.utils.DependencyFunctionCallingQueue

public class VerifiedPerformerExplainerNavigableImpl(
    public val navigationControllerNavigationQueue: DependencyFunctionCallingQueue<NavController>
) : VerifiedPerformerExplainerNavigable {
    public override fun navigateToVerifiedPerformerExplainer(
        config: VerifiedPerformerExplainerNavigable.Config
    ) {
        navigationControllerNavigationQueue.post { controller: NavController ->
            val bundle = Bundle()
            // The config is stored as a Parcelable under the key "config", so the arguments must
            // be read back with that key.
            bundle.putParcelable("config", config)
            // Passing null NavOptions keeps the destination's default options.
            controller.navigate(R.id.verifiedPerformerExplainerFragment, bundle, null)
        }
    }
}
