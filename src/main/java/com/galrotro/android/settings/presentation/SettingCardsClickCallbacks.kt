/*
 * Lists the click events that settings cards report as one sealed hierarchy, so a handler's when
 * can cover every case. Every event is a singleton object except the connected-accounts event,
 * which carries a nullable SgoDomain.
 */
package com.galrotro.android.settings.presentation

import com.galrotro.domain.common.model.user.AuthUser

sealed interface SettingCardsClickCallbacks {
    data object OnNotificationPreferences : SettingCardsClickCallbacks
    data object OnNotificationChannels : SettingCardsClickCallbacks
    data object OnLocation : SettingCardsClickCallbacks
    data object OnPromoCodes : SettingCardsClickCallbacks
    data object OnLogout : SettingCardsClickCallbacks
    data class OnConnectedAccounts(val domain: AuthUser.SgoDomain?) : SettingCardsClickCallbacks

    /**
     * GalroTro, Account and Payments only group names. They are not callbacks themselves; only
     * their nested objects implement this interface.
     */
    data object GalroTro {
        data object OnGetHelp : SettingCardsClickCallbacks
        data object OnRate : SettingCardsClickCallbacks
    }

    data object Account {
        data object OnDeleteAccount : SettingCardsClickCallbacks
    }

    /**
     * Nested objects still count as permitted subtypes of the sealed interface, so an exhaustive
     * when must list each one by qualified name, such as Payments.OnCreditCards.
     */
    data object Payments {
        data object OnCreditCards : SettingCardsClickCallbacks
        data object OnShippingAddresses : SettingCardsClickCallbacks
        data object OnPayoutMethods : SettingCardsClickCallbacks
    }
}
