package com.galrotro.android.browse.presentation.list

import arrow.core.Either
import com.galrotro.android.browse.core.model.DateFilter
import com.galrotro.android.browse.presentation.appendDateFilterParams
import com.galrotro.domain.common.model.BrowseCityLocation
import com.galrotro.domain.common.model.browse.legacySections

/**
 * Fetch one additional list page and dispatch it for incremental reducer merges.
 *
 * The date filter and city location are appended to the resource path before the request. A loaded page carries its
 * legacy sections, no filter chips and the page meta; a failure carries only the generation.
 */
internal suspend fun loadListPageEffect(
    effects: BrowseListEffects,
    resourcePath: String,
    dateFilter: DateFilter,
    cityLocation: BrowseCityLocation?,
    page: Int,
    verticalPerPage: Int,
    generation: Int,
    dispatch: (Message) -> Unit,
) {
    // The date filter and city parameters are appended to the resource path, so every page is
    // requested with the same filters.
    val pageResult = effects.browseRepository
        .getList(
            path = appendDateFilterParams(
                url = resourcePath,
                filter = dateFilter,
                location = cityLocation,
            ),
            page = page,
            perPage = verticalPerPage,
        )

    when (pageResult) {
        is Either.Right -> {
            // Filter chips are always empty on this path, and the meta comes from the page. The
            // generation is echoed unchanged so the result stays tied to its request.
            dispatch(
                Message.OnListPageLoaded(
                    newSections = pageResult.b.legacySections,
                    newAllowedOptions = emptySet(),
                    meta = pageResult.b.meta,
                    generation = generation,
                ),
            )
        }

        is Either.Left -> {
            // Failures carry no error detail, only the generation.
            dispatch(
                Message.OnListPageFailed(generation = generation),
            )
        }
    }
}
