/*
 * Wraps a Long click identifier in its own inline type so it cannot be mixed up with other Longs.
 */
package com.galrotro.checkout.presentation

@JvmInline
value class ClickId(
    val clickId: Long
)
