/*
 * Builds the full-width checkout button. CheckoutCtaButton picks a composable from the
 * CtaButtonProps variant, and every path ends in the private CtaButton. CtaButton sizes the
 * button, disables it while a request is in flight and swaps the caller's content out during that
 * time. Labels come from string resources through CtaLabel, so the text-label variants share one
 * text style. AddCard is the only variant that registers an activity-result launcher, and it hands
 * the launcher's result back through props.onPaymentMethodAdded.
 */
package com.galrotro.checkout.view

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.preview.SgPreview
import com.galrotro.android.pricing.view.PricingComposables
import com.galrotro.checkout.presentation.props.AffirmAdProps
import com.galrotro.checkout.presentation.props.CtaButtonProps
import com.galrotro.checkout.presentation.props.CtaPriceAndMarketProps
import com.galrotro.formatting.number.compose.decimalCurrencyFormatter
import com.galrotro.formatting.number.compose.decimalWithoutLocalizedCurrencyFormatter

/**
 * Preview of the market button for a free listing; the Free branch needs no price, so neither
 * currency formatter is created.
 */
@Preview
@Composable
private fun GalroTroCheckoutButtonPreview() {
    SgPreview {
        CheckoutCtaComposables.MarketCheckoutButton(
            prerequisites = CtaPriceAndMarketProps.Free,
            isInFlight = false,
            isEnabled = true,
            onClick = {}
        )
    }
}

@Preview
@Composable
private fun GPayCtaButtonPreview() {
    SgPreview {
        CheckoutCtaGPayPreview()
    }
}

@Preview
@Composable
private fun AffirmCtaButtonPreview() {
    SgPreview {
        CheckoutCtaAffirmPreview()
    }
}

/**
 * The checkout call to action at the foot of the screen: one button per CtaButtonProps variant.
 * While isInFlight the button shows the loading image instead of its label.
 */
internal object CheckoutCtaComposables {

    /**
     * Every branch forwards the variant's isLoading as isInFlight and its isEnabled unchanged, so
     * the enable and in-flight rules live only in CtaButton.
     */
    @Composable
    fun CheckoutCtaButton(props: CtaButtonProps) {
        when (props) {
            is CtaButtonProps.Affirm -> AffirmCheckoutCtaButton(
                isInFlight = props.isLoading,
                isEnabled = props.isEnabled,
                affirmAdProps = props.adProps,
                onAffirmRequested = props.onPayWithAffirmClicked,
            )
            is CtaButtonProps.GPay -> GPayButton(
                isInFlight = props.isLoading,
                isEnabled = props.isEnabled,
                onClick = props.onPayWithGPay,
            )
            is CtaButtonProps.UseCard -> MarketCheckoutButton(
                prerequisites = props.ctaPriceAndMarketProps,
                isInFlight = props.isLoading,
                isEnabled = props.isEnabled,
                onClick = props.onPayWithCardClicked,
            )
            is CtaButtonProps.AddCard -> {
                // The added card (or null when the user backs out) goes straight to the props.
                val launcher = rememberLauncherForActivityResult(props.activityResultContract) {
                    // The let skips the callback entirely on a null result, so
                    // onPaymentMethodAdded never receives null.
                    it?.let { paymentMethod -> props.onPaymentMethodAdded(paymentMethod) }
                }
                // The launcher must be created during composition, because
                // rememberLauncherForActivityResult is composable and cannot be called from
                // onClick; onClick only launches it with addPaymentMethodParams.
                CtaButton(
                    isInFlight = props.isLoading,
                    isEnabled = props.isEnabled,
                    onClick = { launcher.launch(props.addPaymentMethodParams) },
                ) {
                    CtaLabel(stringResource(R.string.checkout_cta_button_label_add_payment_method))
                }
            }
            is CtaButtonProps.Edit -> CtaButton(
                isInFlight = props.isLoading,
                isEnabled = props.isEnabled,
                onClick = props.onEditListingClicked,
            ) {
                CtaLabel(stringResource(R.string.checkout_cta_button_label_edit_listing))
            }
        }
    }

