/*
 * Bundles the bank model with personal-identity and address fields into one value that can travel
 * through an Android Parcel.
 */
package com.galrotro.android.payout.presentation

import android.os.Parcelable
import com.galrotro.android.sdk.payout.DateOfBirthField
import com.galrotro.android.sdk.payout.Field
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel write and read code, so every constructor property must be a type
 * it can serialize.
 */
@Parcelize
internal data class UserPayoutData(
    val bankModel: BankModel,
    val socialSecurity: Field,
    val firstName: Field,
    val lastName: Field,
    val email: Field,
    val dateOfBirth: DateOfBirthField,
    val address1: Field,
    val address2: Field,
    val city: Field,
    val stateOrProvince: Field,
    val postalCode: Field
) : Parcelable
