package com.galrotro.android.ui.fragments

/**
 * Stateless success handler shared by every swipe deletion subscription.
 */
internal object AutocompleteSwipeOnSwiped : ((Int?) -> Unit) {
    override fun invoke(deletedCount: Int?) {
        // the outcome of the deletion isn't needed
    }
}
