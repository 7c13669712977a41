package com.galrotro.android.auth.presentation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * A message shown on the auth screens: either text sent by the server or one of the app's own
 * messages, resolved to a string resource by the view.
 */
@Serializable
sealed interface AuthUiMessage : Parcelable {

    @Parcelize
    @Serializable
    data class Dynamic(val message: String) : AuthUiMessage

    @Parcelize
    @Serializable
    data class HardCoded(val hardCodedMessageType: HardCodedMessageType) : AuthUiMessage

    @Serializable
    enum class HardCodedMessageType {
        GENERIC_ERROR,
        TWO_FACTOR_AUTH_DISABLED,
        PASSWORD_RESET_SENT,
    }

    companion object {
        /**
         * The server's message when there is one, else the generic error.
         */
        fun fromErrorOrGeneric(errorMessage: String?): AuthUiMessage =
            if (errorMessage != null) Dynamic(errorMessage) else HardCoded(HardCodedMessageType.GENERIC_ERROR)
    }
}
