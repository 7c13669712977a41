/*
 * Records that the payout details section was toggled and leaves the model unchanged. Impl's
 * invoke runs for any model state and returns that same state paired with one tracking effect.
 */
package com.galrotro.android.bulkticketsale.presentation.reducers.update

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage.UserToggledPayoutDetails
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleTrackerEffects
import com.galrotro.oolong.core.UpdateReducer

import dev.zacsweers.metro.Inject

import oolong.Effect

public interface UserToggledPayoutDetailsUpdateReducer :
    UpdateReducer<UserToggledPayoutDetails, BulkTicketSaleMessage, BulkTicketSaleModel> {
    public operator fun invoke(model: BulkTicketSaleModel, message: UserToggledPayoutDetails): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>?>

    @Inject
    public class Impl(
        private val trackerEffects: BulkTicketSaleTrackerEffects,
    ) : UserToggledPayoutDetailsUpdateReducer {

        override fun invoke(
            state: BulkTicketSaleModel,
            message: UserToggledPayoutDetails,
        ): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>?> {
            // The message's visible flag is sent as isExpanded, and args are read from the model.
            return state to trackerEffects
                .trackUserToggledPayoutDetails(
                    args = state.args,
                    isExpanded = message.visible,
                )
        }
    }
}
