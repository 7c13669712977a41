/*
 * A singleton AddPromoCodeActivityResultContract whose createIntent returns an empty Intent and
 * whose parseResult returns null for every result code and intent.
 */
package com.galrotro.checkout.presentation

import android.content.Context
import android.content.Intent

public object FakeAddPromoCodeActivityResultContract : AddPromoCodeActivityResultContract() {
    override fun createIntent(context: Context, input: Params): Intent {
        return Intent()
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Result? {
        return null
    }
}
