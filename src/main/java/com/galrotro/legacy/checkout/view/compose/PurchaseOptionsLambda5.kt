/*
 * Composable that draws the purchase options on a white, square-cornered background anchored
 * top-start. It passes fixed inputs: a purchase event stream that never emits, one props value
 * with the buy button shown, and an owner state where the user does not own the listing.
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
internal fun PurchaseOptionsLambda5() {
    Box(
        modifier = Modifier.background(Color.White, RectangleShape),
        contentAlignment = Alignment.TopStart
    ) {
        // Observable.empty completes at once, so no button action is ever emitted. Observable.just
        // emits the default props once, changing only the buy button state to shown, enabled and
        // zoom-enabled.
        val (purchaseEvents, purchaseOptionProps, ownerViewProps) = Triple(
            Observable.empty<(CheckoutButtonView) -> Unit>(),
            Observable.just(
                PurchaseOptionProps.defaultProps.copy(
                    buttonState = PurchaseOptionProps.ButtonState.Shown(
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
