/*
 * Builds price floor bottom sheet props from the sale model. Error and Loading states produce an
 * empty event list. For Loaded, each prelist event's smart pricing becomes a BulkPriceFloorProps
 * whose callbacks send messages tagged with that event's index.
 */
package com.galrotro.android.bulkticketsale.presentation.props

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel

interface BulkPriceFloorBottomSheetViewReducer {

    operator fun invoke(
        state: BulkTicketSaleModel,
        function: (BulkTicketSaleMessage) -> Unit,
    ): BulkPriceFloorBottomSheetProps

    class Impl: BulkPriceFloorBottomSheetViewReducer {
        override fun invoke(
            state: BulkTicketSaleModel,
            function: (BulkTicketSaleMessage) -> Unit,
        ): BulkPriceFloorBottomSheetProps {
            // edx is the event's position in prelistEvents and is captured by the callbacks, so
            // each message names its event. A floor is available only when the max is non-null and
            // differs from the min: min 20 with max 50 is available, but min 50 with max 50, or a
            // null max, is not.
            return when (state) {
                is BulkTicketSaleModel.Error,
                is BulkTicketSaleModel.Loading,
                -> BulkPriceFloorBottomSheetProps(events = emptyList())

                is BulkTicketSaleModel.Loaded -> BulkPriceFloorBottomSheetProps(
                    events = state.prelistEvents.mapIndexed { edx, event ->
                        BulkPriceFloorProps(
                            userPriceFloor = event.pricing.selectedSmartPriceFloor,
                            minPriceFloor = event.pricing.minSmartPriceFloor,
                            maxPriceFloor = event.pricing.maxSmartPriceFloor,
                            isPriceFloorAvailable = event.pricing.minSmartPriceFloor != event.pricing.maxSmartPriceFloor && event.pricing.maxSmartPriceFloor != null,
                            onSetPriceFloor = { function(BulkTicketSaleMessage.UserSetPriceFloor(edx, it)) },
                            onMinimumPriceFieldShown = { function(BulkTicketSaleMessage.MinimumPriceFieldShown(it)) },
                            onMinimumPriceValidationFailed = { function(BulkTicketSaleMessage.MinimumPriceValidationFailed(it, edx)) },
                            onUserSubmittedWithMinimumPrice = { function(BulkTicketSaleMessage.UserSubmittedWithMinimumPrice(it, edx)) },
                        )
                    },
                )
            }
        }

    }
}
