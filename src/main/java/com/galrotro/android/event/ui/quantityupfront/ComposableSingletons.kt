/*
 * Holds five composable lambdas as fields of one object, so each is built once and every reader
 * gets the same instance. Each pairs a fixed key, matching its field name, with a shared body
 * class set to its own byte from 6 to 10.
 */
package com.galrotro.android.event.ui.quantityupfront

import androidx.compose.runtime.internal.ComposableLambdaImpl
import com.galrotro.android.promocodes.view.`PromoCodeToastKt$$ExternalSyntheticLambda10`

// Each lambda shares one synthetic class; the byte argument selects which body it runs.
object `ComposableSingletons$QuantityUpfrontComposablesKt` {
    @JvmField
    val `_lambda$_2095011830`: ComposableLambdaImpl =
        ComposableLambdaImpl(-2095011830, false, `PromoCodeToastKt$$ExternalSyntheticLambda10`(6.toByte()))

    @JvmField
    val `_lambda$_2003153599`: ComposableLambdaImpl =
        ComposableLambdaImpl(-2003153599, false, `PromoCodeToastKt$$ExternalSyntheticLambda10`(7.toByte()))

    @JvmField
    val `_lambda$_138850459`: ComposableLambdaImpl =
        ComposableLambdaImpl(-138850459, false, `PromoCodeToastKt$$ExternalSyntheticLambda10`(8.toByte()))

    /**
     * This key is positive, so its field name has no underscore before the number.
     */
    @JvmField
    val `lambda$967215580`: ComposableLambdaImpl =
        ComposableLambdaImpl(967215580, false, `PromoCodeToastKt$$ExternalSyntheticLambda10`(9.toByte()))

    /**
     * The false argument marks the lambda as untracked, so it is not recreated on recomposition.
     */
    @JvmField
    val `_lambda$_512584894`: ComposableLambdaImpl =
        ComposableLambdaImpl(-512584894, false, `PromoCodeToastKt$$ExternalSyntheticLambda10`(10.toByte()))
}
