/*
 * Keeps one reusable composable lambda that draws the guest claim preview; the suppression lets
 * this file use Compose runtime internals such as ComposableLambdaImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.galrotro.parties.view.compose.claim

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl

object `ComposableSingletons$PartiesGuestClaimComposablesKt` {

    @JvmField
    val `_lambda$_1638809243`: ComposableLambdaImpl =
        ComposableLambdaImpl(
            -1638809243,
            false,
        ) { composer: Composer, changed: Int ->
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                PartiesGuestClaimComposablesPreview(composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
        }
}
