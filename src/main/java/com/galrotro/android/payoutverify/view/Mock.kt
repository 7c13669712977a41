package com.galrotro.android.payoutverify.view

import com.galrotro.android.payoutverify.presentation.AccountNumberField
import com.galrotro.android.payoutverify.presentation.BirthDayField
import com.galrotro.android.payoutverify.presentation.Field
import com.galrotro.android.payoutverify.presentation.FieldError
import com.galrotro.android.payoutverify.presentation.VerifiableData
import java.util.Calendar

/**
 * Sample data for previews: every section is filled in, and the SSN field shows its error state
 * while its value is empty.
 */
internal object Mock {
    val verifiableData = VerifiableData(
        form = VerifiableData.Form.Personal(
            firstName = Field(value = "Bob"),
            lastName = Field(value = "Dobalina"),
            ssn = Field(
                error = FieldError.SsnInvalid,
                value = null,
            ),
            birthDay = Calendar.getInstance().run {
                set(1990, 11, 31)
                // Calendar months are zero-based, so 11 is December and the date is 31 December
                // 1990. The time of day keeps the current time's values.
                BirthDayField(getTime())
            },
            email = Field(value = "test.user+15@mail.example")
        ),
        address = VerifiableData.Form.Address(
            street1 = Field(value = "111 Field St"),
            street2 = Field(value = "Apt 1"),
            city = Field(value = "Folsom"),
            state = Field(value = "CA"),
            postalCode = Field(value = "95630")
        ),
        bank = VerifiableData.Form.Bank(
            routingNumber = Field(value = "111000000"),
            accountNumber = AccountNumberField(
                value = "000123456789",
                lastFour = "6789"
            ),
        ),
        showSubmit = false,
        stripeToken = "1",
    )
}
