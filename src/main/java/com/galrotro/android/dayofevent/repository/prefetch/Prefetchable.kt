/*
 * Adapts two buzzfeed content types to one prefetch contract: whether to fetch, and which id to
 * fetch by.
 */
package com.galrotro.android.dayofevent.repository.prefetch

import android.net.Uri
import com.galrotro.android.constants.Constants
import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedContentEventTicketsPointer
import com.galrotro.domain.common.model.mytickets.MyTicketsCard

sealed class Prefetchable {

    abstract fun shouldPrefetch(): Boolean

    abstract fun prefetchId(): PrefetchId

    class EventTicketsPrefetchable(
        val pointer: MyTicketsBuzzfeedContentEventTicketsPointer,
    ) : Prefetchable() {

        override fun shouldPrefetch(): Boolean {
            return pointer.data.prefetch
        }

        override fun prefetchId(): PrefetchId {
            // Always Valid, so every pointer's event id reaches the purge set whatever its
            // prefetch flag.
            return PrefetchId.Valid(pointer.data.eventId)
        }
    }

    class MembershipCardPrefetchable(
        val membershipCard: MyTicketsCard,
    ) : Prefetchable() {

        override fun prefetchId(): PrefetchId {
            // Only a Route whose path has the membership-card authority yields an id, its last
            // segment; e.g. a matching URI ending in /cards/42 gives Valid("42"), while any other
            // authority or action gives Unknown.
            return when (val action = membershipCard.data.action) {
                is GenericContent.Item.ItemAction.Action.Route -> {
                    val path = action.meta?.path
                    // A route without a path has nothing to parse
                    val uri = path?.let { Uri.parse(it) }

                    when (uri?.authority) {
                        Constants.GalroTroUris.MEMBERSHIP_CARD.authority -> uri?.lastPathSegment?.let { PrefetchId.Valid(it) } ?: PrefetchId.Unknown
                        else -> PrefetchId.Unknown
                    }
                }
                else -> PrefetchId.Unknown
            }
        }

        override fun shouldPrefetch(): Boolean {
            // A card is prefetched exactly when its route resolves to an id, and the path is
            // parsed again on each call.
            return prefetchId() !is PrefetchId.Unknown
        }
    }

    sealed class PrefetchId {
        object Unknown : PrefetchId()

        data class Valid(val value: String) : PrefetchId()
    }
}
