/*
 * Checks that the sign-up view props turn one sign-up click into exactly one OnSubmitSignUp
 * message, carrying the phone number and promo code as entered.
 */
package com.galrotro.android.auth.presentation.smsauth.props

import com.galrotro.android.auth.presentation.smsauth.SmsAuthMessage
import com.galrotro.android.auth.presentation.smsauth.SmsAuthModel
import com.galrotro.android.auth.presentation.smsauth.SmsAuthTrackerContext
import com.galrotro.domain.common.identifier.PhoneNumber
import org.junit.Assert.assertEquals
import org.junit.Test

class SignUpViewReducerTest {

    @Test
    fun submitSendsTheEnteredPhoneNumberAndPromoCode() {
        // A model with nothing set and nothing in progress; the assertions read only the
        // dispatched message.
        val model = SmsAuthModel(
            email = null,
            message = null,
            signUpError = null,
            isRequestingOtp = false,
            isRegistering = false,
            otpFlowState = null,
            oneTimePasswordClientToken = null,
            loginToken = null,
            navigationRequest = null,
            trackerContext = SmsAuthTrackerContext(null, null, null),
            credentialSourceName = null,
            lastSmsOtpSentAtMillis = null,
            lastEmailOtpSentAtMillis = null,
            phoneLastTwoDigits = null,
            lastOtpChannel = null,
            canSendSmsOtp = false,
        )
        val sent = mutableListOf<SmsAuthMessage>()

        SignUpViewReducer.Impl().invoke(model) { sent += it }
            .onClickSignUp("fan@example.com", "Ann", "Lee", "secret", PhoneNumber("+15555550100"), "PROMO10")

        // single fails if the click sent no message or more than one, and the cast fails if it
        // sent another kind.
        val submit = sent.single() as SmsAuthMessage.Registration.OnSubmitSignUp
        assertEquals(PhoneNumber("+15555550100"), submit.phoneNumber)
        assertEquals("PROMO10", submit.promoCode)
    }
}
