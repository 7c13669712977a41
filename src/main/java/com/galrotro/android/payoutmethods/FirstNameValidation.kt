/*
 * Reads and checks the first-name field through InputUtils, reaching it through the entry
 * fragment's binding on each call.
 */
package com.galrotro.android.payoutmethods

import com.galrotro.android.ui.utilities.InputUtils

internal class FirstNameValidation(val fragment: PayoutMethodInfoEntryFragment) : () -> String {
    override fun invoke(): String = InputUtils.getAndValidateNotEmpty(
        fragment.binding.firstNameWrap,
        fragment.binding.firstName
    )
}
