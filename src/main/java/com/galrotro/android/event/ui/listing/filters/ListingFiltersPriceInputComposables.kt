/*
 * Renders a pair of minimum and maximum price text fields that keep a price range between absolute
 * limits. PriceInputTextFields places two BoundedPriceTextField instances in a row; each one
 * treats the other field's value as its boundary and reports changes back as a full (min, max)
 * pair. Each field reports typed values live only while focused and only when they are already in
 * range. When focus is lost, it clamps the value into range and reports it. A price passed in from
 * outside overwrites the text, and a flag makes the text collector ignore that self-made change.
 */
package com.galrotro.android.event.ui.listing.filters

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.galrotro.android.R
import com.galrotro.android.design.compose.component.control.DesignSystemTextField
import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.formatting.number.compose.rememberPriceInputTransformation
import com.galrotro.formatting.number.compose.rememberPriceOutputTransformation

import java.math.BigInteger

import kotlinx.coroutines.flow.collectLatest

internal object ListingFiltersPriceInputComposables {

    /**
     * The min field's callback keeps the current maxPrice, and the max field's callback keeps
     * minPrice, so each edit moves only one end of the range.
     */
    @Composable
    fun PriceInputTextFields(
        modifier: Modifier,
        minPrice: BigInteger,
        maxPrice: BigInteger,
        absoluteMin: BigInteger,
        absoluteMax: BigInteger,
        code: CurrencyCode,
        showDecimals: Boolean,
        onPriceRangeChanged: (BigInteger, BigInteger) -> Unit,
    ) {
        Row(
            modifier = modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The min field is bounded above by maxPrice; the max field below is bounded below by
            // minPrice.
            BoundedPriceTextField(
                modifier = Modifier.weight(1f),
                price = minPrice,
                boundary = maxPrice,
                absoluteMin = absoluteMin,
                absoluteMax = absoluteMax,
                isMinField = true,
                label = stringResource(R.string.listing_filters_min),
                code = code,
                showDecimals = showDecimals,
                onPriceUpdated = { newMin -> onPriceRangeChanged(newMin, maxPrice) },
            )
            BoundedPriceTextField(
                modifier = Modifier.weight(1f),
                price = maxPrice,
                boundary = minPrice,
                absoluteMin = absoluteMin,
                absoluteMax = absoluteMax,
                isMinField = false,
                label = stringResource(R.string.listing_filters_max),
                code = code,
                showDecimals = showDecimals,
                onPriceUpdated = { newMax -> onPriceRangeChanged(minPrice, newMax) },
            )
        }
    }

    @Composable
    fun BoundedPriceTextField(
        modifier: Modifier,
        price: BigInteger,
        boundary: BigInteger,
        absoluteMin: BigInteger,
        absoluteMax: BigInteger,
        isMinField: Boolean,
        label: String,
        code: CurrencyCode,
        showDecimals: Boolean,
        onPriceUpdated: (BigInteger) -> Unit,
    ) {
        // Live reporting happens only while this is true, so text rewritten while the field is
        // unfocused never reaches onPriceUpdated.
        var isEditing by remember { mutableStateOf(false) }
        // The boundary is frozen when focus arrives, so live checks while typing compare against
        // the other field's value as it was when editing began.
        var capturedBoundary by remember { mutableStateOf(boundary) }
        // Created once, so later changes to price reach the text only through the sync effect
        // below.
        val textState = remember {
            val initialText = price.toString()
            TextFieldState(
                initialText = initialText,
                initialSelection = TextRange(initialText.length),
            )
        }

        // Flag to tell the collector that the next "change" it detects is a result of external sync
        var isProgrammaticUpdate by remember { mutableStateOf(false) }

        val scrimmedModifier = modifier

        // Keyed on onPriceUpdated so the collector calls the current callback; a restart re-reads
        // the text and, as collectLatest does, drops any in-flight handling of an older value.
        LaunchedEffect(textState, onPriceUpdated) {
            snapshotFlow { textState.text.toString() }
                .collectLatest { text ->
                    if (isProgrammaticUpdate) {
                        isProgrammaticUpdate = false
                        return@collectLatest
                    }
                    // Empty text counts as zero rather than as an absent price.
                    val value = if (text.isNotEmpty()) BigInteger(text) else BigInteger.ZERO
                    if (isEditing) {
                        if (isMinField) {
                            // Out-of-range values are not reported here. For example, with
                            // absoluteMin 0 and a captured boundary of 500, typing 700 reports
                            // nothing until focus is lost.
                            if (value >= absoluteMin && value <= capturedBoundary) {
                                onPriceUpdated(value)
                            }
                        } else {
                            if (value >= capturedBoundary && value <= absoluteMax) {
                                onPriceUpdated(value)
                            }
                        }
                    }
                }
        }

        // Sync the text when the external price changes
        LaunchedEffect(price) {
            // Comparing strings avoids rewriting text that already matches and so avoids a
            // needless skipped emission.
            if (textState.text.toString() != price.toString()) {
                // Set before the write so the collector skips the emission that the write causes.
                isProgrammaticUpdate = true
                textState.setTextAndPlaceCursorAtEnd(price.toString())
            }
        }

        val focusManager = LocalFocusManager.current
        val priceInputTransformation = rememberPriceInputTransformation()

        DesignSystemTextField(
            state = textState,
            label = label,
            modifier = scrimmedModifier.onFocusChanged { focusState ->
                if (focusState.hasFocus) {
                    // The boundary is captured on each new focus, not only on the first one.
                    isEditing = true
                    capturedBoundary = boundary
                } else {
                    isEditing = false
                    val currentText = textState.text.toString()
                    val textValue = if (currentText.isNotEmpty()) BigInteger(currentText) else BigInteger.ZERO

                    // coerceIn clamps into range. With absoluteMin 0 and boundary 500, a typed 700
                    // becomes 500 and a typed 200 stays 200.
                    val finalValue = if (isMinField) {
                        textValue.coerceIn(absoluteMin, boundary)
                    } else {
                        textValue.coerceIn(boundary, absoluteMax)
                    }

                    // Reports only a real change, so focusing and leaving without edits does not
                    // produce an update.
                    if (finalValue != price) {
                        onPriceUpdated(finalValue)
                    }

                    // Resets the text to the price of this composition. If the parent accepts the
                    // new value, the price-keyed effect then writes that value in.
                    if (currentText != price.toString()) {
                        isProgrammaticUpdate = true
                        textState.setTextAndPlaceCursorAtEnd(price.toString())
                    }
                }
            },
            options = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number),
            keyboardActionHandler = KeyboardActionHandler { focusManager.clearFocus() },
            inputTransformation = priceInputTransformation,
            outputTransformation = rememberPriceOutputTransformation(
                currencyCode = code,
                showDecimals = showDecimals,
            ),
        )
    }
}
