/*
 * Returns the email text through InputUtils.getAndValidateNotEmpty on the email wrapper and field.
 * It is one of the checks the click listener runs, where an InvalidInputException marks the form
 * invalid.
 */
package com.galrotro.android.payoutmethods

import com.galrotro.android.ui.utilities.InputUtils

internal class EmailValidation(
    private val fragment: PayoutMethodInfoEntryFragment
) : () -> String {
    override fun invoke(): String {
        return with(fragment) {
            InputUtils.getAndValidateNotEmpty(
                binding.emailWrap,
                binding.email
            )
        }
    }
}
