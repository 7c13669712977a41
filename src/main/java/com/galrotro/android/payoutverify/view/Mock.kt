/*
 * Holds one fixed, prefilled VerifiableData sample covering the personal, address and bank forms.
 * Every field has input and no error except the SSN, which has no input and an SsnInvalid error,
 * so the sample shows one field in an error state. Terms acceptance is false.
 */
package com.galrotro.android.payoutverify.view

import com.galrotro.android.payoutverify.presentation.AccountNumberField
import com.galrotro.android.payoutverify.presentation.BirthDayField
import com.galrotro.android.payoutverify.presentation.Field
import com.galrotro.android.payoutverify.presentation.FieldError
import com.galrotro.android.payoutverify.presentation.VerifiableData
import java.util.Calendar

internal object Mock {
    /**
     * Built once, on first access to Mock, so the birth date keeps the time of day and default
     * time zone from that moment.
     */
    val verifiableData = VerifiableData(
        personal = VerifiableData.Form.Personal(
            firstName = Field(input = "Bob", error = null),
            secondName = Field(input = "Dobalina", error = null),
            ssn = Field(
                error = FieldError.SsnInvalid,
                input = null,
            ),
            dateOfBirth = Calendar.getInstance().run {
                set(1990, 11, 31)
                // Calendar months are zero-based, so set(1990, 11, 31) means December 31, 1990;
                // set leaves the current time of day unchanged.
                BirthDayField(getTime(), null)
            },
            email = Field(input = "test.user+15@mail.example", error = null)
        ),
        address = VerifiableData.Form.Address(
            streetAddress = Field(input = "111 Field St", error = null),
            secondaryAddress = Field(input = "Apt 1", error = null),
            city = Field(input = "Folsom", error = null),
            state = Field(input = "CA", error = null),
            postalCode = Field(input = "95630", error = null)
        ),
        bank = VerifiableData.Form.Bank(
            routingNumber = Field(input = "111000000", error = null),
            accountNumber = AccountNumberField(
                userInput = "000123456789",
                lastFourDigits = "6789",
                error = null,
            ),
        ),
        userAcceptsStripeTerms = false,
        token = "1",
    )
}
