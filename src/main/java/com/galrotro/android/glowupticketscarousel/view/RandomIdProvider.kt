/*
 * Supplies a fresh random UUID string on every call, for unique identifiers.
 */
package com.galrotro.android.glowupticketscarousel.view

import java.util.UUID

private object RandomIdProvider : () -> String {
    override fun invoke(): String = UUID.randomUUID().toString()
}
