/*
 * Handles a tap on the similar-tickets action for one event. A Loaded model is left unchanged
 * while two effects are batched: navigation to that event's screen and a price interaction
 * tracking event. The event is looked up by the message's eventIndex, and any other model state
 * throws.
 */
package com.galrotro.android.bulkticketsale.presentation.reducers.update

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleEffects
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage.UserTappedSimilarTickets
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleTrackerEffects
import com.galrotro.contract.navigation.destination.EventScreenNavDestination
import com.galrotro.java.tracker.TsmEnumSellPriceItemType
import com.galrotro.oolong.core.UpdateReducer
import dev.zacsweers.metro.Inject
import oolong.Effect
import oolong.effect.batch

public interface UserTappedSimilarTicketsUpdateReducer :
    UpdateReducer<UserTappedSimilarTickets, BulkTicketSaleMessage, BulkTicketSaleModel> {
    public operator fun invoke(model: BulkTicketSaleModel, message: UserTappedSimilarTickets): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>>

    @Inject
    public class Impl(
        private val effects: BulkTicketSaleEffects,
        private val trackerEffects: BulkTicketSaleTrackerEffects,
    ) : UserTappedSimilarTicketsUpdateReducer {
        override fun invoke(
            model: BulkTicketSaleModel,
            message: UserTappedSimilarTickets,
        ): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>> {
            return when (model) {
                is BulkTicketSaleModel.Loaded -> {
                    val prelistEvents = model.prelistEvents
                    // eventIndex must fall within prelistEvents, otherwise this lookup throws
                    // before any effect is built. The same index is passed as the tracked
                    // position.
                    val event = prelistEvents[message.eventIndex]
                    val listingPreferences = model.preferences.selections

                    // batch combines both effects in one result. The destination uses the id of
                    // the event inside the selected prelist entry. The tracker receives the whole
                    // prelistEvents list and the current selections along with the item type
                    // VIEW_SIMILAR_TICKETS.
                    model to batch(
                        effects.navigate(
                            destination = EventScreenNavDestination(eventId = event.event.id),
                        ),
                        trackerEffects.trackPriceInteraction(
                            itemType = TsmEnumSellPriceItemType.VIEW_SIMILAR_TICKETS,
                            args = model.args,
                            listings = prelistEvents,
                            position = message.eventIndex,
                            selections = listingPreferences,
                        ),
                    )
                }

                else -> error("Attempted to navigate to similar tickets on a non-loaded model")
            }
        }
    }
}
