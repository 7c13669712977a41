/*
 * Exposes one shared composable lambda with a fixed integer key; its body emits nothing.
 */
package com.galrotro.android.transfers.view.compose.ticketselection

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

public val ComposableSingletonsTicketSelectionComposablesKt: ComposableLambda =
    composableLambdaInstance(-2047156166, false) { composer: Composer, changed: Int ->
        if (changed and 0b0011 == 0b0010 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }
