/*
 * Loads account credits once and reports the result to the settings loop as
 * OnAccountCreditResolved.
 */
package com.galrotro.android.settings.presentation

import com.galrotro.android.accountcredits.data.repository.AccountCreditRepositoryImpl
import kotlinx.coroutines.CoroutineScope

internal fun SettingsEffects.fetchAccountCredit(): suspend CoroutineScope.((SettingsMessage) -> Unit) -> Unit = { dispatch ->
    val result = (accountCreditRepository as AccountCreditRepositoryImpl).getAccountCredits(false)
    dispatch(SettingsMessage.OnAccountCreditResolved(result))
}
