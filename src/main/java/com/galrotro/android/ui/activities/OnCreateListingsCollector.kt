/*
 * Collects the data controller's listings flow, passing each response through a
 * ListingsResponseCollector into the repository until the flow completes or is cancelled.
 */
package com.galrotro.android.ui.activities

import com.galrotro.event.data.GaListingsDataControllerImpl

internal class OnCreateListingsCollector(
    private val activity: GAEventActivity,
) {
    suspend operator fun invoke() {
        (activity.gaListingsDataController as GaListingsDataControllerImpl).listings().collect(
            collector = ListingsResponseCollector(activity),
        )
    }
}
