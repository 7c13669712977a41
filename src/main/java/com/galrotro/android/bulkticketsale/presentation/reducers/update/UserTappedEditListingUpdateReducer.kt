/*
 * Handles the user submitting an edit to an existing listing. It builds an update-pricing-strategy
 * effect for the listing id in the message, using the loaded model's preference selections and
 * prelist events. It then sets the listings status to submitting, as listing creation does, and
 * batches the update with a tracking effect for the edit submission.
 */
package com.galrotro.android.bulkticketsale.presentation.reducers.update

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleEffects
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel.Loaded.ListingsStatus.Pending.SubmittingListings
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleTrackerEffects
import com.galrotro.oolong.core.UpdateReducer
import dev.zacsweers.metro.Inject
import oolong.Effect
import oolong.effect.batch

public interface UserTappedEditListingUpdateReducer :
    UpdateReducer<BulkTicketSaleMessage.UserTappedEditListing, BulkTicketSaleMessage, BulkTicketSaleModel> {
    public operator fun invoke(model: BulkTicketSaleModel, message: BulkTicketSaleMessage.UserTappedEditListing): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>>

    /**
     * Handler for user submitting an edit to an existing listing
     */
    public class Impl @Inject constructor(
        private val effects: BulkTicketSaleEffects,
        private val trackerEffects: BulkTicketSaleTrackerEffects,
    ) : UserTappedEditListingUpdateReducer {
        override fun invoke(
            model: BulkTicketSaleModel,
            message: BulkTicketSaleMessage.UserTappedEditListing,
        ): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>> {
            // The listing id is read from the message before the model check, so it is available
            // whatever the model state; a non-loaded model still throws below.
            val listingId = message.listingId

            // A non-loaded model throws an IllegalStateException, which means an edit can only be
            // submitted from a loaded screen.
            if (model !is BulkTicketSaleModel.Loaded) {
                error("Attempted to edit listing on a non-loaded model")
            }

            val selections = model.preferences.selections
            val prelistEvents = model.prelistEvents

            // The update uses the whole selections and prelist event list from the model together
            // with the single listing id from the message.
            val effect = effects.updateListingPricingStrategy(
                preferenceSelections = selections,
                listingId = listingId,
                prelistEvents = prelistEvents,
            )

            // Uses the same SubmittingListings pending status as listing creation, so any code
            // that reacts to that status sees both flows alike.
            val updatedModel = model.copy(
                listingsStatus = SubmittingListings
            )

            // The batch lists the update effect first and its tracking second. The tracking
            // receives the same selections, listing id and prelist events, passed as listings,
            // that the update used.
            return updatedModel to batch(
                effect,
                trackerEffects.trackUpdateListingSubmit(
                    selections = selections,
                    listingId = listingId,
                    listings = prelistEvents,
                )
            )
        }
    }
}
