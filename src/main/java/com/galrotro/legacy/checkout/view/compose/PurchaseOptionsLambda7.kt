/*
 * Composable that draws the purchase options on a white, square-cornered background anchored
 * top-start. It passes a props value whose requirements are Free and a viewer who does not own the
 * listing.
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
internal fun PurchaseOptionsLambda7() {
    Box(
        modifier = Modifier.background(Color.White, RectangleShape),
        contentAlignment = Alignment.TopStart
    ) {
        // The event stream emits a single action that does nothing when applied to a checkout
        // button. The props stream emits the defaults once, with only requirements changed to
        // Free.
        val (purchaseEvents, purchaseOptionProps, ownerViewProps) = Triple(
            Observable.just { _: CheckoutButtonView -> },
            Observable.just(
                PurchaseOptionProps.defaultProps.copy(
                    requirements = PurchaseOptionProps.Requirements.Free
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
