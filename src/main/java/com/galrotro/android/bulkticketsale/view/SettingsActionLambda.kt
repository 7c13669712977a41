package com.galrotro.android.bulkticketsale.view

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController

import com.galrotro.android.bulkticketsale.presentation.props.BulkPriceFloorProps
import com.galrotro.android.bulkticketsale.presentation.props.BulkSettingsProps
import com.galrotro.android.bulkticketsale.view.BulkTicketSaleEventPriceComposables.toIntOrZero
import com.galrotro.domain.common.model.sales.BulkSeatSelectionTicketPositionIds
import com.galrotro.domain.common.model.sales.BulkSplitOption
import com.galrotro.domain.common.model.sales.PrelistPayoutMethodType
import com.galrotro.java.tracker.TsmEnumSellPreferencePageType

import java.math.BigDecimal

/**
 * Tap on the "done" button of the minimum price sheet. With a validation error it marks the
 * submission as attempted and reports the failed validation; otherwise it dismisses the sheet and
 * sets the entered price floor (none when the price is 0).
 */
internal class SettingsActionLambda(
    private val state: TextFieldState,
    private val props: BulkPriceFloorProps,
    private val onDismiss: () -> Unit,
    private val priceFloorError: State<BulkPriceFloorBottomSheetComposables.PriceFloorError?>,
    private val submitAttempted: MutableState<Boolean>,
) : () -> Unit {
    /**
     * While the error holds, the sheet is never dismissed and nothing is set.
     */
    override fun invoke() {
        if (priceFloorError.value != null) {
            // Marks the attempt so a shown error can depend on a submission having been tried.
            submitAttempted.value = true
            val price = state.text.toString().toIntOrZero()
            // Built from an Int, so the reported price never has a fractional part.
            props.onMinimumPriceValidationFailed(BigDecimal(price))
        } else {
            // Dismissal comes before the price is read, so the text state must still be readable
            // afterwards.
            onDismiss()
            val price = state.text.toString().toIntOrZero()
            // A price of 0 means no floor. It is not reported as a submitted minimum, and the
            // floor is set to null. For example, "25" sets a floor of 25, while "0" clears it.
            if (price > 0) props.onUserSubmittedWithMinimumPrice(BigDecimal(price))
            props.onSetPriceFloor(if (price == 0) null else price)
        }
    }
}

/**
 * Tap on a payout method: reports it for the listing page, then either runs [onDone] after going
 * back to the root of the graph or goes back to the root, closing the graph when there is none.
 */
class PayoutSelectedAction(
    private val onPayoutSelected: (PrelistPayoutMethodType, TsmEnumSellPreferencePageType) -> Unit,
    private val payout: PrelistPayoutMethodType,
    private val onDone: (() -> Unit)?,
    private val controller: NavHostController?,
    private val onClose: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // The page type is always LISTING.
        onPayoutSelected(payout, TsmEnumSellPreferencePageType.LISTING)
        if (onDone != null) {
            // The result is ignored. onDone runs even when nothing was popped, and onClose is
            // never called on this path.
            controller?.popUpToRoot()
            onDone()
        } else if (controller != null) {
            controller.popUpToRootOrClose(onClose)
        }
    }
}

/**
 * Tap on a seat option: reports the seats, then either runs [onDone] after going back to the root
 * of the graph or goes back to the root, closing the graph when there is none.
 */
class SeatsSelectedAction(
    private val props: BulkSettingsProps,
    private val seats: BulkSeatSelectionTicketPositionIds,
    private val onDone: (() -> Unit)?,
    private val controller: NavHostController,
    private val onClose: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        props.onUserSelectedSeats(seats)
        if (onDone != null) {
            // The result is ignored, so onClose is never called when onDone is given.
            controller.popUpToRoot()
            onDone()
        } else {
            controller.popUpToRootOrClose(onClose)
        }
    }
}

/**
 * Tap on a split option: reports the split, then either runs [onDone] after going back to the
 * root of the graph or goes back to the root, closing the graph when there is none.
 */
class SplitSelectedAction(
    private val props: BulkSettingsProps,
    private val split: BulkSplitOption,
    private val onDone: (() -> Unit)?,
    private val controller: NavHostController?,
    private val onClose: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        props.onUserSelectedSplits(split)
        if (onDone != null) {
            // With a null controller, only onDone runs after the report.
            controller?.popUpToRoot()
            onDone()
        } else if (controller != null) {
            controller.popUpToRootOrClose(onClose)
        }
    }
}
