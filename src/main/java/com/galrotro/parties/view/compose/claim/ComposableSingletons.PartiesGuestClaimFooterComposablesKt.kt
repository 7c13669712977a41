/*
 * Keeps one reusable composable lambda that draws the slide-to-claim button preview; the
 * suppression lets this file use Compose runtime internals such as ComposableLambdaImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.galrotro.parties.view.compose.claim

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl

object `ComposableSingletons$PartiesGuestClaimFooterComposablesKt` {

    @JvmField
    val `lambda$168230031`: ComposableLambdaImpl =
        ComposableLambdaImpl(
            168230031,
            false,
        ) { composer: Composer, changed: Int ->
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                PartiesClaimSlideToClaimButtonPreview(composer, 0)
            } else {
                // Reached when shouldExecute returns false, so the preview call is skipped and the
                // composer moves past this group.
                composer.skipToGroupEnd()
            }
        }
}
