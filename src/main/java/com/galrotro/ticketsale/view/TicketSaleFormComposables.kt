/*
 * Renders a ticket sale form in Compose from presentation props. TicketSaleForm goes through the
 * quantity, splits, seats, payout and price sections in a fixed order and skips any whose props
 * are Hidden. Each section shimmers while its props are Loading. The dropdown sections keep only
 * their open/closed flag locally and pass it to content helpers run through with(...) { invoke()
 * }. The price fields keep a saveable TextFieldValue that is synced from props on each
 * recomposition. The error and disclaimer texts keep their last non-null value so the exit
 * animation still has text to show.
 */
package com.galrotro.ticketsale.view

import com.galrotro.domain.common.model.core.CurrencyCode

import androidx.compose.material.ExperimentalMaterialApi

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.DesignSystemTextField
import com.galrotro.android.design.compose.component.text.buildDesignSystemAnnotatedText
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.android.utilities.CurrencyFormatting
import com.galrotro.formatting.number.compose.PriceVisualTransformation
import com.galrotro.kotlin.extensions.toStringOrNull
import com.galrotro.ticketsale.R
import com.galrotro.ticketsale.presentation.TicketSalePayoutProps
import com.galrotro.ticketsale.presentation.TicketSalePreviouslyPaidPriceProps
import com.galrotro.ticketsale.presentation.TicketSalePriceProps
import com.galrotro.ticketsale.presentation.TicketSaleProps
import com.galrotro.ticketsale.presentation.TicketSaleQuantityProps
import com.galrotro.ticketsale.presentation.TicketSaleSeatSelectionsProps
import com.galrotro.ticketsale.presentation.TicketSaleSplitsProps
import com.valentinilk.shimmer.shimmer
import java.util.Locale
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap

/**
 * ExposedDropdownMenuBox is an experimental Material API, so the whole object opts in once instead
 * of each section opting in.
 */
@OptIn(ExperimentalMaterialApi::class)
internal object TicketSaleFormComposables {

    /**
     * Displays an [errorMessage] for field validation in the ticket form.
     * If [errorMessage] turns null, we show an [AnimatedVisibility] which slides out.
     */
    @Composable
    fun ErrorMessage(
        errorMessage: String?,
    ) {
        // Holds the last non-null message across recompositions. Once errorMessage becomes null,
        // the slide-out animation still renders this remembered text instead of an empty box.
        val lastErrorMessage = remember { mutableStateOf(errorMessage) }
        if (errorMessage != null) {
            lastErrorMessage.value = errorMessage
        }
        AnimatedVisibility(
            visible = errorMessage != null,
            enter = expandVertically(),
            exit = slideOutVertically(),
        ) {
            // Gets both the live message and the remembered one, so it can tell a visible error
            // from one that is animating out.
            with(ErrorMessageVisibilityContent(errorMessage, lastErrorMessage.value)) { invoke() }
        }
    }

