/*
 * Reads the country field through InputUtils with true as the third argument, unlike the second
 * address line; null becomes an empty string.
 */
package com.galrotro.android.payoutmethods

import com.galrotro.android.ui.databinding.SgViewAddressBinding
import com.galrotro.android.ui.utilities.InputUtils

internal class CountryValidation(val addressBind: SgViewAddressBinding) : () -> String {
    override fun invoke(): String = InputUtils.getAndValidate(
        addressBind.countryWrap,
        addressBind.country,
        true
    ) ?: ""
}
