/*
 * Builds one composable that shows PurchaseOptions on a white rectangular background with a single
 * item and the add-ons-pending-interaction configuration. Only the configuration field of the
 * default props is changed.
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
internal object ComposableSingletonsPurchaseOptions4 {
    /**
     * Held in the object so repeated reads return one shared lambda.
     */
    public val lambda4: @Composable () -> Unit = {
        Box(
            modifier = Modifier.background(Color.White, shape = RectangleShape),
            contentAlignment = Alignment.TopStart
        ) {

            // Each stream emits one value and completes; copy keeps every default field except
            // configuration, which becomes AddonsPendingInteraction, and the viewer is again
            // someone who does not own the listing.
            PurchaseOptionsComposables.PurchaseOptions(
                sgMarket,
                Observable.just(PurchaseOptionsLambda4Item),
                Observable.just(
                    PurchaseOptionProps.defaultProps.copy(
                        configuration = PurchaseOptionProps.Configuration.AddonsPendingInteraction
                    )
                ),
                ListingDetailOwnerViewProps.UserDoesNotOwnListing
            )
        }
    }
}