    @Composable
    fun AffirmCheckoutCtaButton(
        isInFlight: Boolean,
        isEnabled: Boolean,
        affirmAdProps: AffirmAdProps,
        onAffirmRequested: () -> Unit,
    ) {
        // Clicking only calls onAffirmRequested; the label is a fixed string resource with no
        // price or ad text.
        CtaButton(isInFlight = isInFlight, isEnabled = isEnabled, onClick = onAffirmRequested) {
            CtaLabel(stringResource(R.string.checkout_cta_button_label_affirm))
        }
    }

    @Composable
    fun GPayButton(
        isInFlight: Boolean,
        isEnabled: Boolean,
        onClick: () -> Unit,
    ) {
        CtaButton(isInFlight = isInFlight, isEnabled = isEnabled, onClick = onClick) {
            CtaLabel(stringResource(R.string.checkout_cta_button_label_google_pay))
        }
    }

    /**
     * Free tickets are reserved; a purchasable listing shows its market and total price; an
     * uninitiated price shows the retry label.
     */
    @Composable
    fun MarketCheckoutButton(
        prerequisites: CtaPriceAndMarketProps,
        isInFlight: Boolean,
        isEnabled: Boolean,
        onClick: () -> Unit,
    ) {
        CtaButton(isInFlight = isInFlight, isEnabled = isEnabled, onClick = onClick) {
            when (prerequisites) {
                is CtaPriceAndMarketProps.Free -> ComposableSingletonsCheckoutCtaComposablesKt1.content(this)
                is CtaPriceAndMarketProps.Uninitiated -> ComposableSingletonsCheckoutCtaComposablesKt3.content(this)
                is CtaPriceAndMarketProps.Purchasable -> {
                    // Both formatters are obtained during composition, and their current .value is
                    // passed on for pricing.
                    val decimalCurrencyFormatter = decimalCurrencyFormatter()
                    val decimalWithoutLocalizedCurrencyFormatter = decimalWithoutLocalizedCurrencyFormatter()
                    // The label resource takes two format arguments: the market display name
                    // first, then the price formatted for the venue country, which is null when
                    // venue is null.
                    CtaLabel(
                        stringResource(
                            R.string.checkout_cta_button_label_buy_on_market,
                            prerequisites.marketDisplayName,
                            PricingComposables.priceFormattedForVenueCountry(
                                venueCountry = prerequisites.venue?.country,
                                price = prerequisites.price,
                                currencyFormatter = decimalCurrencyFormatter.value,
                                withoutLocalizedCurrencyFormatter = decimalWithoutLocalizedCurrencyFormatter.value,
                            ),
                        )
                    )
                }
            }
        }
    }

    /**
     * This is the shared button shell: full width, 16 dp padding on every side, then 48 dp tall.
     * Because padding comes before height, the padding sits outside the 48 dp, so the slot is 80
     * dp tall in total.
     */
    @Composable
    private fun CtaButton(
        isInFlight: Boolean,
        isEnabled: Boolean,
        onClick: () -> Unit,
        content: @Composable RowScope.() -> Unit,
    ) {
        // The button is enabled only when isEnabled is true and no request is in flight. For
        // example, isEnabled = true with isInFlight = true gives a disabled button, so a second
        // tap cannot fire onClick during a request.
        Button(
            onClick = onClick,
            enabled = isEnabled && !isInFlight,
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .height(48.dp),
        ) {
            // While in flight, the caller's content is not composed at all, and the content of
            // ComposableSingletonsCheckoutCtaComposablesKt2 is shown in its place.
            if (isInFlight) {
                ComposableSingletonsCheckoutCtaComposablesKt2.content(this)
            } else {
                content()
            }
        }
    }

    @Composable
    private fun CtaLabel(text: String) {
        // Every label uses Text1Strong in the primary text color.
        DesignSystemText(
            text = text,
            style = DesignSystemTypography.Style.Text1Strong,
            color = DesignSystemTypography.Color.Primary,
        )
    }
}
