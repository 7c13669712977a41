/*
 * Shared no-op () -> Unit for slots that require a callback but need no behavior.
 */
package com.galrotro.android.bulkticketsale.listing.view

internal object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
