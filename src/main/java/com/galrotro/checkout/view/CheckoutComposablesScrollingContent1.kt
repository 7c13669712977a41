/*
 * Builds the checkout screen's single vertically scrolling column, stacking sections from the
 * initialized checkout props in a fixed top-to-bottom order. A header carousel leads and reports
 * its measured height back through the callback while following an external animation progress.
 * After it, most sections are wrapped in expand/shrink visibility animations keyed on whether
 * their props are a particular subtype, while the price, event info, splits, Affirm, buyer
 * guarantee and acknowledgement sections and the unconditional dividers are always composed. The
 * payment-method flag is computed once and drives both the mid-list payment section and the footer
 * at the bottom.
 */
package com.galrotro.checkout.view

import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.galrotro.android.checkout.checkoutLineItemPadding
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.rememberPagerState
import com.galrotro.checkout.presentation.props.AdaViewProps
import com.galrotro.checkout.presentation.props.CheckoutProps
import com.galrotro.checkout.presentation.props.DeliveryMethodProps
import com.galrotro.checkout.presentation.props.InHandDateProps
import com.galrotro.checkout.presentation.props.ListingOwnerViewProps
import com.galrotro.checkout.presentation.props.LoginPromptProps
import com.galrotro.checkout.presentation.props.MarketProps
import com.galrotro.checkout.presentation.props.ObstructedViewProps
import com.galrotro.checkout.presentation.props.PackageViewProps
import com.galrotro.checkout.presentation.props.PaymentMethodsLineItemProps
import com.galrotro.listingdetail.presentation.props.GalroTroNotesViewProps
import com.galrotro.listingdetail.presentation.props.SeatInfoProps
import com.galrotro.checkout.presentation.props.SellerNotesViewProps
import com.galrotro.checkout.presentation.props.ShippingAddressesProps
import com.galrotro.presentation.props.AsyncProps

