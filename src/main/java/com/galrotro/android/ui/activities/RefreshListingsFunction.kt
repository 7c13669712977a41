/*
 * Exposes a listings refresh as a plain no-argument function; the controller must be the concrete
 * implementation.
 */
package com.galrotro.android.ui.activities

import com.galrotro.event.core.GaListingsDataController
import com.galrotro.event.data.GaListingsDataControllerImpl

internal class RefreshListingsFunction(
    private val controller: GaListingsDataController,
) : () -> Unit {
    override fun invoke() {
        (controller as GaListingsDataControllerImpl).refreshListings()
    }
}
