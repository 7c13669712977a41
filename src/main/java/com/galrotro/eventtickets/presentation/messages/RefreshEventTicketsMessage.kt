/*
 * Reports how a tickets refresh ended: either a failure carrying its restricted-API failure
 * domain, or a bare success object.
 */
package com.galrotro.eventtickets.presentation.messages

import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain

sealed interface RefreshEventTicketsMessage {

    @JvmInline
    value class OnFailed(val failureDomain: GalroTroRestrictedApiFailureDomain.Impl) :
        GalroTroRestrictedApiFailureDomain by failureDomain,
        RefreshEventTicketsMessage

    data object OnSucceeded : RefreshEventTicketsMessage
}
