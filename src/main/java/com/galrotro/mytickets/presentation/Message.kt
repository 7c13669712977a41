/*
 * Defines the closed set of messages the presentation layer receives: parameterless click and
 * dismissal events, and a selected account-linking option with its URL, intent type and button
 * text. It also covers result messages for an authorization update and for the success or failure
 * of an account-linking check.
 */
package com.galrotro.mytickets.presentation

import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.model.MlbAccountLinking
import com.galrotro.domain.common.model.MlbUserIntentType
import com.galrotro.domain.common.model.user.AuthUser

sealed interface Message {
    object OnSignInClicked : Message
    object OnAddTicketsClicked : Message
    object OnAddTicketsDialogDismissed : Message

    object OnBuyTicketsClicked : Message
    object OnSellTicketsClicked : Message

    object OnNflBarcodeSelected : Message

    data class OnMlbAccountLinkingSelected(val url: String, val intentType: MlbUserIntentType, val buttonText: String) : Message

    /**
     * This interface and OnShouldEnableMlbAccountLinkingUpdate only group names. Their nested
     * classes implement Message, not the enclosing interface, so a when over Message matches those
     * classes directly.
     */
    interface AuthorizedUserResult {
        data class OnAuthorizationUpdate(val authUser: AuthUser?) : Message
    }

    interface OnShouldEnableMlbAccountLinkingUpdate {
        data class Failure(val value: GalroTroRestrictedApiFailureDomain.Failure) :
            Message

        data class Success(val mlbAccountLinking: MlbAccountLinking) :
            Message
    }
}
