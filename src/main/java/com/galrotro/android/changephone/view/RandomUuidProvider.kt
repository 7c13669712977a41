/*
 * Returns a new random version 4 UUID string on each call.
 */
package com.galrotro.android.changephone.view

import java.util.UUID

object RandomUuidProvider : () -> String {

    override fun invoke(): String {
        return UUID.randomUUID().toString()
    }
}
