/*
 * Composable that draws the purchase options on a white, square-cornered background anchored
 * top-start. It passes fixed inputs: a purchase event stream that never emits, one props value
 * where both the buy and sell buttons are shown, and a viewer who does not own the listing.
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
internal fun PurchaseOptionsLambda6() {
    Box(
        modifier = Modifier.background(Color.White, RectangleShape),
        contentAlignment = Alignment.TopStart
    ) {
        // The props stream emits one copy of the defaults, overriding only buttonState and
        // sellButtonState, each set to shown, enabled and zoom-enabled. Every other field keeps
        // its default value, and the empty event stream completes without emitting.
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
            ListingDetailOwnerViewProps.UserDoesNotOwnListing
        )

        PurchaseOptionsComposables.PurchaseOptions(
            sgMarket,
            purchaseEvents = purchaseEvents,
            props = purchaseOptionProps,
            ownerViewProps = ownerViewProps
        )
    }
}
