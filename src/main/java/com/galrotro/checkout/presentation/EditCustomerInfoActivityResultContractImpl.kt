/*
 * Opens the contact-info screen through ContactInfoNavigable, forwarding email, phone and errors.
 * When the screen returns, it reads the edited email and phone back out of the result intent.
 */
package com.galrotro.checkout.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import com.galrotro.checkout.core.model.CartCustomerInfo
import com.galrotro.contract.navigation.ContactInfoNavigable

class EditCustomerInfoActivityResultContractImpl(
    val contactInfoNavigable: ContactInfoNavigable,
) : EditCustomerInfoActivityResultContract() {
    override fun createIntent(
        context: Context,
        input: EditCustomerInfoActivityResultContract.Params,
    ): Intent {
        // The cast requires the launching context to be a ComponentActivity, and any other Context
        // throws ClassCastException here.
        return contactInfoNavigable.getContactInfoIntent(
            context as ComponentActivity,
            input.email,
            input.phone,
            input.errors,
        )
    }

    override fun parseResult(
        resultCode: Int,
        intent: Intent?,
    ): CartCustomerInfo? {
        // Only RESULT_OK with a non-null intent yields customer info, while a cancel or a missing
        // intent gives null. A missing extra leaves that field null.
        return if (resultCode == Activity.RESULT_OK && intent != null) {
            CartCustomerInfo(
                email = intent.getStringExtra("com.galrotro.android.extraKeys.EMAIL"),
                mobilePhone = intent.getStringExtra("com.galrotro.android.extraKeys.PHONE"),
            )
        } else {
            null
        }
    }
}
