/*
 * Receives autocomplete responses and errors for the fragment and turns them into UI state. A
 * successful response first reports any experiment participation, then clears the fragment's
 * results and refills its top, performer, event, venue and list collections before redrawing and
 * scrolling to the top. Errors are split by kind: a 429 shows a retry snackbar, other HTTP and API
 * errors switch the multi-state view to state 2, and unknown errors log and switch it to state 3.
 */
package com.galrotro.android.ui.fragments

import com.google.android.material.snackbar.Snackbar
import com.galrotro.android.adapters.autocomplete.AutocompleteEventResult
import com.galrotro.android.adapters.autocomplete.AutocompleteListResult
import com.galrotro.android.adapters.autocomplete.AutocompletePassResult
import com.galrotro.android.adapters.autocomplete.AutocompletePerformerResult
import com.galrotro.android.adapters.autocomplete.AutocompleteResult
import com.galrotro.android.adapters.autocomplete.AutocompleteVenueResult
import com.galrotro.android.contract.Logger
import com.galrotro.android.rx.ApiObserver
import com.galrotro.api.model.autocomplete.AutocompleteTopResultEvent
import com.galrotro.api.model.autocomplete.AutocompleteTopResultList
import com.galrotro.api.model.autocomplete.AutocompleteTopResultPerformer
import com.galrotro.api.model.autocomplete.AutocompleteTopResultPerformerPass
import com.galrotro.api.model.autocomplete.AutocompleteTopResultVenue
import com.galrotro.api.model.autocomplete.AutocompleteTopResultVenuePass
import com.galrotro.api.model.response.AutocompleteResponse
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorsResponseApiError
import com.galrotro.domain.common.model.error.ErrorCode
import com.galrotro.kotlin.extensions.isNotNullOrEmpty

import retrofit2.HttpException

class AutocompleteObserver(
    private val autocompleteFragment: AutocompleteFragment,
    private val logger: Logger,
) : ApiObserver<AutocompleteResponse, ApiErrorsResponseApiError>(logger) {
    /**
     * Every HTTP error is logged first, whatever branch follows.
     */
    override fun onHttpError(throwable: HttpException?, url: String?) {
        logger.e(TAG, "ERROR: [($TAG)] could not fetch autocomplete results", throwable)

        // A null throwable makes this comparison false, so it falls through to the content-state
        // branch instead of the snackbar.
        val is429 = throwable?.code() == ErrorCode.HTTP_429_TOO_MANY_REQUESTS.code
        if (is429) {
            // give the user a chance to retry
            val snackbar = Snackbar.make(
                autocompleteFragment.coordinatorLayout,
                2131951720,
                Snackbar.LENGTH_INDEFINITE,
            )
            // The indefinite snackbar stays until the user acts or it is dismissed elsewhere, and
            // its action re-runs the search through the fragment.
            snackbar.setAction(2131953065) { autocompleteFragment.retrySearch() }
            snackbar.show()
            // The snackbar is stored on the fragment so the fragment can reach it after this
            // callback returns.
            autocompleteFragment.errorSnackBar = snackbar
        } else {
            // State 2 is shared with the API-error path.
            autocompleteFragment.multiStateView.setContentState(2)
        }
    }

    /**
     * Ordering here matters: results are cleared before any collection is filled, and the view is
     * synced only after all five collections are populated.
     */
    override fun onNext(autocompleteResponse: AutocompleteResponse) {
        if (autocompleteResponse.meta != null) {
            // When meta is present, its experiments map and every experiment name are asserted
            // non-null, so a meta object without them throws here before any results are handled.
            for ((name, variant) in autocompleteResponse.meta!!.experiments!!) {
                autocompleteFragment.analytics.onSevenpackParticipate(name!!, variant)
            }
        }

        autocompleteFragment.clearResults()

        autocompleteResponse.topResults?.let {
            // A null or empty top-results list adds nothing to resultsTop, and results are
            // appended in response order.
            it.takeIf { topResults -> topResults.isNotNullOrEmpty() }?.forEach { result ->
                // pass results are left out while the matching tracking is enabled
                val autocompleteResult: AutocompleteResult<*>? = when (result) {
                    is AutocompleteTopResultEvent ->
                        AutocompleteEventResult(result.data)

                    is AutocompleteTopResultList ->
                        AutocompleteListResult(result.data)

                    is AutocompleteTopResultPerformer ->
                        AutocompletePerformerResult(result.data)

                    is AutocompleteTopResultPerformerPass -> {
                        if (autocompleteFragment.fragmentState.enablePerformerTracking) {
                            null
                        } else {
                            AutocompletePassResult(result.data)
                        }
                    }

                    is AutocompleteTopResultVenue ->
                        AutocompleteVenueResult(result.data)

                    is AutocompleteTopResultVenuePass -> {
                        // Both pass kinds map to the same AutocompletePassResult wrapper. For
                        // example, a venue pass with enableVenueTracking false is added as a pass
                        // result, while with it true nothing is added for that entry.
                        if (autocompleteFragment.fragmentState.enableVenueTracking) {
                            null
                        } else {
                            AutocompletePassResult(result.data)
                        }
                    }

                    else -> null
                }

                // A null here comes from a suppressed pass result or an unrecognised top-result
                // type, and is skipped so resultsTop never holds nulls.
                autocompleteResult?.let { resultTop ->
                    autocompleteFragment.fragmentState.resultsTop.add(resultTop)
                }
            }
        }

        // Performers, events and venues are wrapped one to one, and a null list is skipped.
        autocompleteResponse.performers?.forEach { performer ->
            autocompleteFragment.fragmentState.resultsPerformers.add(AutocompletePerformerResult(performer))
        }

        autocompleteResponse.events?.forEach { event ->
            autocompleteFragment.fragmentState.resultsEvents.add(AutocompleteEventResult(event))
        }

        autocompleteResponse.venues?.forEach { venue ->
            autocompleteFragment.fragmentState.resultsVenues.add(AutocompleteVenueResult(venue))
        }

        autocompleteResponse.lists?.let {
            it.takeIf { lists -> lists.isNotNullOrEmpty() }?.forEach { list ->
                autocompleteFragment.fragmentState.resultsLists.add(AutocompleteListResult(list))
            }
        }

        // The content state is synced before the data, and the list is then scrolled so position 0
        // sits at the very top.
        autocompleteFragment.syncContentState()
        autocompleteFragment.syncData()
        autocompleteFragment.layoutManager.scrollToPositionWithOffset(0, 0)
    }

    /**
     * API errors are not logged here, unlike the HTTP and unknown-error paths, and they leave the
     * same view state as a non-429 HTTP error.
     */
    override fun onApiErrors(responseApiError: ApiErrorsResponseApiError, errors: List<ApiError?>?) {
        autocompleteFragment.multiStateView.setContentState(2)
    }

    /**
     * An unauthorized response leaves the current view and results untouched.
     */
    override fun onUnauthorized(throwable: HttpException?, errors: List<ApiError?>?) {
        // no-op
    }

    override fun onUnknownError(throwable: Throwable?) {
        logger.e(TAG, "ERROR: [($TAG)] could not fetch autocomplete results", throwable)

        // State 3 is used only for errors outside the HTTP and API categories.
        autocompleteFragment.multiStateView.setContentState(3)
    }

    override fun onEnd() {
        // no-op
    }

    override fun complete() {
        // no-op
    }
}
