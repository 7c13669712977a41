/*
 * Checks the fragment's SSN field; a failing value puts a message on its wrapper, focuses the
 * field and throws InvalidInputException.
 */
package com.galrotro.android.payoutmethods

import android.text.TextUtils
import com.galrotro.android.ui.utilities.InvalidInputException

internal class SsnValidation(val fragment: PayoutMethodInfoEntryFragment) : () -> Unit {
    override fun invoke() {
        val binding = fragment.binding
        val error = fragment.getString(R.string.sg_error_ssn_required)
        val invalidSsnError = fragment.getString(R.string.sge_error_invalid_field_verbose)
        val ssn = binding.ssn.editableText.toString()

        // A valid SSN is exactly nine digits
        binding.ssnWrap.error = when {
            // Blank input, even spaces only, gets the required message; a valid value sets null
            // and clears any earlier error.
            ssn.isBlank() -> error
            // "12345678a" has nine characters but contains a letter, so it gets the invalid-field
            // message.
            ssn.length != 9 || !TextUtils.isDigitsOnly(ssn) -> invalidSsnError
            else -> null
        }

        if (binding.ssnWrap.error != null) {
            binding.ssn.requestFocus()
            throw InvalidInputException("ssn did not meet input requirements")
        }
    }
}
