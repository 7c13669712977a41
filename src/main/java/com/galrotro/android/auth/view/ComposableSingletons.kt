/*
 * Holds composable lambda instances built once when the object loads, so callers reuse the same
 * objects. Each is made by composableLambdaInstance with a fixed integer key and tracking off, and
 * wraps a lambda object built from a byte argument.
 */
package com.galrotro.android.auth.view

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.viewinterop.`AndroidView_androidKt$$ExternalSyntheticLambda3`
import com.galrotro.parties.view.compose.`PartiesOverviewComposables$$ExternalSyntheticLambda5`

internal object `ComposableSingletons$SignUpComposablesKt` {

    @JvmField
    val `_lambda$_1087631145`: ComposableLambda = composableLambdaInstance(-1087631145, false, `PartiesOverviewComposables$$ExternalSyntheticLambda5`(1.toByte()))

    @JvmField
    val `lambda$25823689`: ComposableLambda = composableLambdaInstance(25823689, false, `PartiesOverviewComposables$$ExternalSyntheticLambda5`(2.toByte()))

    @JvmField
    val `_lambda$_533774317`: ComposableLambda = composableLambdaInstance(-533774317, false, `AndroidView_androidKt$$ExternalSyntheticLambda3`(13.toByte()))

    init {
        // Created for its side effects only; the instance is not kept.
        composableLambdaInstance(1311652727, false, `AndroidView_androidKt$$ExternalSyntheticLambda3`(14.toByte()))
    }
}
