package com.galrotro.android.auth.presentation.props

import com.galrotro.android.auth.presentation.AuthMessage
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.identifier.PhoneNumber

import kotlin.Unit

/**
 * Translates the sign-up form's submission into an [AuthMessage.Registration.OnSubmitSignUp].
 */
private class SignUpSubmitHandler(
    private val dispatch: (AuthMessage) -> Unit,
) : (
    String,
    String,
    String,
    ProtectedString,
    PhoneNumber?,
    String?,
) -> Unit {

    /**
     * Implementing the six-argument function type lets an instance be passed straight to anything
     * expecting a submit callback.
     */
    override fun invoke(
        firstName: String,
        lastName: String,
        emailAddress: String,
        password: ProtectedString,
        phoneNumber: PhoneNumber?,
        promoCode: String?,
    ) {
        // Each call dispatches exactly one message, passing every argument through unchanged,
        // including a null phone number or promo code.
        dispatch(
            AuthMessage.Registration.OnSubmitSignUp(
                firstName = firstName,
                lastName = lastName,
                email = emailAddress,
                password = password,
                phoneNumber = phoneNumber,
                promoCode = promoCode,
            )
        )
    }
}
