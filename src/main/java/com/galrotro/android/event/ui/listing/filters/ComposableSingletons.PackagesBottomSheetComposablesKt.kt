/*
 * Holds three shared ComposableLambdaImpl values, each created once with an integer key, a false
 * flag and an EventPillController$$ExternalSyntheticLambda9 given its own byte argument (24, 25,
 * 26), so every use reads the same object.
 */
package com.galrotro.android.event.ui.listing.filters

import androidx.compose.runtime.internal.ComposableLambdaImpl
import com.galrotro.android.event.ui.`EventPillController$$ExternalSyntheticLambda9`

// Shared composable lambda singletons used by the packages bottom sheet.
abstract class `ComposableSingletons$PackagesBottomSheetComposablesKt` {
    companion object {
        @JvmField
        val `lambda$2113017771`: ComposableLambdaImpl =
            ComposableLambdaImpl(2113017771, false, `EventPillController$$ExternalSyntheticLambda9`(24.toByte()))

        @JvmField
        val `lambda$425054254`: ComposableLambdaImpl =
            ComposableLambdaImpl(425054254, false, `EventPillController$$ExternalSyntheticLambda9`(25.toByte()))

        @JvmField
        val `_lambda$_1398374920`: ComposableLambdaImpl =
            ComposableLambdaImpl(-1398374920, false, `EventPillController$$ExternalSyntheticLambda9`(26.toByte()))
    }
}
