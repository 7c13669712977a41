/*
 * Maps an AffirmState to the props for the promo view, keeping the caller's click handler only for
 * eligible states.
 */
package com.galrotro.legacy.checkout.presentation.affirm

import com.eldarix.android.Affirm
import com.galrotro.legacy.checkout.data.AffirmState
import com.galrotro.legacy.checkout.presentation.AffirmPromoProps

internal fun AffirmState.toPromoProps(
    enabled: Boolean,
    onOfferClick: (Affirm.PromoRequestData?) -> Unit
): AffirmPromoProps {
    // HasOffer passes its text and promo data. OfferNotFound passes nulls but keeps the handler.
    // Any other state passes nulls and a no-op handler, so clicks do nothing.
    return when (this) {
        is AffirmState.Eligible.HasOffer -> AffirmPromoProps(
            enabled,
            offer,
            promoData,
            onOfferClick,
        )
        is AffirmState.Eligible.OfferNotFound -> AffirmPromoProps(
            enabled,
            null,
            null,
            onOfferClick,
        )
        else -> AffirmPromoProps(
            enabled,
            null,
            null,
            {},
        )
    }
}
