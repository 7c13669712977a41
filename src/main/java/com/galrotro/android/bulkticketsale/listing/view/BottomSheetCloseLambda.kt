/*
 * Runs the given close action after printing a log line to standard output.
 */
package com.galrotro.android.bulkticketsale.listing.view

private class BottomSheetCloseLambda(
    val closeAction: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        println("MORGAN closing bottom sheet bc button tapped")
        closeAction.invoke()
    }
}
