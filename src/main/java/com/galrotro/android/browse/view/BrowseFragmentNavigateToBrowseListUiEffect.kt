/*
 * Holds the fields needed to open a browse list. When invoked, it launches a main-dispatcher
 * coroutine that builds a BrowseList destination and hands it to the fragment's navigation
 * callback. The returned value is the launched Job, so invoke does not wait for navigation to
 * finish.
 */
package com.galrotro.android.browse.view

import com.galrotro.android.browse.core.model.DateFilter
import com.galrotro.android.browse.presentation.list.Message
import com.galrotro.domain.common.model.BrowseCityLocation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * UI side effect that, on the main dispatcher, navigates to a browse list for the given resource path,
 * location and date filter.
 */
public class BrowseFragmentNavigateToBrowseListUiEffect(
    private val fragment: BrowseFragment,
    private val title: String,
    private val resourcePath: String,
    private val cityLocation: BrowseCityLocation?,
    private val initialLocationName: String,
    private val dateFilter: DateFilter,
) : suspend (CoroutineScope, (Message) -> Unit) -> Any {
    override suspend fun invoke(scope: CoroutineScope, send: (Message) -> Unit): Any = scope.launch(Dispatchers.Main) {
        // If navigateToBrowseDestination is null when the coroutine runs, nothing happens.
        // Latitude and longitude are null when there is no city, and the start and end millis are
        // set only for a CustomRange filter.
        fragment.navigateToBrowseDestination?.invoke(
            BrowseNavDestination.BrowseList(
                title,
                resourcePath,
                null,
                null,
                null,
                null,
                fragment.toLocationTitle(cityLocation, initialLocationName),
                cityLocation?.lat,
                cityLocation?.lon,
                DateFilterNavArg.from(dateFilter),
                (dateFilter as? DateFilter.CustomRange)?.startMillis,
                (dateFilter as? DateFilter.CustomRange)?.endMillis,
            ),
        )
    }
}
