/*
 * Removes section pills from a listings response when asked, and keeps every other pill and field.
 */
package com.galrotro.android.event.ui

import com.galrotro.domain.common.model.listings.ListingsResponse
import com.galrotro.android.api.listings.model.PillData

internal class ListingsResponseFilter {
    fun filterListingsResponse(
        listingsResponse: ListingsResponse,
        filterSections: Boolean
    ): ListingsResponse {
        // False returns the same instance, and true always builds a copy.
        return if (filterSections) {
            // Drop the section pills (PillData.Sections)
            listingsResponse.copy(pills = listingsResponse.pills.filter { it.data !is PillData.Sections })
        } else {
            listingsResponse
        }
    }
}
