/*
 * Turns a close callback into a no-argument function object that only forwards to it.
 */
package com.galrotro.android.bulkticketsale.view

private class CloseAndReturnAction(
    private val closeAction: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        closeAction()
    }
}
