/*
 * A singleton ShippingAddressActivityResultContract that ignores its Params and returns an empty
 * Intent, and whose parseResult yields null for every result code and intent, so no address comes
 * back.
 */
package com.galrotro.checkout.presentation

import android.content.Context
import android.content.Intent
import com.galrotro.api.model.checkout.ShippingAddress

public object FakeShippingAddressActivityResultContract : ShippingAddressActivityResultContract() {
    override fun createIntent(context: Context, input: Params): Intent {
        return Intent()
    }

    override fun parseResult(resultCode: Int, intent: Intent?): ShippingAddress? {
        return null
    }
}
