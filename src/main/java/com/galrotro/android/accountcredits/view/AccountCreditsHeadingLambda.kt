/*
 * Re-runs one text composable for the captured string, chosen by classId: 0 draws the
 * expiring-soon label and any other value draws a section heading. Both receive the same fixed
 * flag value, whatever the incoming `$composer` argument is.
 */
package com.galrotro.android.accountcredits.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class AccountCreditsHeadingLambda(
    private val composables: AccountCreditsComposables,
    private val text: String,
    // Selects which composable this lambda recomposes.
    private val classId: Byte,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, `$composer`: Int) {
        when (classId.toInt()) {
            0 -> composables.ExpiringSoonLabel(text, composer, updateChangedFlags(49))
            else -> composables.SectionHeading(text, composer, updateChangedFlags(49))
        }
    }
}
