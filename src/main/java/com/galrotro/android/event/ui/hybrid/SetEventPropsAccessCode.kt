/*
 * Wraps the access-code modal callback as a no-argument function object.
 */
package com.galrotro.android.event.ui.hybrid

internal class SetEventPropsAccessCode(
    private val showAccessCodeModal: () -> Unit
) : () -> Unit {
    override fun invoke() {
        this.showAccessCodeModal()
    }
}
