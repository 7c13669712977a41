/*
 * Supplies a new random UUID string on each call.
 */
package com.galrotro.android.trustsignals.view

import java.util.UUID

internal object BuyerGuaranteeRandomIdProvider : () -> String {
    override fun invoke() = UUID.randomUUID().toString()
}
