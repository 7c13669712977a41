/*
 * Builds the sign-up screen's props as a set of callbacks, each of which packs its user input into
 * an SmsAuthMessage and hands it to dispatch. The model is never read, so the props depend only on
 * the dispatch function.
 */
package com.galrotro.android.auth.presentation.smsauth.props

import com.galrotro.android.auth.presentation.smsauth.SignUpProps
import com.galrotro.android.auth.presentation.smsauth.SmsAuthMessage
import com.galrotro.android.auth.presentation.smsauth.SmsAuthModel
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.oolong.core.ViewReducer

/**
 * Uses the shared SmsAuthModel and message types so SmsAuthViewReducer can combine it with the
 * other flow reducers.
 */
internal interface SignUpViewReducer : ViewReducer<SmsAuthMessage, SmsAuthModel, SignUpProps> {
    class Impl : SignUpViewReducer {
        /**
         * Each call returns new lambdas that capture this dispatch. Only the password is wrapped
         * in ProtectedString before dispatch, and the terms and privacy taps forward their
         * argument as given.
         */
        override fun invoke(
            model: SmsAuthModel,
            dispatch: (SmsAuthMessage) -> Unit,
        ): SignUpProps {
            // The phone number and promo code are passed on unchanged; either may be null.
            return SignUpProps(
                onSignUpShown = { dispatch(SmsAuthMessage.Registration.SignUpPageShown) },
                onClickSignUp = { email, firstName, lastName, password, phoneNumber, promoCode ->
                    dispatch(
                        SmsAuthMessage.Registration.OnSubmitSignUp(
                            email = email,
                            firstName = firstName,
                            lastName = lastName,
                            password = ProtectedString(password),
                            phoneNumber = phoneNumber,
                            promoCode = promoCode,
                        )
                    )
                },
                onClickTermsOfUse = { dispatch(SmsAuthMessage.Registration.ShowTermsOfUse(it)) },
                onClickPrivacyNotice = { dispatch(SmsAuthMessage.Registration.ShowPrivacyPolicy(it)) },
            )
        }
    }
}
