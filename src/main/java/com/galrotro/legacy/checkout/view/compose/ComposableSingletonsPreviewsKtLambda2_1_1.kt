/*
 * Terms callback that takes Affirm promo request data and ignores it.
 */
package com.galrotro.legacy.checkout.view.compose

import com.eldarix.android.Affirm

val ComposableSingletonsPreviewsKtLambda2_1_1: (Affirm.PromoRequestData) -> Unit = {
}
