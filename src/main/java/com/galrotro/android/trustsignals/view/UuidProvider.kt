/*
 * Produces a fresh random version-4 UUID string on every call.
 */
package com.galrotro.android.trustsignals.view

import java.util.UUID

internal object UuidProvider: () -> String {
    override fun invoke(): String {
        return UUID.randomUUID().toString()
    }
}
