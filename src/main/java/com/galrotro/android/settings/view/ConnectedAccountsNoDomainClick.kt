/*
 * No-argument click function that calls the card's handler with null instead of a domain.
 */
package com.galrotro.android.settings.view

import com.galrotro.android.settings.presentation.SettingsCards

internal class ConnectedAccountsNoDomainClick(
    private val card: SettingsCards.ConnectedAccounts,
) : () -> Unit {
    override fun invoke() {
        card.onClick.invoke(null)
    }
}
