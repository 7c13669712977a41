/*
 * One function object serves as many different callbacks for SearchFragment, choosing its
 * behaviour from an integer code. Codes 1 to 4 wrap suspending searches as Rx Singles. Codes 5 and
 * 7 to 9 write location or tracked IDs into fragment state and then call syncData. Code 10 is the
 * main path: it normalizes a query, stores it in the fragment state and builds a second instance
 * with code 1 to 4 to run the search. It waits for the fragment to be resumed and then delivers
 * the result on the main scheduler to a SearchObserver. Any other code, negative ones included,
 * falls to the failsafe branch.
 */
package com.galrotro.android.ui.fragments

import arrow.core.Option
import com.galrotro.android.dayofevent.tracking.EntityType
import com.galrotro.android.rx.binder.pause_state.PauseState
import com.galrotro.android.rx.binder.pause_state.getPauseStateCallbackRegistry
import com.galrotro.android.rx.binder.pause_state.toPauseStateObservable2
import com.galrotro.android.rx.binder.bind
import com.galrotro.domain.common.model.CityLocation
import com.galrotro.domain.common.model.hasLatLon
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleFlatMap
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.rx2.rxSingle
import java.text.Normalizer
import java.util.Locale

/**
 * Callbacks of [SearchFragment], selected by [classId].
 */
