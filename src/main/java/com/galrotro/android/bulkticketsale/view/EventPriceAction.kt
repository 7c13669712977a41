/*
 * Packs seven unrelated handlers behind one zero-argument function, chosen by `$capturedClassId`.
 * The types of `supertype` and `$id` depend on that id, and each branch casts them. If the
 * captured values do not match the id, the call fails with ClassCastException when it is invoked.
 * Every branch returns Unit except id 2, which returns a price floor error or null. Ids from 6
 * upward, and negative ids, run the payout branch.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.MutableState
import com.galrotro.android.bulkticketsale.presentation.props.BulkPriceFloorProps
import com.galrotro.android.bulkticketsale.presentation.props.BulkSettingsProps
import com.galrotro.android.bulkticketsale.presentation.props.BulkSmartPricingInfoBottomSheetProps
import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.domain.common.model.sales.PrelistPayoutMethodType
import com.galrotro.java.tracker.TsmEnumSellPreferencePageType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class EventPriceAction(
    var `supertype`: Any,
    var `$id`: Any,
    private val `$capturedClassId`: Byte,
) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(): Any? {
        // Id 0 hides one flag and shows the other.
        if (`$capturedClassId`.compareTo(0.toByte()) == 0) {
            val hiddenState = supertype as MutableState<Boolean>
            val shownState = `$id` as MutableState<Boolean>
            hiddenState.value = false
            shownState.value = true
            return Unit
        }
        if (`$capturedClassId`.compareTo(1.toByte()) == 0) {
            val scope = supertype as CoroutineScope
            val pagerState = `$id` as PagerState
            // animateScrollToPage suspends, so the scroll back by one page is launched in the
            // captured scope.
            scope.launch {
                pagerState.animateScrollToPage(pagerState.currentPage - 1)
            }
            return Unit
        }
        if (`$capturedClassId`.compareTo(2.toByte()) == 0) {
            val input = supertype as TextFieldState
            val props = `$id` as BulkPriceFloorProps
            val price = with(BulkTicketSaleEventPriceComposables) { input.text.toString().toIntOrZero() }
            // A missing bound becomes 0, and a bound of 0 turns off that check.
            val minPriceFloor = props.minPriceFloor ?: 0
            val maxPriceFloor = props.maxPriceFloor ?: 0
            // With bounds 10 and 100, an input of 5 gives TooLow(10) and 150 gives TooHigh(100).
            // An input of 0 is not flagged as too low because the price must be positive.
            if (price > 0 && minPriceFloor > 0 && price < minPriceFloor) {
                return BulkPriceFloorBottomSheetComposables.PriceFloorError.TooLow(minPriceFloor)
            }
            // The range means 1 <= maxPriceFloor < price, so this check needs a positive maximum
            // below the entered price.
            if (maxPriceFloor in 1 until price) {
                return BulkPriceFloorBottomSheetComposables.PriceFloorError.TooHigh(maxPriceFloor)
            }
            return null
        }
        if (`$capturedClassId`.compareTo(3.toByte()) == 0) {
            val inputFieldOnClick = supertype as () -> Unit
            val props = `$id` as BulkPriceFloorProps
            inputFieldOnClick()
            // The field click runs first, then the floor is cleared by passing null.
            props.onSetPriceFloor(null)
            return Unit
        }
        if (`$capturedClassId`.compareTo(4.toByte()) == 0) {
            val props = supertype as BulkSmartPricingInfoBottomSheetProps
            val onDismiss = `$id` as (SmartPricingInfoBottomSheetDismissalReason) -> Unit
            props.onTurnOnSmartPricing()
            // Dismissal is reported as ACTION_TAKEN only after smart pricing is turned on.
            onDismiss(SmartPricingInfoBottomSheetDismissalReason.ACTION_TAKEN)
            return Unit
        }
        if (`$capturedClassId`.compareTo(5.toByte()) == 0) {
            val onCurrencySelect = supertype as (CurrencyCode) -> Unit
            onCurrencySelect(`$id` as CurrencyCode)
            return Unit
        }
        // The fallback branch records the chosen payout method with the SUMMARY page type.
        val props = supertype as BulkSettingsProps
        val payoutMethod = `$id` as PrelistPayoutMethodType
        props.onUserSelectedPayout(payoutMethod, TsmEnumSellPreferencePageType.SUMMARY)
        return Unit
    }
}
