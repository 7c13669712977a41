package com.galrotro.legacy.checkout.view

import android.os.Bundle

import com.galrotro.android.nfl_authenticated.NflAuthenticatedExplainerFragment
import com.galrotro.contract.navigation.NflAuthenticatedExplainerNavigable

/**
 * Tag used both to find an existing explainer and to show a new one, so the two must match.
 */
private const val TAG_NFL_AUTHENTICATED_EXPLAINER_FRAGMENT = "NflAuthenticatedExplainerFragment"

/**
 * Listens for "learn more" clicks on the checkout listing NFL authenticated item view
 * and shows the NFL authenticated explainer.
 */
internal class NflAuthenticatedCalloutListener(private val fragment: LegacyCheckoutFragment) :
    CheckoutListingItemView.LearnMoreClickListener {
    override fun onLearnMoreClicked() {
        val manager = fragment.childFragmentManager
        val config = NflAuthenticatedExplainerNavigable.Config(
            NflAuthenticatedExplainerNavigable.Origin.CHECKOUT
        )
        // Reuse an existing explainer if one is already attached
        var disclosure = manager
                .findFragmentByTag(TAG_NFL_AUTHENTICATED_EXPLAINER_FRAGMENT) as? NflAuthenticatedExplainerFragment
        // Only a new explainer gets the checkout config under "config"; a found one keeps its own
        // arguments.
        if (disclosure == null) {
            disclosure = NflAuthenticatedExplainerFragment()
            val bundle = Bundle()
            bundle.putParcelable("config", config)
            disclosure.arguments = bundle
        }
        // Skips showing when the explainer is already added, so repeated taps open a single sheet.
        if (!disclosure.isAdded) {
            disclosure.show(manager, TAG_NFL_AUTHENTICATED_EXPLAINER_FRAGMENT)
        }
    }
}
