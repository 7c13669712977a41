/*
 * Keeps one composable lambda in an object field, so all references share one instance.
 */
package com.galrotro.android.event.ui

import androidx.compose.runtime.internal.ComposableLambdaImpl

object `ComposableSingletons$MapboxUiEventFragmentKt` {

    @JvmField
    val `lambda$200492756` = ComposableLambdaImpl(
        200492756,
        false,
        `EventPillController$$ExternalSyntheticLambda22`(28.toByte()),
    )
}
