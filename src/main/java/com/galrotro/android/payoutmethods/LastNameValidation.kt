/*
 * Reads and checks the last-name field through InputUtils, reaching it through the entry
 * fragment's binding on each call.
 */
package com.galrotro.android.payoutmethods

import com.galrotro.android.ui.utilities.InputUtils

internal class LastNameValidation(val fragment: PayoutMethodInfoEntryFragment) : () -> String {
    override fun invoke(): String = InputUtils.getAndValidateNotEmpty(
        fragment.binding.lastNameWrap,
        fragment.binding.lastName
    )
}
