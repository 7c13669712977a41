package com.galrotro.contract.navigation

import androidx.fragment.app.Fragment

interface PromoCodeNavigable {
    /**
     * eventId is a Long here; promoCode may be null.
     */
    fun navigateToPromoCode(
        fragment: Fragment,
        eventId: Long,
        promoCode: String?,
    )
}
