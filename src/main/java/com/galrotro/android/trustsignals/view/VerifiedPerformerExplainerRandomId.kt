/*
 * Produces a new random UUID string each time it is invoked.
 */
package com.galrotro.android.trustsignals.view

import java.util.UUID

object VerifiedPerformerExplainerRandomId : () -> String {
    override fun invoke(): String = UUID.randomUUID().toString()
}
