/*
 * Re-runs one of two account credits composables with the captured props and click handler, chosen
 * by classId: 0 runs ContentScreen and any other value runs ContentList.
 */
package com.galrotro.android.accountcredits.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.galrotro.android.accountcredits.presentation.AccountCreditsProps

class AccountCreditsContentLambda(
    private val composables: AccountCreditsComposables,
    private val props: AccountCreditsProps,
    private val onMonetaryAccountClick: () -> Unit,
    private val `$$changed`: Int,
    // Selects which composable this lambda recomposes.
    private val classId: Byte,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        `$composer`: Int,
    ) {
        // Bit 1 is always set on the stored flags before updateChangedFlags adjusts them, so both
        // branches get it whatever value the caller stored.
        val changed = `$$changed` or 1
        when (classId.toInt()) {
            0 -> composables.ContentScreen(props, onMonetaryAccountClick, composer, updateChangedFlags(changed))
            else -> composables.ContentList(props, onMonetaryAccountClick, composer, updateChangedFlags(changed))
        }
    }
}
