/*
 * Bottom-sheet content for setting a minimum price in a bulk ticket sale, shown for one event at a
 * time. PriceFloorBottomSheetContent picks the event at currentEventIndex and passes the same
 * props to PriceFloorBubble, which shows a range or limit hint, and to PriceFloorBody, which holds
 * the price field, validation and buttons. The body checks the typed amount against the props'
 * minimum and maximum. It shows an error only after a rejected submit and clears it on the next
 * edit. A valid submit reports the amount through the props callback and then calls onDismiss.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalLocale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.bulkticketsale.presentation.props.BulkPriceFloorBottomSheetProps
import com.galrotro.android.bulkticketsale.presentation.props.BulkPriceFloorProps
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.DesignSystemTextField
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonSize
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.layout.DesignSystemSpacer
import com.galrotro.android.design.compose.component.layout.Spacing
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.formatting.number.compose.currencyFormatter
import com.galrotro.formatting.number.compose.rememberPriceInputTransformation
import com.galrotro.formatting.number.compose.rememberPriceOutputTransformation
import java.math.BigDecimal
import java.util.Locale

object BulkPriceFloorBottomSheetComposables {

    @Composable
    fun PriceFloorBottomSheetContent(
        props: BulkPriceFloorBottomSheetProps,
        currencyLocale: Locale?,
        currencyCode: CurrencyCode?,
        currentEventIndex: Int,
        onDismiss: () -> Unit,
    ) {
        // currentEventIndex must be a valid index into events, because both children index the
        // list directly and an out-of-range value throws.
        val events = props.events

        // The parameter is shadowed so that everything below gets a non-null locale, taken from
        // the current composition when the caller passes none.
        val currencyLocale = currencyLocale ?: LocalLocale.current.platformLocale

        // Precision 0 formats whole amounts only, which matches the Int limits in the props.
        val currencyFormatter = currencyFormatter(precision = 0, currencyLocale = currencyLocale)

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = DesignSystemTheme.colors.backgroundPrimary,
                    shape = RectangleShape
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            DesignSystemSpacer(spacing = Spacing.Vertical.Medium)

            DesignSystemText(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.bulk_minimum_price),
                style = DesignSystemTypography.Style.Text2Strong,
                textAlign = TextAlign.Center
            )

            // The formatter's current value is passed down as a plain function, so the bubble does
            // not need to know how the formatter was built.
            PriceFloorBubble(
                props = events[currentEventIndex],
                currencyFormatter = currencyFormatter.value,
                currencyCode = currencyCode
            )

            DesignSystemSpacer(spacing = Spacing.Vertical.Standard)

            PriceFloorBody(
                props = events[currentEventIndex],
                currencyLocale = currencyLocale,
                currencyCode = currencyCode,
                onDismiss = onDismiss
            )
        }
    }

    @Composable
    internal fun PriceFloorBody(
        props: BulkPriceFloorProps,
        currencyLocale: Locale?,
        currencyCode: CurrencyCode?,
        onDismiss: () -> Unit
    ) {
        // In the body, the available and unavailable branches are chosen from this flag once per
        // recomposition.
        val isPriceFloorAvailable = props.isPriceFloorAvailable
        val userPriceFloor = props.userPriceFloor
        // This is remembered without keys, so it is fixed at first composition and later props
        // with a different userPriceFloor do not change whether the pending content below is
        // shown.
        val hasUserPriceFloor = remember { userPriceFloor != null }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .animateContentSize()
                .padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val text = if (isPriceFloorAvailable) {
                stringResource(id = R.string.bulk_set_minimum_price)
            } else {
                // When the floor is unavailable, maxPriceFloor is required. If it is null,
                // requireNotNull throws IllegalArgumentException instead of showing a message.
                val maxPriceFloor = requireNotNull(props.maxPriceFloor)

                stringResource(id = R.string.bulk_minimum_price_limited, maxPriceFloor)
            }

            DesignSystemText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = DesignSystemTheme.dimensions.contentVerticalSpacingMedium),
                text = text,
                style = DesignSystemTypography.Style.Text3,
                color = DesignSystemTypography.Color.Secondary,
                textAlign = TextAlign.Center,
            )

            if (isPriceFloorAvailable) {
                // The same null-locale fallback as the sheet content is applied, because this
                // composable can be called with a null locale on its own.
                val currencyLocale = currencyLocale ?: LocalLocale.current.platformLocale

                val currencyFormatter = currencyFormatter(precision = 0, currencyLocale = currencyLocale)

                // The initial text is the user's saved floor, or "0" when there is none. The
                // remembered state keeps that first value even if the props later change.
                val state = rememberTextFieldState(userPriceFloor?.toString() ?: "0")

                var showError by remember {
                    mutableStateOf(false)
                }

                // Any edit hides the error again, so an error appears only between a rejected
                // submit and the next change to the text.
                LaunchedEffect(state.text) {
                    showError = false
                }

                // Recomputed whenever the field text changes. The limits are read from the
                // current props, and the state is rebuilt when the props change.
                val priceFloorError = remember(props) {
                    derivedStateOf {
                        // Empty or unparseable text, including digits too large for an Int, counts
                        // as 0. For example, an empty field with a minimum of 5 gives TooLow(5).
                        val price = state.text.toString().toIntOrNull() ?: 0
                        val minPriceFloor = props.minPriceFloor
                        val maxPriceFloor = props.maxPriceFloor
                        // The minimum is checked first, so if both limits are broken only TooLow
                        // is reported.
                        when {
                            minPriceFloor != null && price < minPriceFloor -> PriceFloorError.TooLow(minPriceFloor)
                            maxPriceFloor != null && price > maxPriceFloor -> PriceFloorError.TooHigh(maxPriceFloor)
                            else -> null
                        }
                    }
                }

                // The message shows one less than the minimum, or one more than the maximum. For
                // example, TooLow(10) formats 9 and TooHigh(100) formats 101.
                val priceFloorErrorMessage = when (val error = priceFloorError.value) {
                    is PriceFloorError.TooLow -> stringResource(
                        R.string.bulk_min_price_too_low,
                        currencyFormatter.value(error.limit.minus(1), currencyCode)
                    )

                    is PriceFloorError.TooHigh -> stringResource(
                        R.string.bulk_min_price_too_high,
                        currencyFormatter.value(error.limit.plus(1), currencyCode)
                    )

                    else -> null
                }

                // Keyed on Unit, this runs once when the field first enters composition and
                // reports the maximum, or 0 if it is null, as a BigDecimal.
                LaunchedEffect(Unit) {
                    props.onMinimumPriceFieldShown.invoke(BigDecimal(props.maxPriceFloor ?: 0))
                }

                // The field's error styling follows showError, not priceFloorError, so typing an
                // invalid value alone does not mark the field red.
                DesignSystemTextField(
                    state = state,
                    modifier = Modifier
                        .fillMaxWidth(),
                    label = stringResource(R.string.bulk_minimum_price),
                    options = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
                    inputTransformation = rememberPriceInputTransformation(),
                    outputTransformation = rememberPriceOutputTransformation(
                        currencyCode ?: CurrencyCode.USD,
                        false,
                        currencyLocale = currencyLocale
                    ),
                    isError = showError,
                )

                // Both conditions are needed: showError may still be true for a moment while the
                // derived error has already become null.
                if (showError && priceFloorErrorMessage != null) {
                    DesignSystemSpacer(Spacing.Vertical.Grouped)

                    DesignSystemText(
                        text = priceFloorErrorMessage,
                        style = DesignSystemTypography.Style.Text4,
                        color = DesignSystemTypography.Color.Critical,
                    )
                }

                DesignSystemSpacer(Spacing.Vertical.Medium)

                // The click handler is remembered against state, props and onDismiss, so it reads
                // the derived error built for the same props.
                DesignSystemTextButton(
                    modifier = Modifier.fillMaxWidth(),
                    size = DesignSystemButtonSize.Large,
                    text = stringResource(R.string.bulk_update),
                    onClick = remember(state, props, onDismiss) {
                        {
                            // Errors are only shown once the user tries to submit an invalid price
                            if (priceFloorError.value == null) {
                                // Submission parses the text the same way as validation, so an
                                // empty field submits 0 whenever no minimum forbids it.
                                props.onUserSubmittedWithMinimumPrice(BigDecimal(state.text.toString().toIntOrNull() ?: 0))
                                onDismiss()
                            } else {
                                showError = true
                            }
                        }
                    }
                )

                // The pending section depends on whether a user floor existed at first
                // composition, not on the current props.
                if (hasUserPriceFloor) {
                    DesignSystemSpacer(Spacing.Vertical.Small)

                    DesignSystemTheme(
                        colors = DesignSystemTheme.colors.copy(
                            textCritical = DesignSystemTheme.colors.textCritical
                        )
                    ) {
                        BulkPendingContent(
                            onDismissSheet = onDismiss,
                            props = props
                        )
                    }
                }
            } else {
                // With no floor available, there is no input and the only action is to dismiss the
                // sheet.
                DesignSystemTextButton(
                    modifier = Modifier.fillMaxWidth(),
                    size = DesignSystemButtonSize.Large,
                    text = stringResource(R.string.sg_dismiss),
                    onClick = onDismiss
                )
            }

            DesignSystemSpacer(Spacing.Vertical.Medium)
        }
    }

    @Composable
    fun PriceFloorBubble(
        props: BulkPriceFloorProps,
        currencyFormatter: (Int?, CurrencyCode?) -> String?,
        currencyCode: CurrencyCode?
    ) {
        val minPriceFloor = props.minPriceFloor
        val isPriceFloorAvailable = props.isPriceFloorAvailable
        val maxPriceFloor = props.maxPriceFloor

        // The hint is chosen in order. Unavailable gives a warning. A positive minimum together
        // with a maximum gives a range, for example 20 and 100. A nonzero minimum with no maximum,
        // or no maximum at all, gives null and the function returns without drawing anything.
        // Otherwise, with the minimum null or 0 and a maximum present, the maximum plus one is
        // shown, so a maximum of 49 shows 50.
        val text = when {
            !isPriceFloorAvailable -> {
                stringResource(R.string.bulk_price_floor_limited_warning)
            }
            minPriceFloor != null && minPriceFloor > 0 && maxPriceFloor != null -> {
                stringResource(
                    R.string.bulk_price_floor_range,
                    currencyFormatter(minPriceFloor, currencyCode).orEmpty(),
                    currencyFormatter(maxPriceFloor, currencyCode).orEmpty()
                )
            }
            minPriceFloor != null && minPriceFloor != 0 || maxPriceFloor == null -> {
                null
            }
            else -> {
                stringResource(
                    R.string.bulk_price_floor_max,
                    currencyFormatter(maxPriceFloor.plus(1), currencyCode).orEmpty()
                )
            }
        } ?: return

        // The shape is clipped before the background is drawn so that the background takes the
        // pill shape. The inner padding comes after the background so it sits inside the coloured
        // area.
        DesignSystemText(
            modifier = Modifier
                .padding(top = 8.dp)
                .clip(CircleShape)
                .background(
                    color = if (isPriceFloorAvailable) DesignSystemTheme.colors.backgroundTertiary else DesignSystemTheme.colors.backgroundWarning,
                    shape = RectangleShape
                ).padding(
                    horizontal = 8.dp,
                    vertical = DesignSystemTheme.dimensions.contentVerticalSpacingGrouped
                ),
            text = text,
            style = DesignSystemTypography.Style.Text5,
            color = if (isPriceFloorAvailable) DesignSystemTypography.Color.Secondary else DesignSystemTypography.Color.Warning,
            textAlign = TextAlign.Center
        )
    }

    /**
     * Each case carries the limit that was broken: TooLow holds the minimum and TooHigh holds the
     * maximum. The error message uses that limit to build its amount.
     */
    internal sealed class PriceFloorError {
        data class TooHigh(val limit: Int) : PriceFloorError()

        data class TooLow(val limit: Int) : PriceFloorError()
    }
}
