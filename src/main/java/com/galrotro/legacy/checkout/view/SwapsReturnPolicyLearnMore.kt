/*
 * Opens the swaps explainer sheet when learn more is tapped on a checkout listing item, filling
 * its title, body and FAQ page link from the return policy.
 */
package com.galrotro.legacy.checkout.view

import com.galrotro.android.swaps.SwapsExplainerFragment
import com.galrotro.domain.common.model.listings.ReturnPolicy

internal class SwapsReturnPolicyLearnMore(
    private val fragment: LegacyCheckoutFragment,
    private val returnPolicy: ReturnPolicy,
) : CheckoutListingItemView.LearnMoreClickListener {
    override fun onLearnMoreClicked() {
        // The return policy must be ReturnPolicy.Eligible, because the cast throws
        // ClassCastException otherwise and the smart cast from it also covers body and link.
        SwapsExplainerFragment.show(
            fragment.childFragmentManager,
            SwapsExplainerFragment.Config(
                title = (returnPolicy as ReturnPolicy.Eligible).detailDisplayTitle,
                body = returnPolicy.detailDisplayBody,
                faqPageUrl = returnPolicy.faqPageUrl,
            )
        )
    }
}
