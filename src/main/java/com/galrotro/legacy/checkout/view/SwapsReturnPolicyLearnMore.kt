package com.galrotro.legacy.checkout.view

import com.galrotro.android.swaps.SwapsExplainerFragment
import com.galrotro.api.model.checkout.PurchaseProduct

internal class SwapsReturnPolicyLearnMore(
    private val fragment: LegacyCheckoutFragment,
    private val returnPolicy: PurchaseProduct.ReturnPolicy,
) : CheckoutListingItemView.LearnMoreClickListener {
    override fun onLearnMoreClicked() {
        SwapsExplainerFragment.show(
            fragment.childFragmentManager,
            SwapsExplainerFragment.Config(
                title = (returnPolicy as PurchaseProduct.ReturnPolicy.Eligible).detailDisplayTitle,
                body = returnPolicy.detailDisplayBody,
                faqUrl = returnPolicy.faqPageUrl,
            )
        )
    }
}
