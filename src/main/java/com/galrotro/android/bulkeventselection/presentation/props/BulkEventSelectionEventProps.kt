/*
 * Describes one event row on the selection screen, including its ticket group, date, image and how
 * far its seats can be resold.
 */
package com.galrotro.android.bulkeventselection.presentation.props

import com.galrotro.domain.common.model.event.Event

/**
 * Makes the generated copy internal like the constructor, so code outside the module cannot build
 * instances through copy.
 */
@ConsistentCopyVisibility
public data class BulkEventSelectionEventProps internal constructor(
    val eventId: Long,
    val ticketGroupId: String,
    val title: String,
    val date: Event.DateTime,
    val resaleEligibility: ResaleEligibility,
    val imageUrl: String?,
) {
    /**
     * Unsellable, fully sellable and partially sellable cases form a closed set, so a when over
     * them needs no else branch.
     */
    public sealed interface ResaleEligibility {
        public data object Unsellable : ResaleEligibility

        public sealed interface Sellable : ResaleEligibility {
            public data object FullySellableInParty : Sellable

            public data object FullySellable : Sellable

            public sealed interface PartiallySellable : Sellable {
                /**
                 * Partial cases carry the seats that cannot be sold.
                 */
                public data class SomeSeatsSellable(
                    val nonSellableSeats: ArrayList<*>,
                ) : PartiallySellable

                public data class SomeSeatsSellableInParty(
                    val nonSellableSeats: ArrayList<*>,
                ) : PartiallySellable
            }
        }
    }
}
