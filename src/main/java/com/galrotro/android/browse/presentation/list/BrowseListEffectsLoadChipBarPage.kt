/*
 * Loads one page of a chip bar's source list with the current date filter and location added to
 * its URL. The chips found are reported in a single message tagged with the caller's generation.
 */
package com.galrotro.android.browse.presentation.list

import arrow.core.Either
import com.galrotro.android.browse.core.model.DateFilter
import com.galrotro.android.browse.presentation.appendDateFilterParams
import com.galrotro.domain.common.model.BrowseCityLocation
import com.galrotro.domain.common.model.browse.BrowseFeedSection
import kotlinx.coroutines.CoroutineScope

/**
 * Dispatches exactly one message: OnChipBarPageLoaded on success, or OnChipBarPageFailed on any
 * Left, which keeps only the generation.
 */
internal fun BrowseListEffects.loadChipBarPage(
    sectionId: String,
    pageUrl: String,
    page: Int,
    perPage: Int,
    generation: Int,
    location: BrowseCityLocation?,
    currentFilter: DateFilter,
): suspend CoroutineScope.((Message) -> Unit) -> Unit = { dispatch ->
    val filterAwareUrl = appendDateFilterParams(
        url = pageUrl,
        filter = currentFilter,
        location = location,
    )
    when (
        val result = browseRepository.getList(
            path = filterAwareUrl,
            page = page,
            perPage = perPage,
        )
    ) {
        is Either.Right -> {
            // Example: a page with two chip bar sections of 3 and 2 chips yields 5 chips in
            // section order; a page with none still sends a Loaded message with an empty list.
            val feed = result.b
            // Gather the chips of every chip bar section on the loaded page
            val chips = feed.sections
                .filterIsInstance<BrowseFeedSection.Legacy.FilterChipBar>()
                .flatMap { it.chips }
            // sectionId comes from the caller, not from the page.
            dispatch(
                Message.OnChipBarPageLoaded(
                    sectionId = sectionId,
                    newChips = chips,
                    meta = feed.meta,
                    generation = generation,
                ),
            )
        }
        is Either.Left -> dispatch(
            Message.OnChipBarPageFailed(generation = generation),
        )
    }
}
