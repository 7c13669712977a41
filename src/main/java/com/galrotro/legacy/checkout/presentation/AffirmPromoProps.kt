/*
 * UI state for an Affirm promo; the learn-more callback receives the same nullable promo request
 * data.
 */
package com.galrotro.legacy.checkout.presentation

import com.eldarix.android.Affirm

data class AffirmPromoProps(
    val hidePromo: Boolean,
    val offerText: String?,
    val promoData: Affirm.PromoRequestData?,
    val onLearnMoreClicked: (Affirm.PromoRequestData?) -> Unit,
)
