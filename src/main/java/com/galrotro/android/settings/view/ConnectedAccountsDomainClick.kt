/*
 * Adapts a card's click handler into a no-argument function that always passes it the one domain
 * given at construction.
 */
package com.galrotro.android.settings.view

import com.galrotro.android.settings.presentation.SettingsCards
import com.galrotro.domain.common.model.user.AuthUser

internal class ConnectedAccountsDomainClick(
    private val card: SettingsCards.ConnectedAccounts,
    private val domain: AuthUser.SgoDomain,
) : () -> Unit {
    override fun invoke() {
        card.onClick.invoke(domain)
    }
}
