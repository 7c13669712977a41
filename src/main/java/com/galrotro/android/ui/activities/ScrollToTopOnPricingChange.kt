/*
 * Suspends until the activity's list has scrolled back to its first item.
 */
package com.galrotro.android.ui.activities

internal class ScrollToTopOnPricingChange(
    private val activity: GAEventActivity,
) {
    suspend operator fun invoke() {
        activity.listState.scrollToItem(index = 0)
    }
}
