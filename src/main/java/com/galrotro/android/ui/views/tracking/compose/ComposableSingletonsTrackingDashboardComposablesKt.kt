package com.galrotro.android.ui.views.tracking.compose

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

import com.galrotro.android.promocodes.view.`PromoCodeToastKt$$ExternalSyntheticLambda9`

/**
 * Each entry builds its content from the same lambda class, told apart only by the byte passed in.
 * Keys must stay unique across entries. tracked = false because these lambdas capture nothing and
 * never change.
 */
internal object `ComposableSingletons$TrackingDashboardComposablesKt` {
    @JvmField
    val `_lambda$_935528827`: ComposableLambda = composableLambdaInstance(
        key = -935528827,
        tracked = false,
        block = `PromoCodeToastKt$$ExternalSyntheticLambda9`(
            11.toByte()
        )
    )

    /**
     * Keep the byte selector and key paired as they are; swapping bytes changes which content this
     * entry renders.
     */
    @JvmField
    val `lambda$1630643941`: ComposableLambda = composableLambdaInstance(
        key = 1630643941,
        tracked = false,
        block = `PromoCodeToastKt$$ExternalSyntheticLambda9`(
            12.toByte()
        )
    )

    @JvmField
    val `lambda$1259434863`: ComposableLambda = composableLambdaInstance(
        key = 1259434863,
        tracked = false,
        block = `PromoCodeToastKt$$ExternalSyntheticLambda9`(
            13.toByte()
        )
    )

    @JvmField
    val `lambda$395069559`: ComposableLambda = composableLambdaInstance(
        key = 395069559,
        tracked = false,
        block = `PromoCodeToastKt$$ExternalSyntheticLambda9`(
            14.toByte()
        )
    )

    @JvmField
    val `lambda$1979748718`: ComposableLambda = composableLambdaInstance(
        key = 1979748718,
        tracked = false,
        block = `PromoCodeToastKt$$ExternalSyntheticLambda9`(
            15.toByte()
        )
    )

    @JvmField
    val `_lambda$_1534416434`: ComposableLambda = composableLambdaInstance(
        key = -1534416434,
        tracked = false,
        block = `PromoCodeToastKt$$ExternalSyntheticLambda9`(
            16.toByte()
        )
    )

    @JvmField
    val `_lambda$_2028462675`: ComposableLambda = composableLambdaInstance(
        key = -2028462675,
        tracked = false,
        block = `PromoCodeToastKt$$ExternalSyntheticLambda9`(
            17.toByte()
        )
    )

    @JvmField
    val `lambda$335799949`: ComposableLambda = composableLambdaInstance(
        key = 335799949,
        tracked = false,
        block = `PromoCodeToastKt$$ExternalSyntheticLambda9`(
            18.toByte()
        )
    )

    @JvmField
    val `lambda$1116602093`: ComposableLambda = composableLambdaInstance(
        key = 1116602093,
        tracked = false,
        block = `PromoCodeToastKt$$ExternalSyntheticLambda9`(
            19.toByte()
        )
    )
}
