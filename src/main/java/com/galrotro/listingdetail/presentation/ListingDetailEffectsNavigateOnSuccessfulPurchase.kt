/*
 * After a purchase, records it with the incentive program and signs in with the single-use token
 * when needed. It then dispatches a post-purchase EventTickets request instead of navigating
 * itself.
 */
package com.galrotro.listingdetail.presentation

import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.identifier.EventId

internal suspend fun ListingDetailEffects.navigateOnSuccessfulPurchase(
    eventId: EventId,
    token: ProtectedString?,
    eventTaxonomyIds: List<Long>,
    dispatch: (request: ListingDetailMessage.Navigation.Request.EventTickets) -> Unit
) {
    val incentiveProgramPurchase = incentiveProgramRepository.onPurchase(eventId)
    // Login runs only when a token exists and the user is signed out. Taxonomy ids narrowed with
    // toInt wrap when outside Int range.
    if (token != null && authRepository.isLoggedIn().not()) {
        authLoginRepository.loginSingleUseToken(token)
    }
    dispatch(
        ListingDetailMessage.Navigation.Request.EventTickets(
            eventId = eventId,
            postPurchase = true,
            eventTaxonomyIds = eventTaxonomyIds.map { it.toInt() },
            incentiveProgramPurchase = incentiveProgramPurchase,
        )
    )
}
