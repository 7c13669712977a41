/*
 * Defines compact formatters that turn the two-factor form's input violations into single
 * localized strings, one formatter per violation type.
 */
package com.galrotro.twofactor.view

import com.galrotro.domain.common.validation.OverridingInputViolation
import com.galrotro.domain.common.validation.RequiredInputViolation
import com.galrotro.domain.common.validation.WholeNumberInputViolation
import com.galrotro.twofactor.presentation.TwoFactorVerificationEncodedInputViolation
import com.galrotro.validation.view.formatter.InputViolationFormatter

internal val twoFactorVerificationEncodedInputViolationFormatter =
    InputViolationFormatter.Compact<OverridingInputViolation.ManuallyEncodedInputViolation> { violation ->
        when (TwoFactorVerificationEncodedInputViolation.entries[violation.messageCode]) {
            TwoFactorVerificationEncodedInputViolation.FailedReloadOrWrongCode -> {
                getString(R.string.twofactor_title_empty_or_wrong_code)
            }
        }
    }

/**
 * Ignores the violation's details and returns the same required-field message for every
 * RequiredInputViolation.
 */
internal val compactRequiredInputViolationFormatter =
    InputViolationFormatter.Compact<RequiredInputViolation> {
        getString(R.string.common_desc_required)
    }

/**
 * Ignores the violation's details and returns the same invalid-whole-number message for every
 * WholeNumberInputViolation.
 */
internal val compactWholeNumberInputViolationFormatter =
    InputViolationFormatter.Compact<WholeNumberInputViolation> { _ ->
        getString(R.string.common_desc_invalid_whole_number)
    }
