/*
 * Events the promo code screen reacts to: user input, changes in login state, and the outcome of
 * applying a code, which PromoCodeEffects maps one-to-one from each AddPromoCodeResult case.
 */
package com.galrotro.android.promocodes.presentation.screen

public sealed interface Message {

    public data class CodeChanged(
        val code: String,
    ) : Message

    public data object ApplyClicked : Message

    public data object AddAnotherClicked : Message

    public data class AuthUserUpdated(
        val isLoggedIn: Boolean,
    ) : Message

    // Effect outputs — one per AddPromoCodeResult subtype.

    public data class ApplySucceeded(
        val promoCode: String,
    ) : Message

    public data class ApplyApiError(
        val errorMessage: String,
    ) : Message

    /**
     * Carries code and message straight from AddPromoCodeResult.HttpError, so message may be null.
     */
    public data class ApplyHttpError(
        val code: Int,
        val message: String?,
    ) : Message

    public data object ApplyUnauthorized : Message

    public data object ApplyUnknownError : Message
}
