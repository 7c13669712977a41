/*
 * Fetches Lyft price estimates for a ride from the user's location to the venue and passes them to
 * the presenter's onGetLyftPrices, or failures to onGetLyftPricesError. The request is made only
 * when a listener is set, the Lyft data has a non-empty client id and token, and a user location
 * is known. In every other case the call does nothing. The API client lives on the presenter and
 * is built once.
 */
package com.galrotro.eventtickets.view.legacy

import com.lyft.networking.ApiConfig
import com.lyft.networking.LyftApiFactory
import com.galrotro.domain.common.model.LatLonLocation
import com.galrotro.domain.common.model.widgets.WidgetsResponse
import com.galrotro.eventtickets.view.EventTicketsFragmentListener
import com.galrotro.eventtickets.view.legacy.mvp.EventTicketsPresenterImpl
import io.reactivex.rxkotlin.subscribeBy

class LyftCostsAction(
    private val factory: EventTicketsItemSpecFactory,
    private val lyft: WidgetsResponse.Widget.Directions.Data.Lyft?,
    private val userLocation: LatLonLocation?,
    private val venueCoordinates: LatLonLocation
) : Function0<Unit> {
    override fun invoke() {
        (factory.listener as EventTicketsFragmentListener?)?.let { listener ->
            listener.fragment.let { eventTicketsFragment ->
                (eventTicketsFragment.presenter as EventTicketsPresenterImpl).let { presenter ->
                    val clientId = lyft?.clientId
                    val token = lyft?.token
                    // Comparing with true makes a null lyft, a null field or an empty string all
                    // skip the request, so a set client id with an empty token does nothing.
                    if (clientId?.isNotEmpty() == true && token?.isNotEmpty() == true) {
                        userLocation?.let { start ->
                            if (presenter.lyftPublicApiRx == null) {
                                // The client is created from the token on the first call that gets
                                // here, and later calls reuse it as it is.
                                presenter.lyftPublicApiRx = LyftApiFactory(
                                    ApiConfig(token)
                                ).lyftApiRx
                            }

                            // The fixed "lyft" string sits between the start and venue
                            // coordinates. Results are observed on the view model scheduler, and
                            // the disposable is added to the presenter's disposables.
                            presenter.lyftPublicApiRx?.getCosts(
                                start.lat,
                                start.lon,
                                "lyft",
                                venueCoordinates.lat,
                                venueCoordinates.lon
                            )?.subscribeOn(presenter.rxSchedulerFactory.io())?.observeOn(presenter.viewModelScheduler)?.subscribeBy(
                                onNext = presenter::onGetLyftPrices,
                                onError = presenter::onGetLyftPricesError
                            )?.also { disposable ->
                                presenter.disposables.add(disposable)
                            }
                        }
                    }
                }
            }
        }
    }
}
