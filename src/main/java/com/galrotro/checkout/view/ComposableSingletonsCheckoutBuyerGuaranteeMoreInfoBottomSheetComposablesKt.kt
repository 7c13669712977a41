/*
 * Holds two composable lambda instances, each created once with a fixed key. lambda2 wraps the
 * buyer guarantee more-info bottom sheet content defined in the Kt2 object.
 */
package com.galrotro.checkout.view

import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsCheckoutBuyerGuaranteeMoreInfoBottomSheetComposablesKt {
    val lambda1 = composableLambdaInstance(
        key = 463901235,
        tracked = false,
        block = ComposableSingletonsCheckoutBuyerGuaranteeMoreInfoBottomSheetComposablesKt1,
    )

    val lambda2 = composableLambdaInstance(
        key = 461516414,
        tracked = false,
        block = ComposableSingletonsCheckoutBuyerGuaranteeMoreInfoBottomSheetComposablesKt2.content,
    )
}
