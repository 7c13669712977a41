/*
 * Groups a business name and tax ID with its address.
 */
package com.galrotro.android.payout.presentation

import com.galrotro.android.sdk.payout.Field

data class BusinessModel(
    val businessName: Field,
    val taxId: Field,
    val addressModel: AddressModel
)
