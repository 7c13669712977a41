/*
 * Supplies a fresh random UUID string on every call.
 */
package com.galrotro.android.auth.view

import java.util.UUID

object RandomUuidProvider : () -> String {
    override fun invoke(): String {
        return UUID.randomUUID().toString()
    }
}
