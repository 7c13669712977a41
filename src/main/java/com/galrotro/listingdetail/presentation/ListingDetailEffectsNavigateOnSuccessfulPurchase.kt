package com.galrotro.listingdetail.presentation

import com.galrotro.domain.common.constraint.ProtectedString

internal suspend fun ListingDetailEffects.navigateOnSuccessfulPurchase(
    eventId: String,
    token: ProtectedString?,
    eventTaxonomyIds: ArrayList<Long>?,
    dispatch: (request: ListingDetailMessage.Navigation.Request.EventTickets) -> Unit
) {
    // The single-use token is only used when the user is logged out, so an existing session is
    // kept. Login finishes before EventTickets is dispatched.
    val incentiveProgramPurchase = incentiveProgramRepository.onPurchase(eventId)
    if (token != null && authRepository.isLoggedIn().not()) {
        authLoginRepository.loginSingleUseToken(token)
    }
    dispatch(
        ListingDetailMessage.Navigation.Request.EventTickets(
            eventId = eventId,
            postPurchase = true,
            eventTaxonomyIds = eventTaxonomyIds,
            incentiveProgramPurchase = incentiveProgramPurchase,
        )
    )
}
