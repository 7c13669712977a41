/*
 * Validates a required six-digit numeric code and reduces the result to at most one violation
 * value, or null when the input is acceptable. Emptiness is checked first and reported on its own.
 * Otherwise the digits-only check and the length check are both run and then merged.
 */
package com.galrotro.validation.core.logic

import com.galrotro.domain.common.validation.FixedSizeAndWholeNumberInputViolations
import com.galrotro.domain.common.validation.FixedSizeInputViolation
import com.galrotro.domain.common.validation.RequiredInputViolation
import com.galrotro.domain.common.validation.RequiredWholeNumberFixedSizeInputViolationGroup
import com.galrotro.domain.common.validation.WholeNumberInputViolation
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.binding

public interface ValidateRequiredWholeNumberFixedSizeInputLogic {
    @ContributesBinding(
        scope = AppScope::class, 
        binding = binding<ValidateRequiredWholeNumberFixedSizeInputLogic>()
    )
    public class Impl : ValidateRequiredWholeNumberFixedSizeInputLogic {
        public operator fun invoke(input: String): RequiredWholeNumberFixedSizeInputViolationGroup? {
            val requiredInputViolation = if (input.isEmpty()) RequiredInputViolation else null
            // An empty string returns here, so it never also reports a length or digit violation.
            if (requiredInputViolation != null) return requiredInputViolation
            // Uses the shared digits-only pattern, so signs, spaces or decimal points fail this
            // check.
            val wholeNumberInputViolation = if (ValidateWholeNumberInputLogic.WHOLE_NUMBER_REGEX.matches(input)) null else WholeNumberInputViolation(input)
            val inputSize = input.length
            val requiredSize = 6
            // Example: "12a" has length 3 and gives TooShort(currentSize = 3, requiredSize = 6),
            // while "1234567" gives TooLong(currentSize = 7, requiredSize = 6).
            val fixedSizeInputViolation = when {
                inputSize < requiredSize -> FixedSizeInputViolation.TooShort(
                    currentSize = inputSize,
                    requiredSize = requiredSize
                )

                inputSize > requiredSize -> FixedSizeInputViolation.TooLong(
                    currentSize = inputSize,
                    requiredSize = requiredSize
                )

                else -> null
            }
            // If the length is right, the digit result is returned, so "123456" yields null. If
            // both checks fail, both violations are combined, so "12a" yields TooShort together
            // with WholeNumberInputViolation("12a"). A wrong length of digits alone, such as
            // "123", yields only the size violation.
            return when {
                fixedSizeInputViolation == null -> {
                    wholeNumberInputViolation
                }

                wholeNumberInputViolation != null -> {
                    FixedSizeAndWholeNumberInputViolations(
                        fixedSizeInputViolation = fixedSizeInputViolation,
                        wholeNumberInputViolation = wholeNumberInputViolation,
                    )
                }

                else -> {
                    fixedSizeInputViolation
                }
            }
        }
    }
}
