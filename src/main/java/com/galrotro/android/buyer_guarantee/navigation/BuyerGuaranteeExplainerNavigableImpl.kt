/*
 * Queues navigation on a NavController to the buyer guarantee explainer destination. The config is
 * passed in a bundle under the key "config", and the destination must read it with that same key.
 */
package com.galrotro.android.buyer_guarantee.navigation

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.galrotro.android.R
import com.galrotro.contract.navigation.BuyerGuaranteeExplainerNavigable
import com.galrotro.navigation.utils.DependencyFunctionCallingQueue

class BuyerGuaranteeExplainerNavigableImpl(
    private val navigationControllerNavigationQueue: DependencyFunctionCallingQueue<NavController>,
) : BuyerGuaranteeExplainerNavigable {
    override fun navigateToBuyerGuaranteeExplainer(config: BuyerGuaranteeExplainerNavigable.Config) {
        navigationControllerNavigationQueue.post {
            it.navigate(R.id.dest_buyer_guarantee_explainer, bundleOf("config" to config))
        }
    }
}
