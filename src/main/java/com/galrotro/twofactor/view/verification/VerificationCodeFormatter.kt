/*
 * Builds the verification code field's message formatter. Group violations (required, whole
 * number, fixed size) go to the default formatter, which hands encoded violations to a lookup by
 * enum ordinal.
 */
package com.galrotro.twofactor.view.verification

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.galrotro.android.R
import com.galrotro.domain.common.validation.InputViolation
import com.galrotro.domain.common.validation.OverridingInputViolation
import com.galrotro.domain.common.validation.RequiredWholeNumberFixedSizeInputViolationGroup
import com.galrotro.twofactor.presentation.verification.TwoFactorVerificationEncodedInputViolation
import com.galrotro.validation.view.formatter.Default
import com.galrotro.validation.view.formatter.InputViolationFormatter

/**
 * Messages for the verification code field: the presentation's encoded violation (by ordinal of
 * [TwoFactorVerificationEncodedInputViolation]) and the required, whole-number and fixed-size
 * checks of the code.
 */
@Composable
internal fun verificationCodeFormatter(): InputViolationFormatter.Compact<InputViolation> {
    val context = LocalContext.current
    // Keyed on context, so the formatters are rebuilt only when the context changes.
    return remember(context) {
        // messageCode is read as an ordinal. A code of 0 gives the incorrect code message, and any
        // code outside the enum's range gives null through getOrNull instead of throwing.
        val encodedFormatter =
            InputViolationFormatter.Compact<OverridingInputViolation.ManuallyEncodedInputViolation> { ctx, violation ->
                when (TwoFactorVerificationEncodedInputViolation.entries.getOrNull(violation.messageCode)) {
                    TwoFactorVerificationEncodedInputViolation.IncorrectVerificationCode ->
                        ctx.getString(R.string.two_factor_verification_incorrect_code)
                    null -> null
                }
            }
        val groupFormatter = InputViolationFormatter.Default(context, encodedFormatter)
        // Violations other than the group type yield no message.
        InputViolationFormatter.Compact { ctx, violation ->
            when (violation) {
                is RequiredWholeNumberFixedSizeInputViolationGroup -> groupFormatter(ctx, violation)
                else -> null
            }
        }
    }
}
