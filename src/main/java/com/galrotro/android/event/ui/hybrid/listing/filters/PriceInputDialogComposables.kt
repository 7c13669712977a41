/*
 * Shows a price-range dialog as a card with a heading, a min and a max price field side by side, a
 * divider, and Reset and Apply buttons. Each field keeps its own text state and reports every edit
 * upward as a whole-number BigDecimal. The dialog keeps the latest two values in local state and
 * hands them to onDone only when Apply is pressed. Reset just clears focus and calls onReset, and
 * leaves the local values and field texts unchanged.
 */
package com.galrotro.android.event.ui.hybrid.listing.filters

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalMinimumTouchTargetEnforcement
import androidx.compose.material.OutlinedButton
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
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
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.utilities.CurrencyFormatting
import java.math.BigDecimal
import java.text.NumberFormat

object PriceInputDialogComposables {
    /**
     * Renders the whole dialog; the caller decides what Reset and Apply do, including closing the
     * dialog.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun PriceInputDialogContent(
        modifier: Modifier = Modifier,
        minPrice: BigDecimal,
        maxPrice: BigDecimal,
        onReset: () -> Unit,
        onDone: (minPrice: BigDecimal, maxPrice: BigDecimal) -> Unit
    ) {
        // Used by both buttons to clear focus before their callbacks run, which takes focus off
        // the text fields.
        val keyboard = LocalFocusManager.current
        // remember has no key, so these start from the first minPrice and maxPrice and ignore
        // later changes to the parameters. If a field is never edited, Apply passes the original
        // price back unchanged.
        var newMinPrice by remember { mutableStateOf(minPrice) }
        var newMaxPrice by remember { mutableStateOf(maxPrice) }
        Card(
            modifier = modifier,
            shape = RoundedCornerShape(12.dp),
        ) {
            Column {
                DesignSystemText(
                    modifier = Modifier.padding(horizontal = 20.dp, vertical = 24.dp),
                    style = DesignSystemTypography.Style.Heading4,
                    text = stringResource(id = R.string.ticket_list_price_range_dialog_title)
                )
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, end = 20.dp, bottom = 20.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // The field reads price only when it first builds its text, so passing the
                    // original value rather than newMinPrice does not fight the user's typing.
                    PriceInputTextField(
                        modifier = Modifier.weight(1f),
                        price = minPrice,
                        label = stringResource(id = R.string.listing_filters_min),
                        onPriceChange = { newMinPrice = it }
                    )
                    PriceInputTextField(
                        modifier = Modifier.weight(1f),
                        price = maxPrice,
                        label = stringResource(id = R.string.listing_filters_max),
                        onPriceChange = { newMaxPrice = it }
                    )
                }
                Divider(
                    modifier = Modifier.padding(horizontal = 20.dp),
                    thickness = 0.5.dp
                )
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(20.dp),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top
                ) {
                    // Turning off minimum touch target enforcement lets the buttons keep their own
                    // size instead of being padded out to the Material minimum.
                    CompositionLocalProvider(LocalMinimumTouchTargetEnforcement provides false) {
                        OutlinedButton(
                            onClick = {
                                keyboard.clearFocus()
                                onReset()
                            }
                        ) {
                            DesignSystemText(
                                text = stringResource(id = R.string.simple_reset),
                                style = DesignSystemTypography.Style.Button
                            )
                        }
                    }
                    Spacer(Modifier.width(16.dp))
                    CompositionLocalProvider(LocalMinimumTouchTargetEnforcement provides false) {
                        // Sends whatever each field last reported, so the values may differ from
                        // what was passed in even if the user never pressed Done on the keyboard.
                        Button(
                            onClick = {
                                keyboard.clearFocus()
                                onDone(newMinPrice, newMaxPrice)
                            }
                        ) {
                            DesignSystemText(
                                text = stringResource(id = R.string.sg_apply),
                                style = DesignSystemTypography.Style.Button
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Text field that always shows a currency sign followed by digits only, and reports the digits
     * as a BigDecimal after every change.
     */
    @Composable
    private fun PriceInputTextField(
        modifier: Modifier = Modifier,
        price: BigDecimal,
        label: String,
        onPriceChange: (BigDecimal) -> Unit
    ) {
        val focusManager = LocalFocusManager.current
        // Derives the sign by formatting zero and deleting every '0'; for example, a result of
        // "€0" leaves "€". Any spacing the formatter puts around the sign stays part of the
        // prefix.
        val currencySign = CurrencyFormatting.newNoDecimalCurrencyFormatter()(0).replace("0", "")
        // The integer formatter rounds away fractions (half-even), and the digit filter then drops
        // grouping separators and any minus sign; for example, 1234.5 gives "1,234" and then
        // "1234".
        val formattedPrice = NumberFormat.getIntegerInstance().format(price)
        val digitsOnly = formattedPrice.filter { it.isDigit() }
        val withCurrencySign = "$currencySign$digitsOnly"
        // Only drives the label colour: the default colour while focused, tertiary otherwise.
        var isFocused by remember { mutableStateOf(false) }
        // Starts with the cursor after the last digit. Without a key, the text is not rebuilt if
        // price changes later.
        var priceInput by remember {
            mutableStateOf(
                TextFieldValue(
                    text = withCurrencySign,
                    selection = TextRange(withCurrencySign.length, withCurrencySign.length)
                )
            )
        }
        // Each edit is normalised to the currency sign plus the digits typed after it. The result
        // is parsed from every digit in the shown text, with an empty string read as zero, so a
        // bare "$" reports 0. The keyboard's Done action only clears focus and reports nothing
        // extra.
        TextField(
            modifier = modifier.onFocusChanged { isFocused = it.isFocused },
            value = priceInput,
            onValueChange = { newPriceInput ->
                // the cursor may not be placed inside the currency sign
                val forcedSelection =
                    if (newPriceInput.selection.collapsed && newPriceInput.selection.max < currencySign.length) {
                        // Only a collapsed cursor is moved. For example, with sign "$" and the
                        // cursor at 0, it moves to 1. Range selections keep their position.
                        TextRange(
                            start = currencySign.length,
                            end = currencySign.length
                        )
                    } else {
                        // Also covers a cursor sitting right after the sign, since max equal to
                        // the sign length is allowed.
                        newPriceInput.selection
                    }
                // if part of the currency sign was deleted, fall back to the bare currency sign
                val text = newPriceInput.annotatedString.text
                val textWithPrefix = if (text.length < currencySign.length) {
                    // Text shorter than the sign means part of it was deleted, so the remaining
                    // characters are dropped and no digits survive.
                    currencySign
                } else {
                    // If the text no longer starts with the sign, removePrefix does nothing. Any
                    // digits are kept and the sign is put back in front with the cursor at the
                    // end. For example, typing 5 before "$12" gives "5$12", which becomes "$512"
                    // with the cursor at 4.
                    text
                }
                val digitsOnly = textWithPrefix
                    .removePrefix(currencySign)
                    .filter { it.isDigit() }
                val textWithCurrencySign = "$currencySign$digitsOnly"
                priceInput = newPriceInput.copy(
                    text = textWithCurrencySign,
                    // a sign added back in front moves the cursor to the end of the number
                    selection = if (textWithPrefix.startsWith(currencySign)) forcedSelection else TextRange(textWithCurrencySign.length)
                )
                val pricePlain = priceInput.annotatedString.text
                val priceInputPlain = pricePlain.filter { it.isDigit() }
                onPriceChange(BigDecimal(priceInputPlain.ifEmpty { "0" }))
            },
            singleLine = true,
            label = {
                if (isFocused) {
                    // The label text is the same in both branches; only the colour changes with
                    // focus.
                    DesignSystemText(
                        text = label,
                        style = DesignSystemTypography.Style.Text3,
                    )
                } else {
                    DesignSystemText(
                        text = label,
                        style = DesignSystemTypography.Style.Text3,
                        color = DesignSystemTypography.Color.Tertiary
                    )
                }
            },
            placeholder = {
                DesignSystemText(text = "0", style = DesignSystemTypography.Style.Body)
            },
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(onDone = {
                focusManager.clearFocus()
            }),
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = DesignSystemTheme.colors.backgroundTertiary
            )
        )
    }
}
