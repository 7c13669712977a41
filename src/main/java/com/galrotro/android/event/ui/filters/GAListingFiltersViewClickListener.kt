/*
 * Routes a click by classId: 0 closes filters and opens access code, 1 resets the filters
 * controller, any other id closes filters.
 */
package com.galrotro.android.event.ui.filters

import android.view.View

public class GAListingFiltersViewClickListener(
    private val view: GAListingFiltersView,
    private val classId: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (classId) {
            0 -> view.listener.closeAndOpenAccessCode()
            // Id 1 needs view.dependencies to be set, or the click throws.
            1 -> view.dependencies!!.filtersController.reset()
            else -> view.listener.closeFilters()
        }
    }
}