class SearchFragmentLambda0(
    private val fragment: SearchFragment,
    private val classId: Int
) : (Any?) -> Any? {

    /**
     * The type expected for p depends on classId, and a wrong type throws ClassCastException at
     * the cast. Codes 1 to 4 return a Single, and every other code returns Unit after its side
     * effects.
     */
    override fun invoke(p: Any?): Any? {
        return when(classId) {
            0 -> {
                // A null entity type does nothing, so no tracked list is refreshed.
                when (p as EntityType?) {
                    EntityType.EVENT -> fragment.updateTrackedEvents()
                    EntityType.PERFORMER -> fragment.updateTrackedPerformers()
                    EntityType.VENUE -> fragment.updateTrackedVenues()
                    null -> Unit
                }
                Unit
            }
            // Codes 1 to 4 expect a Pair of two strings, which in code 10 is the value of the
            // advertisingIdAndAndroidId Single. rxSingle runs the suspending call in a coroutine
            // on subscription and emits its return value.
            1 -> rxSingle(EmptyCoroutineContext) {
                SearchVenueResultsFetcher(fragment, (p as Pair<String, String>).first, p.second)()
            }
            2 -> rxSingle(EmptyCoroutineContext) {
                fragment.searchResults((p as Pair<String, String>).first, p.second)
            }
            3 -> rxSingle(EmptyCoroutineContext) {
                fragment.searchEventResults((p as Pair<String, String>).first, p.second)
            }
            4 -> rxSingle(EmptyCoroutineContext) {
                fragment.searchPerformerResults((p as Pair<String, String>).first, p.second)
            }
            5 -> {
                // An empty Option sets cityLocation to null, so the next query search sends geoIp
                // instead of coordinates.
                val cityLocationOpt = p as Option<CityLocation>
                fragment.cityLocation = cityLocationOpt.orNull()
                fragment.syncData()
                Unit
            }
            6 -> {
                // Code 6 reports the Throwable through crash, whereas unknown codes go through
                // failsafe.
                fragment.crashReporter.crash(p as Throwable)
                Unit
            }
            7 -> {
                val venueIds = p as List<Long>
                // Assigning a new ArrayList and adding the incoming IDs keeps the state list
                // separate from the list the caller passed in; codes 8 and 9 do the same for
                // events and performers.
                fragment.fragmentState.trackedVenueIds = ArrayList()
                fragment.fragmentState.trackedVenueIds.addAll(venueIds)
                fragment.syncData()
                Unit
            }
            8 -> {
                val eventIds = p as List<Long>
                fragment.fragmentState.trackedEventIds = ArrayList()
                fragment.fragmentState.trackedEventIds.addAll(eventIds)
                fragment.syncData()
                Unit
            }
            9 -> {
                val performerIds = p as List<Long>
                fragment.fragmentState.trackedPerformerIds = ArrayList()
                fragment.fragmentState.trackedPerformerIds.addAll(performerIds)
                fragment.syncData()
                Unit
            }
            10 -> {
                // For example, "  Café " becomes "  café " after lowercasing, then NFD splits é
                // into e plus a combining accent, and the trim strips every leading and trailing
                // character at or below a space.
                var query = p as String?
                if (query != null) {
                    val locale = Locale.US
                    query = Normalizer.normalize(
                        query.lowercase(locale),
                        Normalizer.Form.NFD
                    ).trim { it <= ' ' }
                }
                // A query that trims down to nothing becomes null, so it takes the branch that
                // clears the results.
                if (query.isNullOrEmpty()) {
                    query = null
                }
                // Under the decomposition above, a lone "é" has length 2 and is searched, while
                // "a" has length 1 and only clears the results.
                if (query != null && !query.isBlank() && query.length >= 2) {
                    val latitude: Double?
                    val longitude: Double?
                    val geoIp: Boolean?
                    val cityLocation = fragment.cityLocation
                    // Exactly one source of location is recorded: coordinates when the city has
                    // them, or otherwise geoIp = true with null coordinates.
                    if (cityLocation != null && cityLocation.hasLatLon()) {
                        val location = fragment.cityLocation!!.location!!
                        latitude = location.lat
                        longitude = location.lon
                        geoIp = null
                    } else {
                        geoIp = true
                        longitude = null
                        latitude = null
                    }
                    val fragmentState = fragment.fragmentState
                    fragmentState.query = query
                    fragmentState.latitude = latitude
                    fragmentState.longitude = longitude
                    fragmentState.geoIp = geoIp
                    val autoDisposed: AndroidLifecycleScopeProvider = fragment.autoDisposed
                    // filter 1: events, 2: performers, 3: venues, otherwise everything
                    val observable = when (fragmentState.filter) {
                        1 -> {
                            // Each branch fetches the ID pair, moves to the api scheduler and
                            // flat-maps it into the Single of a new instance. Filter 1 maps to
                            // code 3, filter 2 to code 4, filter 3 to code 1, and any other value
                            // to code 2.
                            val on = fragment.deviceInfoHandler.advertisingIdAndAndroidId()
                                .observeOn(fragment.rxSched.api())
                            val search = SearchFragmentLambda0(fragment, 3)
                            SingleFlatMap(on, Function<Any?, SingleSource<Any?>> { search(it) as SingleSource<Any?> })
                        }
                        2 -> {
                            val on = fragment.deviceInfoHandler.advertisingIdAndAndroidId()
                                .observeOn(fragment.rxSched.api())
                            val search = SearchFragmentLambda0(fragment, 4)
                            SingleFlatMap(on, Function<Any?, SingleSource<Any?>> { search(it) as SingleSource<Any?> })
                        }
                        3 -> {
                            val on = fragment.deviceInfoHandler.advertisingIdAndAndroidId()
                                .observeOn(fragment.rxSched.api())
                            val search = SearchFragmentLambda0(fragment, 1)
                            SingleFlatMap(on, Function<Any?, SingleSource<Any?>> { search(it) as SingleSource<Any?> })
                        }
                        else -> {
                            val on = fragment.deviceInfoHandler.advertisingIdAndAndroidId()
                                .observeOn(fragment.rxSched.api())
                            val search = SearchFragmentLambda0(fragment, 2)
                            SingleFlatMap(on, Function<Any?, SingleSource<Any?>> { search(it) as SingleSource<Any?> })
                        }
                    }.toObservable()
                    // The search is subscribed only after the pause state first reports RESUMED,
                    // and take(1) limits each query to one search. singleOrError requires exactly
                    // one result, which is then observed on the main scheduler and bound through
                    // rxBinder with the pending-request holder. It is disposed with the fragment's
                    // lifecycle scope before it reaches SearchObserver.
                    fragment.getPauseStateCallbackRegistry().toPauseStateObservable2()
                        .filter { it == PauseState.RESUMED }
                        .take(1)
                        .flatMap<Any> { observable }
                        .singleOrError()
                        .observeOn(fragment.rxSched.main())
                        .toObservable()
                        .compose(
                            fragment.rxBinder.bind(
                                fragment,
                                fragment.fragmentState.pendingRequestStateHolder
                            )
                        )
                        .`as`(
                            AutoDispose.autoDisposable(autoDisposed)
                        ).subscribe(
                            SearchObserver(
                                fragment,
                                fragment.logger
                            ) as io.reactivex.Observer<Any>
                        )
                } else {
                    // Results are cleared before both syncs, so the data and content state reflect
                    // the empty result set.
                    fragment.clearResults()
                    fragment.syncData()
                    fragment.syncContentState()
                }
                Unit
            }
            else -> {
                // The default branch accepts a null Throwable, since the cast here is to a
                // nullable type.
                fragment.crashReporter.failsafe(p as Throwable?)
                Unit
            }
        }
    }
}
