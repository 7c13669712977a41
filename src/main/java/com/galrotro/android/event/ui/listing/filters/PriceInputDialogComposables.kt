/*
 * Shows a price range card with two text fields, one for the minimum and one for the maximum, and
 * keeps both values in local state until the OK button passes them to the caller. Each field shows
 * the currency symbol as a fixed prefix and reduces whatever is typed or pasted to digits. On
 * every edit it reports the result upward as a whole-number BigDecimal. The card keeps the latest
 * min and max in remembered state, fed by the fields' callbacks, and both buttons clear focus
 * before calling back so no field stays focused.
 */
package com.galrotro.android.event.ui.listing.filters

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.DesignSystemTextField
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.preview.SgPreview
import com.galrotro.android.utilities.CurrencyFormatting
import java.math.BigDecimal
import java.text.NumberFormat

object PriceInputDialogComposables {

    /**
     * Edits one price as a whole number with a currency prefix. The text is built from price only
     * on the first composition, so later price values passed in do not rewrite what is shown. Each
     * edit calls onPriceChange with the digits parsed as a BigDecimal, or zero when none remain.
     */
    @Composable
    private fun PriceInputTextField(
        modifier: Modifier = Modifier,
        price: BigDecimal,
        label: String,
        onPriceChange: (BigDecimal) -> Unit,
    ) {
        // The symbol is found by formatting zero with the no-decimal currency formatter and
        // deleting the zero, which leaves only the prefix. It is remembered without keys, so it is
        // computed once for each field.
        val currencySymbol = remember {
            derivedStateOf {
                val currencyFormatter = CurrencyFormatting.newNoDecimalCurrencyFormatter()
                currencyFormatter(0).replace("0", "")
            }
        }
        val focusManager = LocalFocusManager.current
        // Only digits are kept, so grouping separators and any sign are dropped and the text
        // matches what onValueChange produces; the integer instance also rounds away any fraction
        // before that.
        val priceString = NumberFormat.getIntegerInstance()
            .format(price)
            .filter { it.isDigit() }

        val initialText = "${currencySymbol.value}$priceString"
        val isFocused = remember { mutableStateOf(false) }
        // The cursor starts after the last digit, so typing at once appends to the number.
        val textFieldValue: MutableState<TextFieldValue> = remember {
            mutableStateOf(
                TextFieldValue(
                    text = initialText,
                    selection = TextRange(initialText.length, initialText.length)
                )
            )
        }

        val keyboardActions = KeyboardActions(
            onDone = { focusManager.clearFocus() }
        )
        val keyboardOptions = KeyboardOptions.Default.copy(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done
        )

        // This is created again only when onPriceChange changes. It fixes the text, stores it and
        // reports the price, in that order, so the reported value is always parsed from the stored
        // text.
        val onValueChange = remember(onPriceChange) {
            { change: TextFieldValue ->
                // Keep a collapsed cursor from being placed inside the currency prefix.
                var selection = if (
                    change.selection.collapsed &&
                    change.selection.max < currencySymbol.value.length
                ) {
                    TextRange(currencySymbol.value.length, currencySymbol.value.length)
                } else {
                    change.selection
                }

                val annotatedString = change.annotatedString
                // Deleting into the prefix, for example backspacing when the field holds only the
                // symbol, leaves text shorter than the prefix; that text is replaced by the bare
                // prefix, so the field never loses its symbol.
                var newText = if (annotatedString.text.length < currencySymbol.value.length) {
                    currencySymbol.value
                } else {
                    annotatedString.text
                }

                // The prefix is dropped when present, and pasted separators or letters are
                // stripped, e.g. "$1,5a0" gives "150".
                val cleanedText = newText
                    .removePrefix(currencySymbol.value)
                    .filter { it.isDigit() }
                // A missing prefix means the edit touched it, for example a paste that replaced
                // everything; in that case the cursor position from the edit no longer lines up
                // with the rebuilt text.
                if (!newText.startsWith(currencySymbol.value)) {
                    // The prefix is added back in front, so the cursor goes to the end of the number.
                    selection = TextRange(currencySymbol.value.length + cleanedText.length)
                }
                newText = currencySymbol.value + cleanedText

                textFieldValue.value = change.copy(text = newText, selection = selection)

                // With no digits left, for example after clearing the field, the price reported is
                // 0, because BigDecimal would throw on an empty string.
                val newValue = textFieldValue.value.annotatedString.text
                    .filter { it.isDigit() }
                    .ifEmpty { "0" }
                val newPrice = BigDecimal(newValue)
                onPriceChange(newPrice)
            }
        }

        DesignSystemTextField(
            value = textFieldValue.value,
            label = label,
            onValueChange = onValueChange,
            modifier = modifier.onFocusChanged { isFocused.value = it.isFocused },
            keyboardActions = keyboardActions,
            keyboardOptions = keyboardOptions,
        )
    }

