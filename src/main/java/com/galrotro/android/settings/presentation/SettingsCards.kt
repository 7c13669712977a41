/*
 * Models each card of the settings screen as a subtype of one sealed interface, pairing the card's
 * display data with the click callbacks it invokes. Cards with sub-rows (Account, Payments,
 * GalroTro) hold a list of their own sealed Items, so a consumer can match exhaustively on both
 * levels.
 */
package com.galrotro.android.settings.presentation

import android.net.Uri
import com.galrotro.domain.common.model.user.AuthUser

sealed interface SettingsCards {

    /**
     * The list and the Boolean flag are set separately, so nothing here keeps them in agreement.
     */
    data class ConnectedAccounts(
        val openDomainsWithSubscription: List<AuthUser.SgoDomain>,
        val hasOpenDomainsWithSubscription: Boolean,
        val onClick: (AuthUser.SgoDomain?) -> Unit,
    ) : SettingsCards

    /**
     * Unlike every other card, this one carries no data and no callback.
     */
    object ConnectedServices : SettingsCards

    data class Location(val onClick: () -> Unit) : SettingsCards

    data class Account(val children: List<Items>) : SettingsCards {
        /**
         * Each subtype overrides onClick with its constructor property and also passes it to the
         * base, so onClick can be called on any Items value without matching on its subtype.
         */
        sealed class Items(open val onClick: () -> Unit) {
            data class ChangePhone(override val onClick: () -> Unit) : Items(onClick)
            data class ChangeEmail(override val onClick: () -> Unit) : Items(onClick)
            data class ChangePassword(
                val hasPassword: Boolean,
                override val onClick: () -> Unit,
            ) : Items(onClick)

            data class DeleteAccount(override val onClick: () -> Unit) : Items(onClick)
        }
    }

    data class Payments(val children: List<Items>) : SettingsCards {
        sealed class Items(open val onClick: () -> Unit) {
            data class ShippingAddresses(override val onClick: () -> Unit) : Items(onClick)
            data class CreditCards(override val onClick: () -> Unit) : Items(onClick)
            data class PayoutMethods(override val onClick: () -> Unit) : Items(onClick)
        }
    }

    data class AccountNag(val onClick: () -> Unit) : SettingsCards

    data class GalroTro(val children: List<Items>) : SettingsCards {

        /**
         * There is no shared onClick here, and FAQ and TermsOfUse take a Uri, so a caller must
         * match on the subtype to invoke the right callback.
         */
        sealed interface Items {
            data class Rate(val onClick: () -> Unit) : Items
            data class About(val onClick: () -> Unit) : Items
            data class FAQ(val onClickWithUri: (Uri) -> Unit) : Items
            data class GetHelp(val onClick: () -> Unit) : Items
            data class TermsOfUse(val onClickWithUri: (Uri) -> Unit) : Items
        }
    }

    data class Logout(val onClick: () -> Unit) : SettingsCards

    data class PrivacyChoices(val onClick: (Uri) -> Unit) : SettingsCards

    /**
     * A null accountCredit means there is no credit row, and AccountCredit's own onClick is
     * separate from the card's onClick.
     */
    data class PromoCode(
        val accountCredit: AccountCredit?,
        val onClick: () -> Unit,
    ) : SettingsCards {
        data class AccountCredit(
            val amountText: String,
            val onClick: () -> Unit,
        )
    }

    data class NotificationPreferences(val onClick: () -> Unit) : SettingsCards

    data class NotificationChannels(val onClick: () -> Unit) : SettingsCards
}
