/*
 * Defines the closed set of messages the settings screen reacts to: taps on its rows, plus results
 * arriving from elsewhere, such as auth user changes, a resolved account credit, screen resume and
 * incentive program state. Because the interface is sealed, a `when` over these messages can be
 * exhaustive.
 */
package com.galrotro.android.settings.presentation

import android.net.Uri

import com.galrotro.android.accountcredits.core.repository.AccountCreditResult
import com.galrotro.domain.common.model.user.AuthUser

import kotlin.jvm.JvmInline

sealed interface SettingsMessage {

    /**
     * A null user is a valid payload here, not a missing value.
     */
    @JvmInline
    value class OnAuthUserUpdated(val authUser: AuthUser?) : SettingsMessage

    /**
     * The link-opening clicks carry the Uri to open, while clicks that need no data are plain data
     * objects.
     */
    data class OnTermsOfUseClick(
        val uri: Uri,
    ) : SettingsMessage

    data class OnPrivacyChoicesClick(
        val uri: Uri,
    ) : SettingsMessage

    data class OnFaqClick(
        val uri: Uri,
    ) : SettingsMessage

    data object OnGetHelpClick : SettingsMessage

    data object OnAboutClick : SettingsMessage

    data object OnRateClick : SettingsMessage

    data object OnLocationClick : SettingsMessage

    data object OnNotificationPreferencesClick : SettingsMessage

    data object OnCreditCardsClick : SettingsMessage

    data object OnPayoutMethodsClick : SettingsMessage

    data object OnShippingAddressesClick : SettingsMessage

    data object OnChangeEmailClick : SettingsMessage

    data object OnChangePasswordClick : SettingsMessage

    /**
     * The domain is nullable, so this click can arrive without a specific domain.
     */
    data class OnConnectedAccountClick(val domain: AuthUser.SgoDomain?) : SettingsMessage

    data object OnAccountCreditsClicked : SettingsMessage

    data object OnAccountNagClicked : SettingsMessage

    data class OnAccountCreditResolved(val result: AccountCreditResult) : SettingsMessage

    data object OnScreenResumed : SettingsMessage

    data object OnLogoutClick : SettingsMessage

    data object OnDeleteAccountClick : SettingsMessage

    data object OnChangePhoneClick : SettingsMessage

    data object OnNotificationChannelsClick : SettingsMessage

    data object OnPromoCodesClicked : SettingsMessage

    /**
     * Carries the new flag value.
     */
    data class OnIncentiveProgramActionableChanged(val isActionable: Boolean) : SettingsMessage
}
