package com.galrotro.android.ui.fragments

import com.galrotro.android.contract.Logger
import com.galrotro.android.rx.binder.RxBinder2
import com.galrotro.android.rx.binder.bind
import com.galrotro.android.search.core.model.ApiSearchResultsResponse
import com.galrotro.domain.common.model.hasLatLon
import com.uber.autodispose.AutoDispose.autoDisposable
import io.reactivex.Observer
import java.text.Normalizer
import java.util.Locale
import kotlinx.coroutines.rx2.rxSingle

/**
 * One search of [SearchFragment]: the typed query and the result filter (1 events, 2 performers,
 * 3 venues, anything else every type).
 */
internal data class Search(val query: String, val filter: Int = 0)

/**
 * Runs [search] for [fragment] and binds the request to the fragment's pending request holder, so
 * a result that arrives after recreation still reaches a [SearchObserver] (see onAfterCreateView).
 * Queries shorter than 2 characters clear the results instead of searching.
 */
@Suppress("UNCHECKED_CAST")
internal fun executeRxOperation(
    rxBinder: RxBinder2,
    fragment: SearchFragment,
    search: Search,
    logger: Logger,
) {
    // Lowercased with Locale.US and NFD-normalised, so the query is the same on every device
    // locale; the trim drops leading and trailing characters up to and including space.
    val query = Normalizer.normalize(search.query.lowercase(Locale.US), Normalizer.Form.NFD).trim { it <= ' ' }
    if (query.isBlank() || query.length < 2) {
        fragment.clearResults()
        fragment.syncData()
        fragment.syncContentState()
        return
    }

    // Exactly one of coordinates or geoIp is sent: coordinates when a city location is known.
    val location = fragment.cityLocation?.takeIf { it.hasLatLon() }?.location
    val state = fragment.fragmentState
    state.query = query
    state.latitude = location?.lat
    state.longitude = location?.lon
    state.geoIp = if (location == null) true else null

    fragment.deviceInfoHandler.advertisingIdAndAndroidId()
        .observeOn(fragment.rxSched.api())
        .flatMap { (advertisingId, androidId) ->
            rxSingle<ApiSearchResultsResponse> {
                when (search.filter) {
                    1 -> fragment.searchEventResults(advertisingId, androidId)
                    2 -> fragment.searchPerformerResults(advertisingId, androidId)
                    3 -> SearchVenueResultsFetcher(fragment, advertisingId, androidId)()
                    else -> fragment.searchResults(advertisingId, androidId)
                }
            }
        }
        .observeOn(fragment.rxSched.main())
        .toObservable()
        .map<Any> { it }
        .compose(rxBinder.bind(fragment, state.pendingRequestStateHolder))
        .`as`(autoDisposable(fragment.autoDisposed))
        .subscribe(SearchObserver(fragment, logger) as Observer<Any>)
}
