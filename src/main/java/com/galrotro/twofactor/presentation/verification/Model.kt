package com.galrotro.twofactor.presentation.verification

import android.os.Parcelable
import com.galrotro.domain.common.failure.FailureDomain
import com.galrotro.domain.common.identifier.EmailAddress
import com.galrotro.domain.common.identifier.PhoneNumber
import com.galrotro.domain.common.model.twofactor.verification.VerificationMethod as SelectableVerificationMethod
import com.galrotro.domain.common.validation.InputViolation
import com.galrotro.presentation.Async
import com.galrotro.twofactor.core.entity.TwoFactorVerificationChallengeOption
import com.galrotro.validation.presentation.model.ValidatedInput
import kotlinx.parcelize.Parcelize

/**
 * State of the two-factor verification screen.
 *
 * @property [contextualPreference] The method to select first when the options arrive and none is
 * selected yet
 * @property [asyncVerificationMethod] The available challenge options and the selected one
 * @property [asyncSentVerificationCode] The method the last code was sent with
 * @property [asyncSubmitVerificationCode] The exchange of the typed code
 * @property [verificationCodeInput] The typed code and its validation
 */
data class Model(
    val contextualPreference: ContextualPreference,
    val asyncVerificationMethod: Async<VerificationMethod, FailureDomain<*>>,
    val asyncSentVerificationCode: Async<SelectableVerificationMethod, FailureDomain<*>>,
    val asyncSubmitVerificationCode: Async<Unit, FailureDomain<*>>,
    val verificationCodeInput: ValidatedInput.Impl<InputViolation>,
) {

    /**
     * Ordinal order is read by the presentation: PreferSMS first, then PreferEmail.
     */
    enum class ContextualPreference {
        PreferSMS,
        PreferEmail,
    }

    sealed interface VerificationMethod : Parcelable {

        @Parcelize
        data class BothAvailable(
            val selectedVerificationMethod: SelectableVerificationMethod,
            val email: TwoFactorVerificationChallengeOption<EmailAddress>,
            val sms: TwoFactorVerificationChallengeOption<PhoneNumber>,
        ) : VerificationMethod

        @Parcelize
        data class OnlyEmailAvailable(
            val email: TwoFactorVerificationChallengeOption<EmailAddress>,
        ) : VerificationMethod
    }
}

/**
 * Field violations the screen encodes by ordinal in a ManuallyEncodedInputViolation.
 */
enum class TwoFactorVerificationEncodedInputViolation {
    IncorrectVerificationCode,
}
