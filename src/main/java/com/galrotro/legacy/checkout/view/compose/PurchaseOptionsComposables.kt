/*
 * Renders the checkout screen's purchase options as a centered column, driven by a stream of
 * PurchaseOptionProps. PurchaseOptions reads the latest props and decides which buttons to draw
 * and in what order. It draws an edit-listing button for the owner, or for a buyer one of three
 * layouts: Affirm alone, the checkout button with optional wallet extras, or the wallet buttons
 * above an add-card button. Small private helpers render each button only when their flag is true
 * and add spacers or an "or" divider between them.
 */
package com.galrotro.legacy.checkout.view.compose

import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle

import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonSize

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.ui.res.painterResource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.domain.common.model.listings.market.LegacyMarket
import com.galrotro.legacy.checkout.presentation.PurchaseOptionProps
import com.galrotro.legacy.checkout.presentation.PurchaseOptionProps.ButtonState
import com.galrotro.legacy.checkout.presentation.PurchaseOptionProps.Configuration
import com.galrotro.legacy.checkout.presentation.PurchaseOptionProps.Requirements
import com.galrotro.legacy.checkout.presentation.isShown
import com.galrotro.checkout.presentation.props.ListingOwnerViewProps

import io.reactivex.Observable

object PurchaseOptionsComposables {
    @Composable
    internal fun PurchaseOptions(
        market: LegacyMarket?,
        legacyCheckoutButtonStateUpdates: Observable<CheckoutButtonState>,
        optionProps: Observable<PurchaseOptionProps>,
        listingOwnerViewProps: ListingOwnerViewProps?,
    ) {
        // Starts as null and recomposes on each emission, so nothing is drawn until the first
        // props arrive.
        val viewState = optionProps.subscribeAsState(initial = null).value

        viewState?.let { props ->
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Always have some initial space above the options.
                SpaceWhen(props = true)

                // AffirmSelected overrides everything else, so no card or Google Pay button
                // appears.
                val showAffirmOnly = props.overridingConfiguration == Configuration.AffirmSelected
                // A saved card, pending add-ons or a Free requirement all lead to the checkout
                // button, unless Affirm alone was chosen.
                val showCardAddingExperience = !showAffirmOnly && (props.hasACardSaved ||
                    props.overridingConfiguration == Configuration.AddonsPendingInteraction || props.requirements == Requirements.Free)
                val showAddonsPendingInteraction = props.overridingConfiguration == Configuration.AddonsPendingInteraction

                // Pending add-ons hide the "or" divider and the wallet extras even when Google Pay
                // or Affirm are shown.
                val hasShowableOptions = !showAddonsPendingInteraction && (props.affirm.isShown() || props.googlePay.isShown())
                // When listingOwnerViewProps is null or matches neither value checked here, only
                // the leading spacer is drawn.
                if (listingOwnerViewProps == ListingOwnerViewProps.UserOwnsListing) {
                    CheckoutButtonCtaRow(
                        onClick = props.onEditListingClick,
                        background = DesignSystemTheme.colors.backgroundButtonPrimary,
                        isEnabled = true,
                        content = {
                            DesignSystemEditButtonContentRow(
                                spacedBy = PurchaseOptionSpacing,
                                modifier = Modifier,
                                style = DesignSystemButtonStyle.Primary,
                                size = DesignSystemButtonSize.Large,
                            )
                        },
                    )
                } else if (listingOwnerViewProps == ListingOwnerViewProps.UserDoesNotOwnListing) {
                    // The branches are tried in order, so affirm-only wins over card-adding when
                    // both could apply.
                    when {
                        showAffirmOnly -> AffirmButton(props = props, show = true)

                        // Any pending add-ons always land here, since that configuration cannot
                        // also be AffirmSelected.
                        showCardAddingExperience -> {
                            CheckoutButtonComposable(market = market, buttonUpdates = legacyCheckoutButtonStateUpdates, onClick = props.onCheckoutButtonClick)

                            // For example, with Google Pay shown and Affirm hidden, this adds the
                            // divider, the Google Pay button and a 12dp spacer under it.
                            if (hasShowableOptions) {
                                Or()
                                GooglePay(props = props, show = props.googlePay.isShown())
                                SpaceWhen(props.googlePay is ButtonState.Shown)
                                AffirmButton(props = props, show = props.affirm.isShown())
                            }
                        }

                        // Google Pay and Affirm come first, then the card entry button.
                        else -> {
                            // This branch covers a buyer with no saved card, no pending add-ons
                            // and a non-Free requirement.
                            GooglePay(props = props, show = props.googlePay.isShown())
                            // The gap is only needed when both wallet buttons are stacked.
                            SpaceWhen(props = props.affirm.isShown() && props.googlePay is ButtonState.Shown)
                            AffirmButton(props = props, show = props.affirm is ButtonState.Shown)

                            if (hasShowableOptions) {
                                Or()
                            }

                            // The add-card button is always the last item here, with or without
                            // the divider above it.
                            AddCreditSlashDebitCardButton(onClick = props.onAddCreditCardClick)
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds a 12dp square spacer only when the flag is true and otherwise emits nothing.
     */
    @Composable
    private fun SpaceWhen(props: Boolean) {
        when {
            props -> Spacer(Modifier.size(12.dp))
        }
    }

    /**
     * Draws the Google Pay button from props.googlePay only when show is true, wiring its click to
     * onGooglePayClick.
     */
    @Composable
    private fun GooglePay(
        props: PurchaseOptionProps,
        show: Boolean,
    ) {
        when {
            show -> GPayButton(state = props.googlePay, onClick = props.onGooglePayClick)
        }
    }

    /**
     * A custom layout to use for wrapping buttons of any type, for use in the checkout screen.
     */
    @Composable
    internal fun CheckoutButtonCtaRow(
        onClick: () -> Unit,
        background: Color,
        isEnabled: Boolean = true,
        border: BorderStroke? = null,
        hasRightIcon: Boolean = false,
        content: @Composable RowScope.() -> Unit,
    ) {
        // All checkout CTAs share this 8dp corner, a full-width 56dp height and no elevation, so
        // they line up in one column.
        val shape = RoundedCornerShape(8.dp)
        val colors = ButtonDefaults.buttonColors(backgroundColor = background)

        Button(
            onClick = onClick,
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp),
            enabled = isEnabled,
            elevation = null,
            shape = shape,
            border = border,
            colors = colors,
            content = {
                content()
                // The trailing chevron sits at the row's far end.
                if (hasRightIcon) {
                    // The content lambda runs in a RowScope, so a weighted spacer takes up the
                    // leftover width and pushes the icon to the end.
                    Spacer(Modifier.weight(1f))
                    Icon(painter = painterResource(id = R.drawable.ic_rounded_chevron_right), contentDescription = null)
                }
            },
        )
    }

    /**
     * Puts 16dp of vertical padding around the "or" text that separates the main action from the
     * alternatives.
     */
    @Composable
    private fun Or() {
        OrTextDivider(modifier = Modifier.padding(vertical = 16.dp))
    }

    /**
     * Draws the Affirm checkout from the affirm button state and its promo props only when show is
     * true.
     */
    @Composable
    private fun AffirmButton(
        props: PurchaseOptionProps,
        show: Boolean,
    ) {
        when {
            show -> AffirmStateCheckoutComposable(
                affirmButtonState = props.affirm,
                props = props.affirmPromoProps,
                onCheckoutClick = props.onAffirmClick,
            )
        }
    }

    /**
     * Shows the localized "or" string in the uppercase style and tertiary color, with the caller's
     * modifier.
     */
    @Composable
    fun OrTextDivider(modifier: Modifier = Modifier) {
        DesignSystemText(
            modifier = modifier,
            text = stringResource(id = R.string.OR),
            style = DesignSystemTypography.Style.Uppercase,
            color = DesignSystemTypography.Color.Tertiary,
        )
    }
}
