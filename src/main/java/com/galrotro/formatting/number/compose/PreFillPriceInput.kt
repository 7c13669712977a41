/*
 * Fills the price field once event data is ready, then reports that the input is loaded. A null
 * eventProps, or a recommended price that is still loading, leaves the text untouched and skips
 * onPriceInputLoaded.
 */
package com.galrotro.formatting.number.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleEventProps

@OptIn(ExperimentalFoundationApi::class)
internal suspend fun preFillPriceInput(
    eventProps: BulkTicketSaleEventProps?,
    textState: TextFieldState,
    onPriceInputLoaded: () -> Unit,
) {
    eventProps?.let { props ->
        // The input is only filled once the recommended price has finished loading
        when {
            props.recommendedPrice is BulkTicketSaleModel.EventPricing.PriceRecommendation.Loading -> return
            else -> {
                val selectedPrice = props.selectedPrice

                // A selectedPrice of 120 becomes "120" with the cursor after the last digit, and a
                // null price empties the field.
                textState.setTextAndPlaceCursorAtEnd(
                    text = selectedPrice?.toString() ?: "",
                )
                onPriceInputLoaded()
            }
        }
    }
}
