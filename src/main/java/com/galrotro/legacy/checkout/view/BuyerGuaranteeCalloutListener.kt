package com.galrotro.legacy.checkout.view

import android.os.Bundle

import com.galrotro.android.buyer_guarantee.BuyerGuaranteeExplainerFragment
import com.galrotro.contract.navigation.BuyerGuaranteeExplainerNavigable

/**
 * Tag used both to find an existing explainer and to show a new one, so the two must match.
 */
private const val TAG_BUYER_GUARANTEE_EXPLAINER_FRAGMENT = "BuyerGuaranteeExplainerFragment"

/**
 * Listens for "learn more" clicks on the checkout listing buyer
 * guarantee item view and shows the buyer guarantee explainer.
 */
internal class BuyerGuaranteeCalloutListener(private val fragment: LegacyCheckoutFragment) :
    CheckoutListingItemView.LearnMoreClickListener {
    override fun onLearnMoreClicked() {
        val manager = fragment.childFragmentManager
        val config = BuyerGuaranteeExplainerNavigable.Config(
            BuyerGuaranteeExplainerNavigable.Origin.CHECKOUT
        )
        // Reuse an existing explainer if one is already attached
        var disclosure = manager
                .findFragmentByTag(TAG_BUYER_GUARANTEE_EXPLAINER_FRAGMENT) as? BuyerGuaranteeExplainerFragment
        // Only a new explainer gets the checkout config under "config"; a found one keeps its own
        // arguments.
        if (disclosure == null) {
            disclosure = BuyerGuaranteeExplainerFragment()
            val bundle = Bundle()
            bundle.putParcelable("config", config)
            disclosure.arguments = bundle
        }
        // Skips showing when the explainer is already added, so repeated taps open a single sheet.
        if (!disclosure.isAdded) {
            disclosure.show(manager, TAG_BUYER_GUARANTEE_EXPLAINER_FRAGMENT)
        }
    }
}
