/*
 * Holds the requested card id, optional MyTicketsCard pointer data, and the async result of
 * loading the membership cards response.
 */
package com.galrotro.android.dayofevent.membershipcards

import com.galrotro.domain.common.model.membership.MembershipCardsResponse
import com.galrotro.domain.common.model.mytickets.MyTicketsCard
import com.galrotro.presentation.Async

internal data class MembershipCardState(
    val membershipCardId: String?,
    val membershipCardPointerData: MyTicketsCard?,
    val membershipCard: Async<MembershipCardsResponse, Throwable>,
)
