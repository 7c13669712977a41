/*
 * Builds the starting browse list Model from constructor values. It reads the page view id from
 * its MutableState on each invocation, so every call picks up the current id. Data starts as
 * Async.Uninitialized, collections start empty, flags start false and counters start at zero.
 */
package com.galrotro.android.browse.view

import androidx.compose.runtime.MutableState
import com.galrotro.android.browse.core.model.DateFilter
import com.galrotro.android.browse.presentation.list.Model
import com.galrotro.domain.common.constraint.PageViewId
import com.galrotro.domain.common.model.BrowseCityLocation
import com.galrotro.domain.common.model.browse.BrowseListQuery
import com.galrotro.presentation.Async

internal class BrowseListInitialModel(
    private val title: String,
    private val listResourcePath: String,
    private val listQuery: BrowseListQuery,
    private val initialDateFilter: DateFilter,
    private val initialLat: Double?,
    private val initialLon: Double?,
    private val initialLocationName: String?,
    private val pageViewIdentifier: MutableState<PageViewId>,
) : (Void?) -> Model {
    /**
     * deps is typed Void?, so only null can be passed, and it is not read.
     */
    override fun invoke(deps: Void?): Model {
        return Model(
            this.pageViewIdentifier.value,
            this.title,
            listResourcePath,
            listQuery,
            Async.Uninitialized,
            emptySet(),
            emptySet(),
            false,
            null,
            null,
            false,
            initialDateFilter,
            if (initialLat != null && initialLon != null) {
                // A location is built only when both coordinates are present. For example, lat
                // 40.7 with lon null yields a null location, although initialLocationName is still
                // passed through on its own.
                BrowseCityLocation("", null, initialLat, initialLon)
            } else {
                null
            },
            initialLocationName,
            false,
            false,
            false,
            0,
            0,
            emptyMap(),
            setOf(),
            setOf(),
            false,
            false
        )
    }
}
