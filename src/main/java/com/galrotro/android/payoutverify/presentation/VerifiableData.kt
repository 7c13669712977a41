/*
 * Holds the payout verification state as one parcelable snapshot: personal, address and bank
 * sections, a terms-acceptance flag and a nullable token. Each section works out hasErrors from
 * whether any of its fields has a non-null error, so callers can check a section without looking
 * at its fields. None has no fields and always reports no errors.
 */
package com.galrotro.android.payoutverify.presentation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class VerifiableData(
    val personal: Form.Personal,
    val address: Form.Address,
    val bank: Form.Bank,
    val userAcceptsStripeTerms: Boolean,
    val token: String?,
) : Parcelable {
    @Parcelize
    sealed class Form: Parcelable {
        /**
         * Each subclass computes this in a getter with no backing field, so it reflects the
         * current field errors and is not written to the parcel.
         */
        abstract val hasErrors : Boolean
        @Parcelize
        data class Personal(
            val firstName: Field,
            val secondName: Field,
            val ssn: Field,
            val dateOfBirth: BirthDayField,
            val email: Field
        ) : Form() {
            override val hasErrors: Boolean
                get() {
                    val errors = listOf(
                        firstName.error,
                        secondName.error,
                        ssn.error,
                        email.error
                    )
                    // Any single non-null error among the five fields, dateOfBirth included, flags
                    // the whole section.
                    return errors.any { it != null } || dateOfBirth.error != null
                }
        }

        @Parcelize
        data class Address(
            val streetAddress: Field,
            val secondaryAddress: Field,
            val city: Field,
            val state: Field,
            val postalCode: Field
        ): Form() {
            override val hasErrors: Boolean
                get() {
                    // All five fields count, secondaryAddress included.
                    val errors = listOf(
                        streetAddress.error,
                        secondaryAddress.error,
                        city.error,
                        state.error,
                        postalCode.error,
                    )
                    return errors.any { it != null }
                }
        }

        @Parcelize
        data class Bank(val routingNumber: Field, val accountNumber: AccountNumberField): Form() {
            override val hasErrors: Boolean
                get() {
                    return routingNumber.error != null || accountNumber.error != null
                }
        }

        @Parcelize
        object None: Form() {
            override val hasErrors: Boolean
                get() = false
        }
    }
}
