package com.galrotro.android.bulkticketsale.presentation

import com.galrotro.android.bulkticketsale.presentation.props.BulkPriceDisclaimerBottomSheetProps
import com.galrotro.domain.common.model.sales.UgcFlowDetails
import kotlinx.collections.immutable.ImmutableList

/**
 * Contains a hierarchy of different interfaces corresponding to various BottomSheet showing.
 */
sealed interface BulkTicketSaleBottomSheetState {

    /**
     * The state in which no bottom sheet is showing.
     */
    data object Hidden : BulkTicketSaleBottomSheetState
    data object CurrencySelection : BulkTicketSaleBottomSheetState

    /**
     * Contains a hierarchy of different interfaces corresponding to various BottomSheets showing to display information
     * about a specificed aspect that the user will then be able to interact with.
     */
    sealed interface Event : BulkTicketSaleBottomSheetState {

        data object PricingUpfront : Event
        data class SmartPricingInfo(val showTurnOnButton: Boolean) : Event
        data object PriceFloor : Event
        data object Settings : Event
        data object CurrentMarketPriceInfo : Event
        data object ApproximateOpeningPriceInfo : Event
        /**
         * The element type is left open. As a data class, two of these are equal when their lists
         * hold equal elements in the same order.
         */
        data class SeatFeatures(val seatFeatures: ImmutableList<*>) : Event

        /**
         * Contains a hierarchy of different bottom sheet events corresponding to a Disclaimer bottom sheet being open
         */
        data class Disclaimer(val props: BulkPriceDisclaimerBottomSheetProps) : Event
    }

    /**
     * Contains a hierarchy of different bottom sheet events corresponding to a Summary bottom sheet being open
     */
    sealed interface Summary : BulkTicketSaleBottomSheetState {
        /**
         * Shares its simple name with Event.Settings, so write Summary.Settings to pick this one,
         * which carries an entry destination and starting quantity.
         */
        data class Settings(
            val entryDestination: BulkTicketSaleSettingsDestination,
            val initialQuantity: Int,
        ) : Summary
    }

    data class UgcUpload(
        val ugcFlowDetails: UgcFlowDetails,
    ) : BulkTicketSaleBottomSheetState
}
