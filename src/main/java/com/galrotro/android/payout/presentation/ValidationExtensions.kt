/*
 * Validates payout form inputs by returning copies of fields or models with an error set or
 * cleared, without throwing. validate picks postal code rules by country and reuses the shared
 * blank and region checks for the other fields. validateAge checks a date of birth against a lower
 * bound and an 18-year minimum. allAreValid lets callers gate on those results once the validators
 * have run.
 */
package com.galrotro.android.payout.presentation

import com.galrotro.android.sdk.payout.DateOfBirthField
import com.galrotro.android.sdk.payout.Field
import com.galrotro.android.sdk.payout.FieldError
import com.galrotro.android.sdk.payout.validateNotBlank
import com.galrotro.android.sdk.payout.validateStateOrProvinceAbbreviation
import com.galrotro.contract.navigation.destination.PayoutCountry

import java.time.LocalDate
import java.time.Month
import java.time.ZoneId

/**
 * True only when no field carries an error; with no arguments it returns true.
 */
internal fun allAreValid(
    vararg fields: Field,
): Boolean {
    return fields.all { it.error == null }
}

internal fun validate(model: AddressModel, country: PayoutCountry): AddressModel {
    return when (country) {
        PayoutCountry.USA -> {
            val address1 = model.address1.validateNotBlank()
            val address2 = model.address2
            // The returned field stores the trimmed text, so surrounding spaces are dropped;
            // "1234" or "1234a" gives Invalid, while "12345" passes.
            val postalCode = model.postalCode.input.trim().run {
                when {
                    isEmpty() -> Field(input = this, error = FieldError.Blank)
                    any { !it.isDigit() } || length != 5 -> Field(input = this, error = FieldError.Invalid)
                    else -> Field(input = this, error = null)
                }
            }

            val locality = model.locality.validateNotBlank()
            val region = model.region.validateStateOrProvinceAbbreviation()

            model.copy(
                address1 = address1,
                address2 = address2,
                locality = locality,
                region = region,
                postalCode = postalCode
            )
        }

        PayoutCountry.CANADA -> {
            val address1 = model.address1.validateNotBlank()
            val address2 = model.address2
            // The match covers the whole string, so "A1A 1A1" and "a1a1a1" pass, while "A1A-1A1"
            // or seven characters without a space fail.
            val postalCode = model.postalCode.input.trim().run {
                when {
                    isEmpty() -> Field(
                        input = this,
                        error = FieldError.Blank
                    )

                    // Canadian postal code: two groups of three characters, optionally space-separated
                    !Regex("[a-zA-Z0-9]{3} ?[a-zA-Z0-9]{3}").matches(this) -> Field(
                        input = this,
                        error = FieldError.Invalid
                    )

                    else -> Field(input = this, error = null)
                }
            }

            val locality = model.locality.validateNotBlank()
            val region = model.region.validateStateOrProvinceAbbreviation()

            model.copy(
                address1 = address1,
                address2 = address2,
                locality = locality,
                region = region,
                postalCode = postalCode,
            )
        }
    }
}

internal fun DateOfBirthField.validateAge(): DateOfBirthField {
    val dob = when (val value = input) {
        null -> return copy(error = FieldError.Blank)
        else -> value
    }

    // Dates that fall before the start of 1900 in the device time zone are rejected as Invalid
    // before any age check.
    if (LocalDate.of(1900, Month.JANUARY, 1).isAfter(dob.toInstant().atZone(ZoneId.systemDefault()).toLocalDate())) return copy(error = FieldError.Invalid)

    // Passes when the birth date is on or before today minus 18 years, so someone whose 18th
    // birthday is today counts as 18, and a birth date one day later fails.
    val is18OrOlder = !LocalDate.now().minusYears(18).isBefore(dob.toInstant().atZone(ZoneId.systemDefault()).toLocalDate())

    return if (is18OrOlder) {
        copy(error = null)
    } else {
        copy(error = FieldError.NotAtLeast18)
    }
}
