/*
 * Holds two composable lambdas, each built once at object initialisation with tracking turned off.
 * Neither body emits any UI, so both serve as empty content.
 */
package com.galrotro.twofactor.view.verification

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

// Shared, untracked content lambdas used by the two-factor verification composables.
object ComposableSingletons {
    @JvmField
    val lambda289960093: ComposableLambda = composableLambdaInstance(
        key = 289960093,
        tracked = false,
    ) { composer: Composer, changed: Int ->
        if (changed and 3 == 2 && composer.skipping) {
            // Skips only when the low two bits of changed equal 2 and the composer allows
            // skipping. Otherwise the body still does nothing.
            composer.skipToGroupEnd()
        }
    }

    /**
     * Has the same empty body as lambda289960093 but is registered under its own key.
     */
    @JvmField
    val lambda98906059: ComposableLambda = composableLambdaInstance(
        key = -98906059,
        tracked = false,
    ) { composer: Composer, changed: Int ->
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }
}
