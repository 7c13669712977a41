/*
 * Forwards each call to the summary navigation callback it was built with.
 */
package com.galrotro.android.bulkticketsale.listing.view

private class NavigateToSummaryAction(
    private val onNavigateToSummary: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onNavigateToSummary.invoke()
    }
}
