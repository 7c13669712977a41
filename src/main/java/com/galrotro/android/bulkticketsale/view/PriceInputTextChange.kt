/*
 * Filters edits to a price field, accepting only all-digit text no longer than maxPrice's digit
 * count. Accepted text is stored and the parsed amount is reported with the pager's target page.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.galrotro.android.bulkticketsale.listing.presentation.props.BulkTicketSaleEventProps

private class PriceInputTextChange(
    private val maxPrice: Int,
    private val props: BulkTicketSaleEventProps.Loaded,
    private val pagerState: PagerState,
    private val priceText: MutableState<TextFieldValue>,
) : Function1<TextFieldValue, Unit> {
    override fun invoke(value: TextFieldValue) {
        // With maxPrice 500 this is 3, so "999" is accepted here and left to the range messages,
        // while "1000" is dropped.
        val maxLength = maxPrice.toString().length
        val textValue = value.annotatedString.text

        // A rejected edit returns before priceText is written, so the field keeps its previous
        // value.
        if (!textValue.all { char -> char.isDigit() }) return // if it is not only digits, return
        if (textValue.length > maxLength) return // if text length is larger than max length, return

        priceText.value = value
        // Empty text passes both checks and is reported as 0; if either step of the safe-call
        // chain is null, the text still updates but nothing is reported.
        props.loadedOrNull()?.onUserEditedPrice?.invoke(textValue.toIntOrNull() ?: 0, pagerState.targetPage)
    }
}
