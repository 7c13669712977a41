/*
 * Holds the personal form state; the tax id is nullable, and a bank country change sets it to
 * null.
 */
package com.galrotro.android.payout.presentation

import com.galrotro.android.sdk.payout.DateOfBirthField
import com.galrotro.android.sdk.payout.Field

data class PersonalModel(
    val firstName: Field,
    val lastName: Field,
    val email: Field,
    val dateOfBirth: DateOfBirthField,
    val taxId: Field?,
    val showDatePickerDialog: Boolean,
    val hasAssertedNotUsTaxable: Boolean,
)
