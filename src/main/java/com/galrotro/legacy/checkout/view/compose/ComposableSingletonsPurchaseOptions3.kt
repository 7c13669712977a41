/*
 * Builds one composable that shows PurchaseOptions on a white rectangular background with a single
 * item and a selected state. It differs from the default case in its second stream and in the
 * selection flag on the props.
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
internal object ComposableSingletonsPurchaseOptions3 {
    /**
     * Stored once in the object so every read returns this same lambda.
     */
    public val lambda3: @Composable () -> Unit = {
        Box(
            modifier = Modifier.background(Color.White, shape = RectangleShape),
            contentAlignment = Alignment.TopStart
        ) {

            // Each Observable.just emits its one value and completes; copy gives a new props value
            // with isSelected set to true and every other field taken from defaultProps.
            PurchaseOptionsComposables.PurchaseOptions(
                sgMarket,
                Observable.just(PurchaseOptionsLambda3Item),
                Observable.just(
                    PurchaseOptionProps.defaultProps.copy(isSelected = true)
                ),
                ListingDetailOwnerViewProps.UserDoesNotOwnListing
            )
        }
    }
}
