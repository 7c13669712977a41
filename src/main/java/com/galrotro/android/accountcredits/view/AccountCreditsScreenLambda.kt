/*
 * Re-runs AccountCreditsScreen with the captured currency value, click handler and modifier for
 * any classId. The stored change flags get bit 1 set before updateChangedFlags adjusts them, and
 * the incoming `$composer` argument is not passed on.
 */
package com.galrotro.android.accountcredits.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.galrotro.domain.common.model.core.CurrencyValue

class AccountCreditsScreenLambda(
    private val composables: AccountCreditsComposables,
    private val currencyValue: CurrencyValue,
    private val onMonetaryAccountClick: () -> Unit,
    private val modifier: Modifier,
    private val `$$changed`: Int,
    // Selects which composable this lambda recomposes; both variants recompose the screen.
    private val classId: Byte,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        `$composer`: Int,
    ) {
        when (classId.toInt()) {
            0 -> composables.AccountCreditsScreen(currencyValue, onMonetaryAccountClick, modifier, composer, updateChangedFlags(`$$changed` or 1))
            else -> composables.AccountCreditsScreen(currencyValue, onMonetaryAccountClick, modifier, composer, updateChangedFlags(`$$changed` or 1))
        }
    }
}
