package com.galrotro.twofactor.presentation.verification

import com.galrotro.domain.common.identifier.EmailAddress
import com.galrotro.domain.common.identifier.PhoneNumber
import com.galrotro.presentation.props.AsyncProps
import com.galrotro.presentation.props.ClickableControlProps
import com.galrotro.validation.presentation.props.ValidatedInputProps

/**
 * Screen state of the verification flow. In VerificationForm, an email selection may lack a
 * swap-to-SMS control because that field is nullable, while an SMS selection always carries a
 * swap-to-email control. Data classes compare lambdas by reference, so rebuilding props with new
 * lambdas makes otherwise equal states unequal.
 */
sealed interface Props {
    /**
     * This is declared on the interface, so every variant, including Loading, must supply a back
     * action.
     */
    val onGoBackClicked: () -> Unit

    data class Loading(
        override val onGoBackClicked: () -> Unit,
    ) : Props

    /**
     * @property [selectedVerificationMethod] The currently selected verification method that the
     * user currently wants to use
     * @property [verificationCodeInput] The props for the verification challenge code input field
     * @property [submitVerificationCodeControl] The control to trigger when the user is ready to
     * attempt to verify their two-factor challenge
     */
    data class VerificationForm(
        override val onGoBackClicked: () -> Unit,
        val selectedVerificationMethod: SelectedVerificationMethod,
        val verificationCodeInput: ValidatedInputProps<*>,
        val submitVerificationCodeControl: ClickableControlProps<*>,
    ) : Props {

        /**
         * Verification methods to be able to be utilized when verifying the 2fa challenge
         *
         * @property [asyncCodeSent] The status of the async operation will trigger the resend
         * or submission of verification challenge
         * @property [resendCodeControl] The control to trigger onClick to resend the 2fa challenge
         * @property [swapToSMSVerificationControl] The control to trigger onClick to initiate
         * another verification challenge via a different verification method
         */
        sealed interface SelectedVerificationMethod {

            /**
             * @property [emailAddress] The email address that the 2fa challenge was sent to
             */
            data class Email(
                val asyncCodeSent: AsyncProps<*, *>,
                val resendCodeControl: ClickableControlProps<*>,
                val swapToSMSVerificationControl: ClickableControlProps<*>?,
                val emailAddress: EmailAddress,
            ) : SelectedVerificationMethod

            /**
             * @property [phoneNumber] The phone number that the 2fa challenge was sent to
             */
            data class SMS(
                val asyncCodeSent: AsyncProps<*, *>,
                val resendCodeControl: ClickableControlProps<*>,
                val swapToEmailVerificationControl: ClickableControlProps<*>,
                val phoneNumber: PhoneNumber,
            ) : SelectedVerificationMethod
        }
    }
}
