package com.galrotro.android.bulkticketsale.presentation.props

import com.galrotro.android.browse.view.BrowseComposablesLambda
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import androidx.compose.ui.draw.CacheDrawScopeLambda

interface BulkPriceFloorBottomSheetViewReducer {

    class Impl: BulkPriceFloorBottomSheetViewReducer {
        operator fun invoke(
            state: BulkTicketSaleModel,
            function: (BulkTicketSaleMessage) -> Unit,
        ): BulkPriceFloorBottomSheetProps {
            // Error and Loading give an empty events list, so the sheet has no events until the
            // model is Loaded.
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
                            onSetPriceFloor = BulkTicketSaleEventPropsLambda(function, edx, 1),
                            onMinimumPriceFieldShown = CacheDrawScopeLambda(function, 19),
                            onMinimumPriceValidationFailed = BrowseComposablesLambda(function, edx, 3),
                            onUserSubmittedWithMinimumPrice = BulkTicketSaleEventPropsLambda(function, edx, 2),
                        )
                    },
                )
            }
        }

    }
}