    @Composable
    fun PayoutSection(
        props: TicketSalePayoutProps,
    ) {
        // The open state is held with plain remember, so it resets to closed if the composable
        // leaves composition or the configuration changes.
        val menuExpanded = remember { mutableStateOf(false) }
        val disclosureText = when (props) {
            is TicketSalePayoutProps.Displayed -> {
                // Only a Displayed payout whose selected country is "US" or "CA" gets a
                // disclaimer. A null selection, any other country, or any other props state yields
                // null, which hides the disclaimer.
                when (props.selectedPayout?.countryCode) {
                    Locale.US.country -> stringResource(id = R.string.ticket_sale_payout_country_us)
                    Locale.CANADA.country -> stringResource(id = R.string.ticket_sale_payout_country_ca)
                    else -> null
                }
            }
            else -> null
        }

        Column(verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingSmall)) {
            ExposedDropdownMenuBox(
                expanded = menuExpanded.value,
                onExpandedChange = remember { { expanded: Boolean -> menuExpanded.value = expanded } },
                modifier = if (props is TicketSalePayoutProps.Loading) {
                    Modifier.shimmer()
                } else {
                    Modifier
                }
            ) {
                with(
                    PayoutFieldContent(
                        props = props,
                        isExpanded = menuExpanded,
                    )
                ) { invoke() }
            }
            // Remembered inside the Column alongside the menu box. It lets the hide animation keep
            // the previous country's text after the disclosure becomes null.
            val lastDisclosureText = remember { mutableStateOf(disclosureText) }
            // A non-null disclosure overwrites the remembered copy. A null one leaves the last
            // shown text in place.
            if (disclosureText != null) {
                lastDisclosureText.value = disclosureText
            }
            AnimatedVisibility(
                visible = disclosureText != null
            ) {
                // The content always receives the remembered text, not disclosureText, so it never
                // gets null while it is still on screen.
                with(PayoutDisclaimerContent(rememberedDisclaimerText = lastDisclosureText.value)) { invoke() }
            }
        }
    }

    @Composable
    fun PreviouslyPaidPriceSection(
        props: TicketSalePreviouslyPaidPriceProps.Displayed,
        priceFormatter: (Number, CurrencyCode) -> String,
    ) {
        // The field text is compared against this string form of the price, not the number itself.
        val previousPriceString = props.previouslyPaidPrice?.toStringOrNull()
        // previousPriceString is passed as the key the saved value is stored under, and
        // TextFieldValue.Saver keeps text and selection across process recreation.
        val priceState = rememberSaveable(stateSaver = TextFieldValue.Saver, key = previousPriceString) {
            mutableStateOf(
                value = TextFieldValue(text = previousPriceString.orEmpty()),
            )
        }

        // Keep the field text in sync with the previously paid price from the props.
        if (priceState.value.text != previousPriceString) {
            // copy replaces only the text and keeps the other TextFieldValue fields. A null price
            // empties the field, and any text that differs from props is replaced on the next
            // recomposition.
            priceState.value = priceState.value.copy(text = previousPriceString.orEmpty())
        }

        Column(verticalArrangement = Arrangement.Top) {
            DesignSystemTextField(
                value = priceState.value,
                label = stringResource(id = R.string.ticket_sale_previous_price),
                onValueChange = PreviouslyPaidPriceValueChange(
                    props = props,
                    textFieldValue = priceState,
                ),
                visualTransformation = PriceVisualTransformation(
                    priceFormatter = priceFormatter,
                    countryCode = props.currencyCode,
                ),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }

    @Composable
    fun PriceSection(
        props: TicketSalePriceProps,
        priceFormatter: (Number, CurrencyCode) -> String,
    ) {
        // The field keeps its own saveable state; it is only overwritten when the selected price changes.
        val priceString = props.selectedPrice.toStringOrNull()
        // Unlike the previous-price field, no key is given here, so this saved state is not tied
        // to the current price string.
        val priceState = rememberSaveable(stateSaver = TextFieldValue.Saver) {
            mutableStateOf(
                value = TextFieldValue(text = priceString.orEmpty()),
            )
        }
        // Only a non-null price overwrites the field. For example, text "12" with a selected price
        // of 120 becomes "120", but with a null price "12" stays as typed.
        if (priceString != null && priceState.value.text != priceString) {
            priceState.value = priceState.value.copy(text = priceString)
        }

        Column(verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingSmall)) {
            DesignSystemTextField(
                value = priceState.value,
                label = stringResource(id = R.string.ticket_sale_price),
                onValueChange = PriceSectionOnValueChange(
                    props = props,
                    textFieldValueState = priceState,
                ),
                visualTransformation = PriceVisualTransformation(
                    priceFormatter = priceFormatter,
                    countryCode = props.currencyCode,
                ),
                trailingIcon = if (props is TicketSalePriceProps.WithRecommendedPrice &&
                    props.selectedPrice == props.recommendedPrice
                ) {
                    @Composable { RecommendedPriceIcon() }
                } else {
                    null
                },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                modifier = Modifier
                    .fillMaxWidth()
                    .then(
                        if (props is TicketSalePriceProps.Loading) {
                            // While Loading, the text field itself shimmers, and the same Modifier
                            // chain is kept for every state.
                            Modifier.shimmer()
                        } else {
                            Modifier
                        }
                    ),
            )
            val maximumPrice = props.maximumPrice
            // No check runs without a known maximum or while prelist info is updating. In those
            // cases ErrorMessage is not composed at all, so the error disappears without its
            // slide-out.
            if (maximumPrice != null && !props.isUpdatingPrelistInfo) {
                ErrorMessage(
                    errorMessage = if ((props.selectedPrice ?: 0) > maximumPrice) {
                        stringResource(
                            id = R.string.ticket_sale_price_error,
                            CurrencyFormatting.newCurrencyFormatter(0).invoke(maximumPrice, props.currencyCode),
                        )
                    } else {
                        null
                    }
                )
            }
            DesignSystemText(
                text = buildDesignSystemAnnotatedText(
                    typestyle = DesignSystemTypography.Style.Text3,
                ) {
                    // The link text is clickable in every state, including Loading, and shimmers
                    // only while props are Loading.
                    ViewEventLinkText()
                },
                modifier = Modifier
                    .clickable(onClick = props.onViewEventTapped)
                    .then(
                        if (props is TicketSalePriceProps.Loading) {
                            Modifier.shimmer()
                        } else {
                            Modifier
                        }
                    ),
            )
        }
    }

    @Composable
    fun QuantitySection(props: TicketSaleQuantityProps) {
        // Follows the same dropdown pattern as the payout section: the local flag drives the box
        // and is passed on as state to the content.
        val menuExpanded = remember { mutableStateOf(false) }

        ExposedDropdownMenuBox(
            expanded = menuExpanded.value,
            onExpandedChange = remember { { expanded: Boolean -> menuExpanded.value = expanded } },
            modifier = if (props is TicketSaleQuantityProps.Loading) {
                Modifier.shimmer()
            } else {
                Modifier
            }
        ) {
            with(
                QuantitySectionDropdownContent(
                    props = props,
                    isExpandedState = menuExpanded,
                )
            ) { invoke() }
        }
    }


    // Describes the selection by the names of its first and last seat.
    @Composable
    fun <T> getSeatSelectionDisplayText(
        selectedSeats: ImmutableList<T>,
        seatNames: ImmutableMap<T, String?>,
    ): String = if (selectedSeats.isNotEmpty()) {
        // The plural form is picked by the seat count. The first and last seats supply the two
        // names, and the fallback string stands in for a missing or null name. With one seat, the
        // same name fills both slots.
        pluralStringResource(
            R.plurals.ticket_sale_seat_selection,
            selectedSeats.size,
            seatNames[selectedSeats.first()] ?: stringResource(id = R.string.ticket_sale_seat_selection_fallback),
            seatNames[selectedSeats.last()] ?: stringResource(id = R.string.ticket_sale_seat_selection_fallback),
        )
    } else {
        // An empty selection shows only the fallback string.
        stringResource(id = R.string.ticket_sale_seat_selection_fallback)
    }

    @Composable
    fun SeatsSection(props: TicketSaleSeatSelectionsProps) {
        val menuExpanded = remember { mutableStateOf(false) }

        ExposedDropdownMenuBox(
            expanded = menuExpanded.value,
            onExpandedChange = remember { { expanded: Boolean -> menuExpanded.value = expanded } },
            modifier = if (props is TicketSaleSeatSelectionsProps.Loading) {
                Modifier.shimmer()
            } else {
                Modifier
            }
        ) {
            with(
                SeatsSectionBox(
                    props = props,
                    isExpanded = menuExpanded,
                )
            ) { invoke() }
        }
    }

    @Composable
    fun SplitsSection(props: TicketSaleSplitsProps) {
        val menuExpanded = remember { mutableStateOf(false) }

        ExposedDropdownMenuBox(
            expanded = menuExpanded.value,
            onExpandedChange = remember { { expanded: Boolean -> menuExpanded.value = expanded } },
            modifier = if (props is TicketSaleSplitsProps.Loading) {
                Modifier.shimmer()
            } else {
                Modifier
            }
        ) {
            // Unlike the other dropdowns, the splits field is called directly inside the box scope
            // rather than through with(...) { invoke() }, and it gets the flag state itself.
            SplitsSectionField(
                props = props,
                isExpandedDelegate = menuExpanded,
            )
        }
    }

    @Composable
    fun TicketSaleForm(props: TicketSaleProps.Initialized) {
        Column(verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingStandard)) {

            /************************
             * Quantity
             ************************/
            val quantityProps = props.quantityProps
            // Hidden is checked by equality, so any other quantity state, including Loading, is
            // rendered.
            if (quantityProps != TicketSaleQuantityProps.Hidden) {
                QuantitySection(quantityProps)
            }

            /************************
             * Splits
             ************************/
            val splitsProps = props.splitsProps
            if (splitsProps != TicketSaleSplitsProps.Hidden) {
                SplitsSection(splitsProps)
            }

            /************************
             * Seats
             ************************/
            val seatProps = props.seatSelectionProps
            if (seatProps != TicketSaleSeatSelectionsProps.Hidden) {
                SeatsSection(seatProps)
            }

            /************************
             * Selection Warning
             ************************/
            if (
                props.showPartiesWarning &&
                (seatProps is TicketSaleSeatSelectionsProps.Displayed ||
                        quantityProps is TicketSaleQuantityProps.Loaded)
            ) {
                DesignSystemText(
                    text = stringResource(id = R.string.ticket_sale_container_warning),
                    style = DesignSystemTypography.Style.Text3,
                    color = DesignSystemTypography.Color.Warning
                )
            }

            /************************
             * Payout method
             ************************/
            val payoutMethodProps = props.payoutProps
            if (payoutMethodProps != TicketSalePayoutProps.Hidden) {
                PayoutSection(payoutMethodProps)
            }

            // The divider is drawn only when all four sections above it are shown. If any one is
            // Hidden, the price section follows with no divider.
            if (quantityProps != TicketSaleQuantityProps.Hidden &&
                splitsProps != TicketSaleSplitsProps.Hidden &&
                seatProps != TicketSaleSeatSelectionsProps.Hidden &&
                payoutMethodProps != TicketSalePayoutProps.Hidden
            ) {
                DesignSystemDivider()
            }

            // Created once and shared by both price fields, so their transformations format with
            // the same instance across recompositions.
            val priceFormatter = remember { CurrencyFormatting.newCurrencyFormatter(0) }

            /************************
             * Price
             ************************/
            val priceProps = props.priceProps
            // The price section has no Hidden check and is always composed.
            PriceSection(priceProps, priceFormatter)

            /************************
             * Previous price
             ************************/
            val previouslyPaidPriceProps = props.previouslyPaidPriceProps
            // The type check smart-casts the props to Displayed, which is the only variant
            // PreviouslyPaidPriceSection accepts.
            if (previouslyPaidPriceProps is TicketSalePreviouslyPaidPriceProps.Displayed) {
                PreviouslyPaidPriceSection(previouslyPaidPriceProps, priceFormatter)
            }

            /************************
             * Recommended price text
             ************************/
            if (priceProps is TicketSalePriceProps.WithRecommendedPrice) {
                // Shown only for props with a recommended price, whether or not the user has
                // selected that price.
                DesignSystemText(
                    text = stringResource(id = R.string.ticket_sale_recommended_price),
                    style = DesignSystemTypography.Style.Text3,
                    color = DesignSystemTypography.Color.Secondary,
                )
            }
        }
    }
}
