/*
 * A singleton EditCustomerInfoActivityResultContract that builds an empty Intent, with no action
 * or component, for any input, and parses every result to a null CartCustomerInfo, whatever its
 * code or data.
 */
package com.galrotro.checkout.presentation

import android.content.Context
import android.content.Intent
import com.galrotro.checkout.core.model.CartCustomerInfo

public object FakeEditCustomerInfoActivityResultContract : EditCustomerInfoActivityResultContract() {
    override fun createIntent(context: Context, input: Params): Intent {
        return Intent()
    }

    override fun parseResult(resultCode: Int, intent: Intent?): CartCustomerInfo? {
        return null
    }
}
