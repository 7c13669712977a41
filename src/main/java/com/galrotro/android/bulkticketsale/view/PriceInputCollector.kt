package com.galrotro.android.bulkticketsale.view

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.snapshotFlow
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleEventProps
import com.galrotro.android.bulkticketsale.view.BulkTicketSaleEventPriceComposables.PriceErrorState
import com.galrotro.android.bulkticketsale.view.BulkTicketSaleEventPriceComposables.toIntOrZero
import com.galrotro.presentation.props.AsyncProps
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.dropWhile

/**
 * Collects price input changes and triggers callbacks for edited prices and validation.
 */
internal suspend inline fun collectPriceInput(
    textState: TextFieldState,
    eventAsyncProps: AsyncProps<*, *>,
    crossinline onErrorStateChanged: (PriceErrorState) -> Unit,
    page: Int
) {
    // distinctUntilChanged stops repeat snapshots of identical text from re-reporting. dropWhile
    // drops only the leading empty values, so a later cleared field still gets through.
    snapshotFlow { textState.text }
        .distinctUntilChanged()
        // Skip the leading empty values of the price field
        .dropWhile { it.isEmpty() }
        .collect { inputText ->
            // Handle text change for price updates
            val data = when (eventAsyncProps) {
                // eventAsyncProps is fixed for this call, so while it is Loading every text change
                // is dropped without reporting a price or error state.
                AsyncProps.Loading -> return@collect
                is AsyncProps.Failure<*> -> error("AsyncGuaranteedProps broke its guarantee")
                is AsyncProps.Success<*> -> eventAsyncProps.data as BulkTicketSaleEventProps
            }
            val price = inputText.toIntOrZero()
            // Validate price state (used for onErrorStateChanged callback)
            val newErrorState = PriceErrorState.fromEvent(data.copy(selectedPrice = price))
            // Only the None and TooHigh states are reported through onErrorStateChanged
            when (newErrorState) {
                is PriceErrorState.TooLow, PriceErrorState.MissingPrice -> Unit
                // TooLow and MissingPrice produce no callback, so the caller keeps the last None
                // or TooHigh state it was given.
                PriceErrorState.None, is PriceErrorState.TooHigh -> onErrorStateChanged(newErrorState)
            }
            // Always report the edited price for this page
            data.onUserEditedPrice(inputText.toIntOrZero(), page)
        }
}
