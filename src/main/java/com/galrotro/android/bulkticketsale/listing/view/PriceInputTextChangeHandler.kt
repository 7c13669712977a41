/*
 * Filters each edit of the price field, storing and reporting it only when every character is a
 * digit.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.galrotro.android.bulkticketsale.listing.presentation.props.BulkTicketSaleEventProps

/**
 * Accepts only digit input and reports the edited price for the target page.
 */
internal class PriceInputTextChangeHandler(
    private val props: BulkTicketSaleEventProps,
    private val pagerState: PagerState,
    private val priceText: MutableState<TextFieldValue>,
) : (TextFieldValue) -> Unit {
    override fun invoke(value: TextFieldValue) {
        val text = value.annotatedString.text
        // Empty text passes this check, so clearing the field is accepted; an edit such as "12a"
        // is dropped and priceText keeps its previous value.
        if (text.all { it.isDigit() }) {
            priceText.value = value
            // The price is sent as Int or null, null for "" or digits beyond Int range, tagged
            // with the page the pager is settling on, and only when loadedOrNull() and
            // onUserEditedPrice are non-null.
            props.loadedOrNull()?.onUserEditedPrice?.invoke(text.toIntOrNull(), pagerState.targetPage)
        }
    }
}
