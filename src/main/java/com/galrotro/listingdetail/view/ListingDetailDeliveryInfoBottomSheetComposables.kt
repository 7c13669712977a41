package com.galrotro.listingdetail.view

import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Each lambda is built once here, so every caller reuses the same instance.
 */
object ListingDetailDeliveryInfoBottomSheetComposableSingletons {
  val lambda_1 = composableLambdaInstance(-281049942, false, ListingDetailDeliveryInfoBottomSheetLambda1)

  val lambda_2 = composableLambdaInstance(170312665, false, ListingDetailDeliveryInfoBottomSheetLambda2)
}
