/*
 * Each call returns a new random UUID as a string, so separate calls give different values.
 */
package com.galrotro.android.accountcredits.view

import java.util.UUID

object UuidProvider : () -> String {
    override fun invoke(): String {
        return UUID.randomUUID().toString()
    }
}
