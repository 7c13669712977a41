/*
 * Checks a Field's input. Each function trims the input, tests it against one set of rules, and
 * returns a new Field. That Field holds the trimmed text and a FieldError, or a null error when
 * the input passes. The checks run in order, so an empty input is always reported as Blank before
 * any Invalid check runs.
 */
package com.galrotro.android.sdk.payout

import android.util.Patterns

internal fun Field.validateBankAccountNumber(): Field {
    val field = this
    with(field.input.trim()) {
        return Field(
            input = this, error = when {
                isEmpty() -> FieldError.Blank
                // Lengths from 4 to 17 pass. For example, "123" gives Invalid, while 17 digits
                // pass.
                length !in (4..17) -> FieldError.Invalid
                !all { it.isDigit() } -> FieldError.Invalid
                else -> null
            }
        )
    }
}

internal fun Field.validateNotBlank(): Field {
    val field = this
    with(field.input.trim()) {
        return Field(
            input = this,
            error = if (isEmpty()) FieldError.Blank else null
        )
    }
}

internal fun Field.validateEmail(): Field {
    val field = this
    with(field.input.trim()) {
        return when {
            isEmpty() -> {
                Field(input = this, error = FieldError.Blank)
            }
            !Patterns.EMAIL_ADDRESS.matcher(this).matches() -> {
                Field(input = this, error = FieldError.Invalid)
            }
            else -> {
                Field(input = this, error = null)
            }
        }
    }
}

internal fun Field.validateStateOrProvinceAbbreviation(): Field {
    val field = this
    // The input is uppercased before it is checked and stored, so " on " becomes "ON" and passes.
    with(field.input.trim().uppercase()) {
        return Field(
            input = this,
            error = when {
                isEmpty() -> FieldError.Blank
                length != 2 -> FieldError.Invalid
                !all { it.isLetter() } -> FieldError.Invalid
                else -> null
            }
        )
    }
}

internal fun Field.validateTaxId(): Field {
    val field = this
    with(field.input.trim()) {
        return Field(
            input = this, error = when {
                isEmpty() -> FieldError.Blank
                // Nine or ten digits pass, so an eleven-digit input gives Invalid.
                length !in 9..10 -> FieldError.Invalid
                !all { it.isDigit() } -> FieldError.Invalid
                else -> null
            }
        )
    }
}
