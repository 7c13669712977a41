/*
 * Terms-click callback for the sample promo props that discards its argument.
 */
package com.galrotro.legacy.checkout.view.compose

import com.eldarix.android.Affirm

val ComposableSingletonsPreviewsKtLambda4_1_2: (Affirm.PromoRequestData) -> Unit = {
}
