/*
 * Composable that draws the purchase options on a white, square-cornered background anchored
 * top-start. Both the buy and sell buttons are shown and enabled, and the owner state is a user
 * who owns the listing.
 */
package com.galrotro.legacy.checkout.view.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import com.galrotro.legacy.checkout.presentation.PurchaseOptionProps
import com.galrotro.legacy.checkout.view.CheckoutButtonView
import com.galrotro.listingdetail.presentation.props.ListingDetailOwnerViewProps
import io.reactivex.Observable

@Composable
internal fun PurchaseOptionsLambda8() {
    Box(
        modifier = Modifier.background(Color.White, RectangleShape),
        contentAlignment = Alignment.TopStart
    ) {
        // Observable.empty completes without emitting, so no button action is ever sent.
        // Observable.just emits one copy of the default props with only the two button states
        // overridden, each set to shown, enabled and zoom-enabled.
        val (purchaseEvents, purchaseOptionProps, ownerViewProps) = Triple(
            Observable.empty<(CheckoutButtonView) -> Unit>(),
            Observable.just(
                PurchaseOptionProps.defaultProps.copy(
                    buttonState = PurchaseOptionProps.ButtonState.Shown(
                        isEnabled = true,
                        isZoomEnabled = true
                    ),
                    sellButtonState = PurchaseOptionProps.ButtonState.Shown(
                        isEnabled = true,
                        isZoomEnabled = true
                    )
                )
            ),
            ListingDetailOwnerViewProps.UserOwnsListing
        )

        PurchaseOptionsComposables.PurchaseOptions(
            sgMarket,
            purchaseEvents = purchaseEvents,
            props = purchaseOptionProps,
            ownerViewProps = ownerViewProps
        )
    }
}
