/*
 * Draws one price slot of a paged form, either as fixed formatted text or as an editable numeric
 * field. With a price, it formats the value with formatPrice and shows it as heading text. Without
 * one, a BasicTextField edits the shared textState, which can also be filled from outside. Typed
 * input is filtered to digits by rememberPriceInputTransformation and shown through
 * PriceOutputTransformation, while the keyboard action goes to PriceKeyboardActionHandler so the
 * IME steps through pager pages. Focus is reported through onFocusChange and can be driven from
 * outside through focusRequester.
 */
package com.galrotro.formatting.number.compose

import android.view.View
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.TextFieldBuffer
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleEventProps
import com.galrotro.android.bulkticketsale.view.BulkTicketSaleEventPriceComposables
import com.galrotro.android.compose.extensions.placeConditionally
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.domain.common.model.sales.PricingStrategyType
import com.galrotro.formatting.number.compose.rememberPriceInputTransformation
import com.galrotro.presentation.props.AsyncProps

/**
 * Only carries values and callbacks, all vals read inside invoke, so a changed value needs a new
 * instance to take effect.
 */
@Suppress("MagicNumber")
internal class PriceInputContent(
    private val price: Int?,
    private val isAvailable: Boolean,
    private val formatPrice: (Int, CurrencyCode) -> String,
    private val currencyCode: CurrencyCode?,
    private val pricingStrategyType: PricingStrategyType,
    private val textState: TextFieldState,
    private val pagerState: PagerState,
    private val onNextPageRequested: (View) -> Unit,
    private val view: View,
    private val eventProps: BulkTicketSaleEventProps?,
    private val defaultText: String,
    private val onOutputTransform: (TextFieldBuffer) -> Unit,
    private val priceProps: AsyncProps<Unit, *>,
    private val index: Int,
    private val onFocusChange: (FocusState) -> Unit,
    private val focusRequester: FocusRequester,
    private val isPlaceholderShown: MutableState<Boolean>,
) {

    @Composable
    operator fun invoke() {
        // A non-null price means display only, with no field, focus or keyboard handling set up. A
        // null currencyCode falls back to USD, so 250 is shown as formatPrice(250, USD).
        if (price != null) {
            DesignSystemText(
                text = formatPrice(
                    price,
                    currencyCode ?: CurrencyCode.USD,
                ),
                modifier = Modifier
                    .placeConditionally(!isAvailable)
                    .padding(horizontal = 32.dp + 8.dp, vertical = 0.dp),
                style = DesignSystemTypography.Style.Heading1,
                color = DesignSystemTypography.Color.Primary,
                maxLines = 1,
            )
        } else {
            // With smart pricing the field below is read-only, so its value is shown but cannot be
            // typed over.
            val isSmartPrice = pricingStrategyType == PricingStrategyType.SMART_PRICING

            // An empty or zero price is shown dimmed while the placeholder is visible
            val textStyle = DesignSystemTheme.typography.heading1.textStyle.copy(
                color = DesignSystemTheme.colors.textPrimary.copy(
                    alpha = if (with(BulkTicketSaleEventPriceComposables) { textState.text.toIntOrZero() } == 0 &&
                        isPlaceholderShown.value
                    ) 0.5f else 1.0f,
                ),
            )
            // Next is offered while the pager has a later page and Done on the last one. The
            // handler below repeats this check when the key is pressed.
            val keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = if (pagerState.canScrollForward) ImeAction.Next else ImeAction.Done,
            )
            // Remembered, so the same handler object survives recomposition until the pager, the
            // callback or the view changes.
            val defaultKeyboardAction = remember(pagerState, onNextPageRequested, view) {
                PriceKeyboardActionHandler(
                    pagerState = pagerState,
                    onNextPageRequested = onNextPageRequested,
                    view = view,
                )
            }
            // The digit count of the event's maximum price caps input length. A maxPrice of 5000
            // allows 4 digits, and no maxPrice uses Int.MAX_VALUE, which allows 10.
            val maxPriceDigitCount = (eventProps?.maxPrice ?: Int.MAX_VALUE).toString().length
            val inputTransformation = rememberPriceInputTransformation(
                maxLength = maxPriceDigitCount,
            )
            // When the price is available, the display is replaced by defaultText; otherwise
            // onOutputTransform rewrites the visible text. Only what is shown changes, not
            // textState.
            val outputTransformation = remember(defaultText, isAvailable, onOutputTransform) {
                PriceOutputTransformation(
                    isAvailable = isAvailable,
                    defaultText = defaultText,
                    onOutputTransform = onOutputTransform,
                )
            }
            // Forwards each focus change to onFocusChange; a new lambda is built whenever any of
            // the four keys changes.
            val focusChangedHandler = remember(eventProps, priceProps, index, onFocusChange) {
                { focusState: FocusState -> onFocusChange(focusState) }
            }
            // A single line and width IntrinsicSize.Min keep the field only as wide as its text
            // plus the 40dp side padding.
            BasicTextField(
                state = textState,
                modifier = Modifier
                    .placeConditionally(!isAvailable)
                    .onFocusChanged(focusChangedHandler)
                    .focusRequester(focusRequester)
                    .width(IntrinsicSize.Min)
                    .padding(horizontal = 32.dp + 8.dp, vertical = 0.dp)
                    .wrapContentHeight(),
                readOnly = isSmartPrice,
                textStyle = textStyle,
                inputTransformation = inputTransformation,
                outputTransformation = outputTransformation,
                keyboardOptions = keyboardOptions,
                onKeyboardAction = defaultKeyboardAction,
                lineLimits = TextFieldLineLimits.SingleLine,
            )
        }
    }
}