    /**
     * Keeps the edited min and max locally, set from the arguments on first composition only, and
     * hands them to onDone when OK is pressed.
     */
    @Composable
    fun PriceInputDialogContent(
        modifier: Modifier = Modifier,
        minPrice: BigDecimal,
        maxPrice: BigDecimal,
        onReset: () -> Unit,
        onDone: (
            minPrice: BigDecimal,
            maxPrice: BigDecimal,
        ) -> Unit,
    ) {
        val focusManager = LocalFocusManager.current
        var newMinPrice by remember { mutableStateOf(minPrice) }
        var newMaxPrice by remember { mutableStateOf(maxPrice) }

        Card(
            modifier = modifier,
            shape = RoundedCornerShape(12.dp),
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                DesignSystemText(
                    modifier = Modifier.padding(
                        horizontal = 20.dp,
                        vertical = 24.dp
                    ),
                    text = stringResource(R.string.mobile_ea_price_range),
                    style = DesignSystemTypography.Style.Heading4,
                )

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, end = 20.dp, bottom = 20.dp),
                    horizontalArrangement = Arrangement.spacedBy(space = 8.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // This is remembered without a key because it only writes local state, so the
                    // field gets the same lambda across recompositions and its keyed onValueChange
                    // is not created again.
                    val onPriceChange = remember {
                        { newValue: BigDecimal ->
                            newMinPrice = newValue
                        }
                    }
                    PriceInputTextField(
                        modifier = Modifier.weight(1f, fill = true),
                        price = newMinPrice,
                        label = stringResource(R.string.mobile_ea_min_price),
                        onPriceChange = onPriceChange
                    )

                    // This does for the maximum what onPriceChange does for the minimum, and it is
                    // kept stable in the same way.
                    val onMaxPriceChange = remember {
                        { it: BigDecimal ->
                            newMaxPrice = it
                        }
                    }
                    PriceInputTextField(
                        modifier = Modifier.weight(1f, fill = true),
                        price = newMaxPrice,
                        label = stringResource(R.string.mobile_ea_max_price),
                        onPriceChange = onMaxPriceChange,
                    )
                }

                Divider(
                    modifier = Modifier.padding(horizontal = 20.dp),
                    thickness = 0.5.dp,
                )

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(20.dp),
                    horizontalArrangement = Arrangement.spacedBy(
                        DesignSystemTheme.dimensions.buttonSmallHorizontalContentMargin,
                        Alignment.End
                    ),
                    verticalAlignment = Alignment.Top,
                ) {
                    // Reset clears focus and then defers to onReset; the locally held min and max
                    // are left as they are here.
                    DesignSystemTextButton(
                        style = DesignSystemButtonStyle.Secondary,
                        text = stringResource(R.string.mobile_ea_view_details_reset_filter),
                        onClick = {
                            focusManager.clearFocus()
                            onReset()
                        },
                    )

                    // Both values go out as the fields last reported them, and since each field
                    // reports on every edit, a field that is still focused has already passed its
                    // latest digits.
                    DesignSystemTextButton(
                        text = stringResource(R.string.ok),
                        onClick = {
                            focusManager.clearFocus()
                            onDone(newMinPrice, newMaxPrice)
                        },
                    )
                }
            }
        }
    }
}

@PreviewLightDark
@Composable
internal fun PreviewPriceInputDialog() = SgPreview {

}
