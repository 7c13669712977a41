/*
 * Runs the account credits content directly against the Composer. It skips when the changed flags
 * and the composer allow it. Otherwise it reads the navigation args, keeps one FragmentCloseAction
 * in the slot table, and calls AccountCreditsScreen with the balance and that action.
 */
package com.galrotro.android.accountcredits.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.core.os.BundleCompat
import com.galrotro.contract.navigation.destination.AccountCreditsNavDestination
import com.galrotro.domain.common.model.core.CurrencyValue

class AccountCreditsFragmentContent(private val fragment: AccountCreditsFragment) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val gapComposer = composer as GapComposer
        // The body runs only when shouldExecute accepts bit 0 of changed and the test that bits
        // 0–1 are not exactly 2; otherwise skipToGroupEnd keeps the previous output.
        if (gapComposer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    "com.galrotro.android.accountcredits.view.AccountCreditsFragment.onCreateView.<anonymous> (AccountCreditsFragment.kt:32)"
                )
            }
            val args =
                fragment.arguments?.let {
                    BundleCompat.getParcelable(
                        it,
                        "args",
                        AccountCreditsNavDestination.Args::class.java
                    )
                }
            // The close action is remembered and only recreated when the fragment instance changes.
            val fragmentChanged = gapComposer.changedInstance(fragment)
            // On first composition rememberedValue returns the Composer.Empty sentinel, so a new
            // action is created and stored; later passes reuse the stored one unless
            // changedInstance reports a different fragment.
            var closeAction = gapComposer.rememberedValue()
            if (fragmentChanged || closeAction === Composer.Empty) {
                closeAction = FragmentCloseAction(fragment)
                gapComposer.updateRememberedValue(closeAction)
            }
            // The cast is needed because rememberedValue is untyped.
            @Suppress("UNCHECKED_CAST")
            AccountCreditsComposables.AccountCreditsScreen(
                args?.balance,
                closeAction as () -> Unit,
                null,
                gapComposer,
                CurrencyValue.`$stable` or 0xc00,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            gapComposer.skipToGroupEnd()
        }
    }
}
