package com.galrotro.android.browse.presentation.list

import arrow.core.Either
import com.galrotro.domain.common.model.browse.BrowseListPage
import com.galrotro.domain.common.model.browse.NextPage

/**
 * Fetch the next page of section content.
 *
 * Unlike [loadListPageEffect], the repository returns a [BrowseListPage] directly, whose sections and allowed
 * options are dispatched as they are.
 */
internal suspend fun loadNextSectionPageEffect(
    effects: BrowseListEffects,
    nextPage: NextPage,
    generation: Int,
    dispatch: (Message) -> Unit,
) {
    // Only the next-page descriptor is sent; no date or city parameters are appended here.
    val pageResult = effects.browseRepository.getNextPage(page = nextPage)

    when (pageResult) {
        is Either.Right -> {
            // Meta is always null for these pages, and the allowed options become the filter
            // chips.
            dispatch(
                Message.OnListPageLoaded(
                    newSections = pageResult.b.sections,
                    newAllowedOptions = pageResult.b.allowedOptions,
                    meta = null,
                    generation = generation,
                ),
            )
        }

        is Either.Left -> {
            dispatch(
                Message.OnListPageFailed(generation = generation),
            )
        }
    }
}
