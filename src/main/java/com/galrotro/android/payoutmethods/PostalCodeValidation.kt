/*
 * Reads and checks the postal code field of the address view binding by passing its wrapper and
 * input to InputUtils.
 */
package com.galrotro.android.payoutmethods

import com.galrotro.android.ui.databinding.SgViewAddressBinding
import com.galrotro.android.ui.utilities.InputUtils

internal class PostalCodeValidation(val addressBind: SgViewAddressBinding) : () -> String {
    override fun invoke(): String = InputUtils.getAndValidateNotEmpty(
        addressBind.postalCodeWrap,
        addressBind.postalCode
    )
}
