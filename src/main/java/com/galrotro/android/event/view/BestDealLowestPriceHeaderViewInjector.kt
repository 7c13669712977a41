/*
 * Single-method contract that receives a BestDealLowestPriceHeaderView to inject; implementations
 * decide what.
 */
package com.galrotro.android.event.view

import com.galrotro.android.event.ui.hybrid.listing.BestDealLowestPriceHeaderView

interface BestDealLowestPriceHeaderViewInjector {
    fun inject(view: BestDealLowestPriceHeaderView)
}
