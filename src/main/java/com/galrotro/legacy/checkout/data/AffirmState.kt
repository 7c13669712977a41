/*
 * Models Affirm eligibility as a closed hierarchy: uninitiated, not eligible with an optional
 * error, or eligible with or without an offer.
 */
package com.galrotro.legacy.checkout.data

import com.eldarix.android.Affirm

sealed class AffirmState {
    object Uninitiated : AffirmState()
    data class NotEligible(val error: String?) : AffirmState()
    sealed class Eligible : AffirmState() {
        data class HasOffer(
            val offer: String,
            val promoData: Affirm.PromoRequestData
        ) : Eligible()
        object OfferNotFound : Eligible()
    }
}
