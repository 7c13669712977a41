/*
 * Holds four composable lambda instances in JvmField properties of a singleton object, so callers
 * reuse one object per lambda rather than building a new one each composition.
 */
package com.galrotro.android.trustsignals.view

import androidx.compose.runtime.internal.ComposableLambdaImpl
import com.galrotro.android.promocodes.view.`PromoCodeToastKt$$ExternalSyntheticLambda9`
import com.galrotro.android.shortcuts.`AppShortcutsControllerImpl$$ExternalSyntheticLambda8`

// Shared composable lambda instances, each keyed by its composition group key.
object `ComposableSingletons$TrustSignalsComposablesKt` {

    /**
     * Each field name mirrors its key, with a leading underscore for a minus sign: key -1811392530
     * is named _lambda$_1811392530.
     */
    @JvmField
    internal val `_lambda$_1811392530`: ComposableLambdaImpl =
        ComposableLambdaImpl(-1811392530, false, `PromoCodeToastKt$$ExternalSyntheticLambda9`(10.toByte()))

    /**
     * This field and the next two wrap the same lambda class and differ only in the byte argument
     * passed to it.
     */
    @JvmField
    internal val `_lambda$_1322167494`: ComposableLambdaImpl =
        ComposableLambdaImpl(-1322167494, false, `AppShortcutsControllerImpl$$ExternalSyntheticLambda8`(21.toByte()))

    @JvmField
    internal val `_lambda$_134577598`: ComposableLambdaImpl =
        ComposableLambdaImpl(-134577598, false, `AppShortcutsControllerImpl$$ExternalSyntheticLambda8`(22.toByte()))

    @JvmField
    internal val `lambda$818895494`: ComposableLambdaImpl =
        ComposableLambdaImpl(818895494, false, `AppShortcutsControllerImpl$$ExternalSyntheticLambda8`(23.toByte()))
}
