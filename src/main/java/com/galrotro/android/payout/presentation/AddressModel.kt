/*
 * Holds a payout address as five Field values plus a PayoutCountry; equality compares all six by
 * value.
 */
package com.galrotro.android.payout.presentation

import com.galrotro.android.sdk.payout.Field
import com.galrotro.contract.navigation.destination.PayoutCountry

data class AddressModel(
    val address1: Field,
    val address2: Field,
    val locality: Field,
    val region: Field,
    val postalCode: Field,
    val country: PayoutCountry,
)
