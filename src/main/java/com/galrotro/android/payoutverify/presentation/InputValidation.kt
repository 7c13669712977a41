package com.galrotro.android.payoutverify.presentation

// Trims the input and marks it as blank when nothing is left
internal fun Field.validateNotBlank(): Field {
    // Null counts as empty; a non-blank result clears any previous error.
    val stringToTest = input?.trim() ?: ""

    return Field(
            stringToTest,
            if (stringToTest.isEmpty()) FieldError.Blank else null
    )
}
