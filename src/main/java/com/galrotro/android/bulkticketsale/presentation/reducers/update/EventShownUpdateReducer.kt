/*
 * Reacts to the EventShown message by sending a tracking effect for the sell screen being shown on
 * a loaded model. The model's prelist events are first remapped by index. That copy is then
 * returned and is also the source of every tracker argument, with the message's event index as the
 * position. The ticket count comes from the seat feature map in the preferences. Any model other
 * than Loaded raises an exception, so this message must only be dispatched after loading.
 */
package com.galrotro.android.bulkticketsale.presentation.reducers.update

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleTrackerEffects
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import com.galrotro.oolong.core.UpdateReducer
import dev.zacsweers.metro.Inject
import oolong.Effect

internal fun interface EventShownUpdateReducer : UpdateReducer<BulkTicketSaleMessage.EventShown, BulkTicketSaleMessage, BulkTicketSaleModel> {
    operator fun invoke(model: BulkTicketSaleModel, subMessage: BulkTicketSaleMessage.EventShown): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>>

    @Inject
    class Impl(private val trackerEffects: BulkTicketSaleTrackerEffects) : EventShownUpdateReducer {
        override fun invoke(
            model: BulkTicketSaleModel,
            subMessage: BulkTicketSaleMessage.EventShown,
        ): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>> {
            when (model) {
                is BulkTicketSaleModel.Loaded -> {
                    // Only the entry whose index equals eventIndex goes through the when; an index
                    // outside the list matches nothing, so every entry is kept as is.
                    val updatedPrelistEvents = model.prelistEvents.mapIndexed { index, prelistEvent ->
                        if (index == subMessage.eventIndex) {
                            when (prelistEvent) {
                                is BulkTicketSaleModel.PrelistEvent.ForListing.Initial -> prelistEvent.copy()
                                is BulkTicketSaleModel.PrelistEvent.ForPricing -> prelistEvent.copy()
                                is BulkTicketSaleModel.PrelistEvent.ForSummary -> prelistEvent.copy()
                            }
                        } else {
                            prelistEvent
                        }
                    }

                    val updatedLoadedModel = model.copy(
                        prelistEvents = updatedPrelistEvents,
                    )

                    // Number of ticket groups that have at least one non-empty seat feature list
                    val maxListingCount = updatedLoadedModel.preferences.params.seatFeatures.seatFeaturesByTicketGroups?.values
                        ?.count { seatFeatures -> seatFeatures.values.any { it.isNotNullOrEmpty() } }

                    // Example for ticketCount: three ticket groups of which two have a non-empty
                    // list give 2. If seatFeaturesByTicketGroups is null, the safe calls yield
                    // null.
                    return updatedLoadedModel to trackerEffects.trackSellShown(
                        args = updatedLoadedModel.args,
                        listings = updatedLoadedModel.preferences.params.eligiblePayoutMethodTypes,
                        prelistEvents = updatedLoadedModel.prelistEvents,
                        position = subMessage.eventIndex,
                        selections = updatedLoadedModel.preferences.selections,
                        ticketCount = maxListingCount,
                    )
                }

                else -> {
                    // error throws IllegalStateException, so a model that is not loaded is never
                    // returned unchanged here.
                    error("Attempted to track event shown on a non-loaded model")
                }
            }
        }
    }
}
