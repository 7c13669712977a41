/*
 * Renders a price entry field for the event on the pager's current page. It keeps a text field
 * state in step with the selected price held in the props and reports typed prices back through
 * onPriceChanged. Screen props are narrowed per page inside AnimatedContent, so each page gets its
 * own text state and effects. Those effects reset the price when a finished recommendation leaves
 * no price selected, drop focus when the keyboard hides, move focus on page change under static
 * pricing, and stream text edits as integers. The field is drawn under an enlarged typography,
 * with an optional market price line beneath it.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

import com.galrotro.android.R
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleEventProps
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleEventScreenProps
import com.galrotro.android.bulkticketsale.presentation.props.SmartPriceDisplay
import com.galrotro.android.compose.extensions.rememberImeState
import com.galrotro.android.compose.theme.GalroTroTheme
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.domain.common.model.sales.PricingStrategyType
import com.galrotro.formatting.number.compose.rememberPriceOutputTransformation
import com.galrotro.presentation.props.AsyncProps
import com.galrotro.presentation.props.successOrNull

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Composable
internal fun BulkTicketSaleEventPriceComposables.PriceInput(
    modifier: Modifier,
    pagerState: PagerState,
    props: AsyncProps<*, *>,
    textSize: TextUnit,
    onPriceChanged: (price: Int?) -> Unit,
    enabled: Boolean,
    onReset: () -> Unit,
    currencyCode: CurrencyCode?,
    onInfo: (eventId: Int, SmartPriceDisplay?) -> Unit,
    onPageChanged: (eventId: Int) -> Unit,
    onSubmit: (eventId: Int) -> Unit,
    pricingStrategyType: PricingStrategyType,
) {
    // Keying the content on currentPage makes every remember and LaunchedEffect below start fresh
    // for the new index, so switching pages animates between independent field states.
    AnimatedContent(
        targetState = pagerState.currentPage,
        modifier = modifier,
    ) { index ->
        // Narrow the screen props down to the event shown on this page
        val eventProps: AsyncProps<BulkTicketSaleEventProps, *> =
            when (props) {
                is AsyncProps.Success<*> -> {
                    // The Success data is cast to the screen's AsyncData without a check, and
                    // index must lie within eventsProps or the lookup throws.
                    val eventsProps = (props.data as BulkTicketSaleEventScreenProps.AsyncData).eventsProps
                    AsyncProps.Success(eventsProps[index])
                }
                is AsyncProps.Failure<*> -> error("AsyncGuaranteedProps broke its guarantee")
                AsyncProps.Loading -> AsyncProps.Loading
            }

        // This is null while Loading, so every value derived from it below stays null until data
        // arrives.
        val eventSuccess: BulkTicketSaleEventProps? = eventProps.successOrNull() as BulkTicketSaleEventProps?

        val textState = rememberTextFieldState(eventSuccess?.selectedPrice?.toString() ?: "")
        // This has three states: null when there is no event or no recommendation, true while the
        // recommendation is Loading, and false otherwise; the reset below fires only on false.
        val isRecommendationLoading =
            eventSuccess
                ?.recommendedPrice
                ?.let { it is BulkTicketSaleModel.EventPricing.PriceRecommendation.Loading }
        val selectedPrice = eventSuccess?.selectedPrice

        // This restarts whenever the loading state or the selected price changes. For example, if
        // a recommendation finishes with selectedPrice null, onReset runs and the field is set to
        // empty; if selectedPrice is 120, the field shows "120" with the cursor at the end.
        LaunchedEffect(isRecommendationLoading, selectedPrice) {
            if ((isRecommendationLoading == false) && (eventSuccess?.selectedPrice == null)) {
                onReset()
            }
            // Writing the model value back keeps the field matching the props. If the text already
            // equals the model value, distinctUntilChanged below emits nothing new, so
            // onPriceChanged is not called twice.
            textState.setTextAndPlaceCursorAtEnd(text = eventSuccess?.selectedPrice?.toString() ?: "")
        }

        val focusRequester = remember { FocusRequester() }
        val focusManager = LocalFocusManager.current
        val imeState = rememberImeState()
        // When the keyboard closes, focus is cleared so the field stops showing as focused.
        LaunchedEffect(imeState.value) {
            if (imeState.value.not()) {
                focusManager.clearFocus()
            }
        }

        // This runs once per page. With a STATIC strategy and the keyboard already open, focus
        // moves to the new page's field so typing can continue.
        LaunchedEffect(index) {
            if (pricingStrategyType == PricingStrategyType.STATIC && imeState.value) {
                focusRequester.requestFocus()
            }
        }

        // The collector restarts when enabled or the Success state flips, so it checks current
        // values. Edits made while disabled or loading are dropped.
        LaunchedEffect(textState, enabled, eventProps is AsyncProps.Success<*>) {
            snapshotFlow<String> {
                textState.text.toString()
            }.distinctUntilChanged()
                .onEach { newPriceText ->
                    if (enabled && eventProps is AsyncProps.Success<*>) {
                        // Empty, non-numeric or out-of-range text becomes null. For example, ""
                        // gives null, "45" gives 45, and "2147483648" gives null.
                        onPriceChanged(newPriceText.toIntOrNull())
                    }
                }.launchIn(this)
        }

        Box {
            val placeHolder = stringResource(R.string.bulk_price_placeholder)
            // The output transformation formats only what is shown, so textState keeps plain
            // digits. The currency falls back to USD when currencyCode is null.
            val outputTransformation =
                rememberPriceOutputTransformation(
                    currencyCode ?: CurrencyCode.USD,
                    false,
                )
            // The design system typography is copied with the 56sp bold price style, and it
            // applies only inside the nested DesignSystemTheme below.
            val typography = DesignSystemTheme.typography.copy(rememberPriceTypestyle())
            val smartPriceDisplay = eventSuccess?.smartPriceDisplay
            // Only a CurrentMarketPrice display carries a market price; any other kind, or null,
            // leaves the extra text line out.
            val marketPrice = (smartPriceDisplay as? SmartPriceDisplay.CurrentMarketPrice)?.marketPrice
            DesignSystemTheme(typography) {
                Column(
                    modifier =
                        Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Weights of 3 above and 1 below split the leftover height three quarters to
                    // one quarter, which places the field in the lower part of the space.
                    Spacer(Modifier.weight(3f))
                    SdsCurrencyTextField(
                        state = textState,
                        decorator =
                            SdsCurrencyFieldDecorator(
                                onInfo = { priceType -> onInfo(index, priceType) },
                                priceType = smartPriceDisplay,
                            ),
                        emptyValueDisplay = placeHolder,
                        outputTransformation = outputTransformation,
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .focusRequester(focusRequester),
                    )
                    if (marketPrice != null) {
                        Text(
                            text = stringResource(R.string.current_market_price, marketPrice),
                        )
                    }
                    Spacer(Modifier.weight(1f))
                }
            }
        }
    }
}

@Composable
private fun rememberPriceTypestyle(): DesignSystemTypography.Typestyle {
    // The default style is read on every call, but the unkeyed remember builds the typestyle only
    // once, from the value seen at first composition.
    val defaultTypographyStyle = GalroTroTheme.defaultTypographyStyle
    return remember {
        DesignSystemTypography.Typestyle(
            defaultTypographyStyle.copy(
                fontSize = 56.sp,
                fontWeight = FontWeight.Bold,
                letterSpacing = 0.sp,
                lineHeight = 56.sp,
            ),
            modifier = Modifier,
        )
    }
}
