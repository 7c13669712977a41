/*
 * Shows the sort spinner and its keyline only when the spinner holds more than one entry; with
 * zero or one entry, both are set to GONE.
 */
package com.galrotro.android.ui.views.listing.filters

import android.view.View

internal class SpinnerVisibilityRunnable(private val view: ListingFiltersView) : Runnable {
    override fun run() {
        val shouldShowSpinner = view.binding.spinner.data.size > 1

        view.binding.spinner.visibility = if (shouldShowSpinner) View.VISIBLE else View.GONE
        view.binding.spinnerKeyline.visibility = if (shouldShowSpinner) View.VISIBLE else View.GONE
    }
}
