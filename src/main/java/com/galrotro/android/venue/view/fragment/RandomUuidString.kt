/*
 * Function object returning a new random UUID string on every call.
 */
package com.galrotro.android.venue.view.fragment

import java.util.UUID

internal object RandomUuidString : () -> String {
    override fun invoke(): String = UUID.randomUUID().toString()
}
