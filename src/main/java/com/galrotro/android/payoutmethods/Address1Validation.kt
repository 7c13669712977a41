/*
 * Reads and checks the first address line from the address view binding by passing its wrapper and
 * field to InputUtils.
 */
package com.galrotro.android.payoutmethods

import com.galrotro.android.ui.databinding.SgViewAddressBinding
import com.galrotro.android.ui.utilities.InputUtils

internal class Address1Validation(val addressBind: SgViewAddressBinding) : () -> String {
    override fun invoke(): String = InputUtils.getAndValidateNotEmpty(
        addressBind.address1Wrap,
        addressBind.address1
    )
}
