/*
 * Defines a no-argument callable action built through a protected constructor.
 */
package com.galrotro.android.event.ui.hybrid

internal class ToggleEventTrackingAction protected constructor() : () -> Unit {
    override fun invoke() {
        throw NullPointerException()
    }
}
