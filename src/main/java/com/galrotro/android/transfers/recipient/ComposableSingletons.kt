/*
 * Holds three ComposableLambdaImpl instances, built once when the object is first used. Each has
 * its own negative integer key and false as its second argument, and wraps the same lambda class
 * given a different byte argument: 4, 5 or 6.
 */
package com.galrotro.android.transfers.recipient

import androidx.compose.runtime.internal.ComposableLambdaImpl

import com.galrotro.android.sellactivitydetail.view.`StatusTrackerComposables$$ExternalSyntheticLambda10`

object `ComposableSingletons$TransferRecipientFragmentKt` {
    @JvmField
    internal val `_lambda$_872854236`: ComposableLambdaImpl = ComposableLambdaImpl(
        -872854236,
        false,
        `StatusTrackerComposables$$ExternalSyntheticLambda10`(4.toByte())
    )

    @JvmField
    internal val `_lambda$_986464731`: ComposableLambdaImpl = ComposableLambdaImpl(
        -986464731,
        false,
        `StatusTrackerComposables$$ExternalSyntheticLambda10`(5.toByte())
    )

    @JvmField
    internal val `_lambda$_1100075226`: ComposableLambdaImpl = ComposableLambdaImpl(
        -1100075226,
        false,
        `StatusTrackerComposables$$ExternalSyntheticLambda10`(6.toByte())
    )
}
