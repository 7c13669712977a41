/*
 * Reads the second address line through InputUtils with false as the third argument; a null result
 * becomes an empty string.
 */
package com.galrotro.android.payoutmethods

import com.galrotro.android.ui.databinding.SgViewAddressBinding
import com.galrotro.android.ui.utilities.InputUtils

internal class Address2Validation(val addressBind: SgViewAddressBinding) : () -> String {
    override fun invoke(): String = InputUtils.getAndValidate(
        addressBind.address2Wrap,
        addressBind.address2,
        false
    ) ?: ""
}
