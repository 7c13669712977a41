/*
 * Builds one composable that shows PurchaseOptions on a white rectangular background aligned to
 * the top start corner. It uses the default props, a viewer who does not own the listing and a
 * second stream with no items.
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
import com.galrotro.listingdetail.presentation.props.ListingDetailOwnerViewProps
import io.reactivex.Observable

@Suppress("ktlint")
internal object ComposableSingletonsPurchaseOptions2 {
    /**
     * Kept in an object so the same lambda instance is reused rather than rebuilt on each access.
     */
    public val lambda2: @Composable () -> Unit = {
        Box(
            modifier = Modifier.background(Color.White, shape = RectangleShape),
            contentAlignment = Alignment.TopStart
        ) {

            // Observable.empty() completes without emitting, while Observable.just emits
            // defaultProps once and completes, so this case pairs no item with the unmodified
            // default props.
            PurchaseOptionsComposables.PurchaseOptions(
                sgMarket,
                Observable.empty(),
                Observable.just(PurchaseOptionProps.defaultProps),
                ListingDetailOwnerViewProps.UserDoesNotOwnListing
            )
        }
    }
}