// Sections are wrapped in the package-qualified AnimatedVisibility, not the ColumnScope overload.
@OptIn(ExperimentalPagerApi::class)
@Composable
internal fun ScrollingContentColumn(
    scrollState: ScrollState,
    props: CheckoutProps.Initialized,
    animationProgress: State<Float>,
    onHeaderHeightChanged: (headerHeight: Int) -> Unit,
) {
    // The scroll state is hoisted, so the offset this column scrolls to lives in the object the
    // caller passed in rather than in local state.
    val modifier = Modifier.verticalScroll(
        state = scrollState,
    )
    Column(
        modifier = modifier,
    ) {
        // Pager state is remembered inside the column, so the carousel page survives recomposition
        // but restarts when this composable leaves and re-enters the composition.
        val pager = rememberPagerState()
        // The carousel receives the animation progress as a State rather than a Float, so reads of
        // the value happen inside the carousel, and it reports its height upward through the
        // callback.
        CheckoutHeaderCarouselComposables.HeaderCarousel(
            pager,
            props.imageCarouselProps,
            animationProgress,
            onHeaderHeightChanged,
        )

        CheckoutPriceViewComposables.PriceView(props.priceViewProps)

        // Visibility is decided by a type check, and the type check does not smart-cast inside the
        // content lambda, so each section function receives the property with its declared type.
        // During the shrink animation the content can recompose with a different subtype than the
        // one that made it visible.
        androidx.compose.animation.AnimatedVisibility(
            visible = props.listingOwnerViewProps is ListingOwnerViewProps.UserOwnsListing,
            enter = expandVertically(),
            exit = shrinkVertically()
        ) {
            // Unlike most sections, this one also receives the whole props object alongside its
            // own slice.
            listingOwnerViewContent(props.listingOwnerViewProps, props = props)
        }

        androidx.compose.animation.AnimatedVisibility(
            visible = props.adaViewProps is AdaViewProps.Ada,
            enter = expandVertically(),
            exit = shrinkVertically()
        ) {
            adaViewContent(props.adaViewProps)
        }

        androidx.compose.animation.AnimatedVisibility(
            visible = props.obstructedViewProps is ObstructedViewProps.ObstructedView,
            enter = expandVertically(),
            exit = shrinkVertically()
        ) {
            obstructedViewContent(props.obstructedViewProps)
        }

        androidx.compose.animation.AnimatedVisibility(
            visible = props.seatInfoProps is SeatInfoProps.WithSeatInfo,
            enter = expandVertically(),
            exit = shrinkVertically()
        ) {
            seatInfoContent(props.seatInfoProps)
        }

        // Event info sits between seat info and package description, and is composed on every pass
        // regardless of state.
        ComposeCheckoutEventInfoView.EventInfoLineItem(props.eventInfoProps)

        androidx.compose.animation.AnimatedVisibility(
            visible = props.packageProps is PackageViewProps.WithDescription,
            enter = expandVertically(),
            exit = shrinkVertically()
        ) {
            packageViewContent(props.packageProps)
        }

        androidx.compose.animation.AnimatedVisibility(
            visible = props.inHandDateProps is InHandDateProps.Displayed,
            enter = expandVertically(),
            exit = shrinkVertically()
        ) {
            inHandDateContent(props.inHandDateProps)
        }

        androidx.compose.animation.AnimatedVisibility(
            visible = props.sellerNotesProps is SellerNotesViewProps.WithNotes,
            enter = expandVertically(),
            exit = shrinkVertically()
        ) {
            sellerNotesContent(props.sellerNotesProps)
        }

        androidx.compose.animation.AnimatedVisibility(
            visible = props.galroTroNotesProps is GalroTroNotesViewProps.WithNotes,
            enter = expandVertically(),
            exit = shrinkVertically()
        ) {
            galroTroNotesContent(props.galroTroNotesProps)
        }

        androidx.compose.animation.AnimatedVisibility(
            visible = props.marketProps is MarketProps.Displayed,
            enter = expandVertically(),
            exit = shrinkVertically()
        ) {
            marketContent(props.marketProps)
        }

        // The quantity selector is composed unconditionally, with any hiding left to the function
        // itself.
        SplitsComposables.SplitsQuantitySelector(props.splitsProps)

        // Stored once so the payment section here and the footer at the end share the same
        // condition; for example, when payment props become Initialized both expand together, and
        // when they change to another subtype both shrink together.
        val visible = props.paymentMethodProps is PaymentMethodsLineItemProps.Initialized
        androidx.compose.animation.AnimatedVisibility(
            visible = visible,
            enter = expandVertically(),
            exit = shrinkVertically()
        ) {
            paymentMethodsContent(
                paymentMethodsProps = props.paymentMethodProps,
                props = props
            )
        }

        // The Affirm line item takes the full props rather than a slice, so any condition on its
        // display is evaluated inside it.
        AffirmAdvertisementComposables.AffirmAdvertisementCheckoutLineItem(props)

        androidx.compose.animation.AnimatedVisibility(
            visible = props.shippingAddressesProps is ShippingAddressesProps.Required,
            enter = expandVertically(),
            exit = shrinkVertically()
        ) {
            shippingAddressesContent(props.shippingAddressesProps)
        }

        androidx.compose.animation.AnimatedVisibility(
            visible = props.deliveryMethodsProps is DeliveryMethodProps.Required,
            enter = expandVertically(),
            exit = shrinkVertically()
        ) {
            deliveryMethodContent(props.deliveryMethodsProps)
        }

        // Promo codes, customer info and return policy appear only for AsyncProps.Success, so
        // loading and failure states both collapse them.
        androidx.compose.animation.AnimatedVisibility(
            visible = props.promoCodesAsyncProps is AsyncProps.Success,
            enter = expandVertically(),
            exit = shrinkVertically()
        ) {
            promoCodesContent(props.promoCodesAsyncProps)
        }

        androidx.compose.animation.AnimatedVisibility(
            visible = props.loginPromptProps is LoginPromptProps.ShowLoginPrompt,
            enter = expandVertically(),
            exit = shrinkVertically()
        ) {
            loginPromptContent(props.loginPromptProps)
        }

        androidx.compose.animation.AnimatedVisibility(
            visible = props.customerInfoAsyncProps is AsyncProps.Success,
            enter = expandVertically(),
            exit = shrinkVertically()
        ) {
            customerInfoContent(props.customerInfoAsyncProps)
        }

        // This divider is drawn even when every section above it is hidden.
        Divider(
            modifier = Modifier.padding(checkoutLineItemPadding)
        )

        androidx.compose.animation.AnimatedVisibility(
            visible = props.returnPolicyAsyncProps is AsyncProps.Success,
            enter = expandVertically(),
            exit = shrinkVertically()
        ) {
            returnPolicyContent(props.returnPolicyAsyncProps)
        }

        CheckoutBuyerGuaranteeComposables.BuyerGuarantee(props.buyerGuaranteeProps)

        // Any state other than Failure, including loading, keeps this divider; a failure removes
        // it immediately with no animation.
        if (props.lineItemsProps.lineItemsAsyncProps !is AsyncProps.Failure) {
            Divider(
                modifier = Modifier.padding(checkoutLineItemPadding)
            )
        }

        // The line items use the same Failure check, so the divider and the list appear or
        // disappear together.
        if (props.lineItemsProps.lineItemsAsyncProps !is AsyncProps.Failure) {
            CheckoutLineItemsComposables.LineItemsView(props.lineItemsProps)
        }

        // Drawn regardless of the line-items state, so a failed load still leaves one divider
        // above the acknowledgements.
        Divider(
            modifier = Modifier.padding(checkoutLineItemPadding)
        )

        // Acknowledgements are always composed and sit directly above the payment footer.
        AcknowledgementsComposables.Acknowledgements(props.acknowledgementsProps)

        // Reuses the flag from the payment section rather than re-reading the props, keeping the
        // footer's visibility in step with that section.
        androidx.compose.animation.AnimatedVisibility(
            visible = visible,
            enter = expandVertically(),
            exit = shrinkVertically()
        ) {
            paymentMethodsFooterContent(
                paymentMethodsProps = props.paymentMethodProps,
                props = props,
            )
        }
    }
}
