/*
 * Builds the default compact formatter that turns a validation violation into a message string for
 * the user. It does this by composing one small formatter per violation kind and dispatching on
 * the violation's type. Each sub-formatter reads string or plural resources from the Context
 * passed in at call time. API-driven overrides pass their own message through unchanged, and
 * manually encoded overrides go to the caller-supplied formatter.
 */
package com.galrotro.validation.view.formatter

import android.content.Context

import com.galrotro.android.R
import com.galrotro.domain.common.validation.FixedSizeAndWholeNumberInputViolations
import com.galrotro.domain.common.validation.FixedSizeInputViolation
import com.galrotro.domain.common.validation.InputViolation
import com.galrotro.domain.common.validation.OverridingInputViolation
import com.galrotro.domain.common.validation.RequiredInputViolation
import com.galrotro.domain.common.validation.RequiredWholeNumberFixedSizeInputViolationGroup
import com.galrotro.domain.common.validation.WholeNumberInputViolation

/**
 * A default implementation of [InputViolationFormatter.Compact] to handle [InputViolation] messaging.
 */
fun InputViolationFormatter.Companion.Default(
    savedContext: Context,
    manuallyEncodedFormatter: InputViolationFormatter.Compact<OverridingInputViolation.ManuallyEncodedInputViolation>,
): InputViolationFormatter.Compact<RequiredWholeNumberFixedSizeInputViolationGroup> {
    // Ignores the violation's details, so every whole-number failure gets the same fixed message.
    val wholeNumberFormatter: InputViolationFormatter.Compact<WholeNumberInputViolation> =
        InputViolationFormatter.Compact { context, _ ->
            context.resources.getString(R.string.input_whole_number_validation_failure_message)
        }
    // TooLong and TooShort produce the same message, which states only the required size and not
    // which direction the input missed.
    val fixedSizeFormatter: InputViolationFormatter.Compact<FixedSizeInputViolation> =
        InputViolationFormatter.Compact { context, violation ->
            when (violation) {
                is FixedSizeInputViolation.TooLong -> {
                    // The first requiredSize picks the plural quantity and the second fills the
                    // format argument; for example, 1 selects the singular form in English and 6
                    // the plural form showing 6.
                    context.resources.getQuantityString(
                        R.plurals.input_fixed_size_validation_failure_message,
                        violation.requiredSize,
                        violation.requiredSize,
                    )
                }
                is FixedSizeInputViolation.TooShort -> {
                    context.resources.getQuantityString(
                        R.plurals.input_fixed_size_validation_failure_message,
                        violation.requiredSize,
                        violation.requiredSize,
                    )
                }
            }
        }
    val requiredFormatter: InputViolationFormatter.Compact<RequiredInputViolation> =
        InputViolationFormatter.Compact { context, _ ->
            context.resources.getString(R.string.input_required_validation_failure_message)
        }
    // An API-driven message is shown as-is without resource lookup; a manually encoded one may
    // yield null from the injected formatter, leaving no text.
    val overridingFormatter: InputViolationFormatter.Compact<OverridingInputViolation> =
        InputViolationFormatter.Compact { context, violation ->
            when (violation) {
                is OverridingInputViolation.ApiDrivenViolation -> violation.message
                is OverridingInputViolation.ManuallyEncodedInputViolation -> manuallyEncodedFormatter(context, violation)
            }
        }
    // The when is an expression without else, so adding a new group subtype requires a branch
    // here. The combined violation reports only its whole-number part.
    val defaultCompact: InputViolationFormatter.Compact<RequiredWholeNumberFixedSizeInputViolationGroup> =
        InputViolationFormatter.Compact { context, violation ->
            when (violation) {
                is FixedSizeAndWholeNumberInputViolations -> wholeNumberFormatter(context, violation.wholeNumberInputViolation)
                is FixedSizeInputViolation -> fixedSizeFormatter(context, violation)
                is RequiredInputViolation -> requiredFormatter(context, violation)
                is WholeNumberInputViolation -> wholeNumberFormatter(context, violation)
                is OverridingInputViolation -> overridingFormatter(context, violation)
            }
        }
    return defaultCompact
}
