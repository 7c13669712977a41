/*
 * Wraps navigateToBrowseListEffect in a coroutine in the caller's scope and returns its Job, so
 * the caller can cancel or join it.
 */
package com.galrotro.android.browse.view

import com.galrotro.android.browse.core.model.DateFilter
import com.galrotro.domain.common.model.BrowseCityLocation
import com.galrotro.domain.common.model.browse.BrowseListQuery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// Launches the BrowseList navigation on the main dispatcher.
private fun BrowseFragment.launchBrowseListEffect(
    scope: CoroutineScope,
    title: String,
    query: BrowseListQuery,
    cityLocation: BrowseCityLocation?,
    dateFilter: DateFilter,
): Job = scope.launch(Dispatchers.Main) {
    // Main dispatch matters because the registered lambda calls NavHostController.navigate.
    navigateToBrowseListEffect(title, query, cityLocation, dateFilter)
}
