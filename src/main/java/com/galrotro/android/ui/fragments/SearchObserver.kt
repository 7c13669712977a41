/*
 * Takes the result of a search request and writes it into a SearchFragment's state and views. On
 * success it reports experiment participation and clears the old results. It then fills the top,
 * performer, event, venue and list collections in fragmentState, syncs the content state, rebuilds
 * the display data and scrolls to the top. Failures branch by kind: API error payloads and HTTP
 * errors other than 429 set the multi-state view to 2, unhandled throwables set it to 3, and a 429
 * shows a retry snackbar. The observer reads the fragment's flags and writes its lists, binding
 * and errorSnackBar.
 */
package com.galrotro.android.ui.fragments

import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.galrotro.android.R
import com.galrotro.android.adapters.search.SearchResultEvent
import com.galrotro.android.adapters.search.SearchResultList
import com.galrotro.android.adapters.search.SearchResultPass
import com.galrotro.android.adapters.search.SearchResultPerformer
import com.galrotro.android.adapters.search.SearchResultVenue
import com.galrotro.android.contract.Logger
import com.galrotro.android.rx.ApiObserver
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.android.search.core.model.ApiSearchResult
import com.galrotro.android.search.core.model.ApiSearchResultsResponse
import com.galrotro.domain.common.model.error.ApiErrorsResponseApiError
import com.galrotro.domain.common.model.error.ErrorCode
import com.galrotro.java.tracker.TsmExperimentParticipate
import com.galrotro.kotlin.extensions.isNotNullOrBlank
import kotlinx.coroutines.launch
import retrofit2.HttpException

/**
 * A null logger throws when the observer is constructed.
 */
class SearchObserver(
    private val fragment: SearchFragment,
    private val logger: Logger,
) : ApiObserver<ApiSearchResultsResponse, ApiErrorsResponseApiError>(logger) {
    /**
     * Unauthorized responses leave the fragment's views and results exactly as they were.
     */
    override fun onUnauthorized(throwable: HttpException?, errors: List<ApiError?>?) {}

    /**
     * clearResults must come before the addAll calls, or items from the previous search would pile
     * up with the new ones. syncContentState runs before syncData so the state is set before the
     * display items are rebuilt.
     */
    override fun onNext(apiSearchResultsResponse: ApiSearchResultsResponse) {
        // report participation in the experiments returned with the results
        for ((key, experimentId) in apiSearchResultsResponse.meta.experiments) {
            // Pairs where either the key or the id is null or blank are skipped, so only complete
            // pairs are tracked.
            if (key.isNotNullOrBlank() && experimentId.isNotNullOrBlank()) {
                fragment.analytics.track(TsmExperimentParticipate(key, experimentId))
            }
        }

        // clear the current search data
        fragment.clearResults()

        // add top result(s)
        fragment.fragmentState.resultsTop.addAll(
            apiSearchResultsResponse.topResults.map { it.data }.mapNotNull { data ->
                when (data) {
                    is ApiSearchResult.Event -> SearchResultEvent(data, false)
                    is ApiSearchResult.Performer -> SearchResultPerformer(data, false)
                    is ApiSearchResult.Venue -> SearchResultVenue(data, false)
                    is ApiSearchResult.PerformerPass ->
                        if (!fragment.fragmentState.enablePerformerTracking) {
                            // mapNotNull drops the null branch, so performer passes appear only
                            // while performer tracking is off. For example, top results [Event,
                            // PerformerPass] with tracking on yield one item.
                            SearchResultPass.Performer(data, false)
                        } else {
                            null
                        }

                    is ApiSearchResult.VenuePass ->
                        if (!fragment.fragmentState.enableVenueTracking) {
                            // Venue passes follow the same rule, gated by enableVenueTracking.
                            SearchResultPass.Venue(data, false)
                        } else {
                            null
                        }

                    is ApiSearchResult.List -> SearchResultList(data, false)
                }
            },
        )

        // add performer results
        fragment.fragmentState.resultsPerformers.addAll(
            apiSearchResultsResponse.performers.map { SearchResultPerformer(it, false) },
        )
        // add event results
        fragment.fragmentState.resultsEvents.addAll(
            apiSearchResultsResponse.events.map { SearchResultEvent(it, false) },
        )
        // add venue results
        fragment.fragmentState.resultsVenues.addAll(
            apiSearchResultsResponse.venues.map { SearchResultVenue(it, false) },
        )
        // add list results
        fragment.fragmentState.resultsLists.addAll(
            apiSearchResultsResponse.lists.map { SearchResultList(it, false) },
        )

        // update adapter content state
        fragment.syncContentState()

        // update the display items
        fragment.syncData()

        // scroll to the top of the recyclerview
        fragment.recyclerViewLayoutManager.scrollToPositionWithOffset(0, 0)
    }

    override fun onApiErrors(
        responseApiError: ApiErrorsResponseApiError,
        errors: List<ApiError?>?,
    ) {
        // The parsed error list is not inspected; every API error payload leads to the same view
        // state.
        fragment.binding.multiStateView.setContentState(2)
    }

    override fun onHttpError(ex: HttpException?, url: String?) {
        logger.e(
            TAG,
            "Could not fetch search results",
            ex,
        )

        // A null exception makes ex?.code() null, which never equals 429, so it takes the else
        // branch.
        if (ex?.code() == ErrorCode.HTTP_429_TOO_MANY_REQUESTS.code) {
            // The retry action launches updateSuggestions(true) in the fragment's lifecycleScope,
            // so the retry is cancelled along with that lifecycle. The new snackbar replaces
            // whatever errorSnackBar held before.
            fragment.errorSnackBar = Snackbar
                .make(
                    fragment.binding.layoutCoordinator,
                    R.string.search_error_rate_limited,
                    Snackbar.LENGTH_INDEFINITE,
                ).setAction(
                    R.string.retry,
                ) { fragment.lifecycleScope.launch { fragment.updateSuggestions(true) } }

            // The non-null assertion relies on the assignment just above in this same call.
            fragment.errorSnackBar!!.show()
        } else {
            fragment.binding.multiStateView.setContentState(2)
        }
    }

    /**
     * Throwables that fall into none of the other callbacks end up here and are logged with the
     * same message as HTTP errors.
     */
    override fun onUnknownError(t: Throwable?) {
        logger.e(
            TAG,
            "Could not fetch search results",
            t,
        )
        fragment.binding.multiStateView.setContentState(3)
    }
}
