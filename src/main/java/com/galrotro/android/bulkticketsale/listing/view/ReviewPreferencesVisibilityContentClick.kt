package com.galrotro.android.bulkticketsale.listing.view

/**
 * Click handler of the review preferences row: calls the wrapped callback with Unit.
 */
internal class ReviewPreferencesVisibilityContentClick(
    private val onUserOpenedPreferencesFromSummary: (Unit) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onUserOpenedPreferencesFromSummary(Unit)
    }
}
