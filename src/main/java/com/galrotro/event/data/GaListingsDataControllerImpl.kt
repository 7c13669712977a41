/*
 * Loads the listings for an event and publishes them with a request state. The event is copied
 * from a Single into a state flow. A combined flow reruns the fetch whenever the refresh token,
 * the query params, the access code or the event emits, but never before an event exists. Each run
 * resolves the device user id and calls the repository; any failure sets ERROR, logs and yields
 * null. A success clears the stored unavailable ids and sets the currency, then COMPLETE and the
 * response are published on the main dispatcher.
 */
package com.galrotro.event.data

import com.galrotro.android.contract.Logger
import com.galrotro.android.listings.core.AccessCodeProvider
import com.galrotro.android.listings.core.UnavailableListingsRepository
import com.galrotro.android.listings.core.repository.ListingsRepository
import com.galrotro.android.listings.data.repository.UnavailableListingsRepositoryImpl
import com.galrotro.android.pricedisplay.PriceDisplayHelper
import com.galrotro.api.model.request.RequestState
import com.galrotro.coroutines.core.IoDispatcher
import com.galrotro.coroutines.core.MainDispatcher
import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.listings.ListingsResponse
import com.galrotro.event.core.EventCurrencyHolder
import com.galrotro.event.core.GaListingsDataController
import com.galrotro.experimentation.core.logic.GetDeviceUserIdLogic
import io.reactivex.Single
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx2.asFlow

/**
 * Both pipelines start in init, so the first fetch runs on construction once every combined source
 * has emitted, with no call to refreshListings.
 */
class GaListingsDataControllerImpl(
  private val listingsRepository: ListingsRepository,
  private val getDeviceUserId: GetDeviceUserIdLogic,
  dispatcher: IoDispatcher,
  private val publishDispatcher: MainDispatcher,
  private val logger: Logger,
  private val eventSource: Single<Event>,
  private val queryParamsSource: Single<Map<String, @JvmSuppressWildcards String?>>,
  private val accessCodeProvider: AccessCodeProvider,
  private val unavailableListingsRepository: UnavailableListingsRepository,
  private val priceDisplayHelper: PriceDisplayHelper,
  private val currencyHolder: EventCurrencyHolder
) : GaListingsDataController {

  /**
   * Stays null until the Single emits, and the filterNotNull on it holds back the combine until
   * then.
   */
  private val eventResponse = MutableStateFlow<Event?>(null)
  /**
   * The initial null counts as an emission, so it never blocks the combine; any later value only
   * serves to retrigger it.
   */
  private val listingRequest = MutableStateFlow<Long?>(null)
  /**
   * Moves NONE, then PENDING, then IN_FLIGHT, then COMPLETE or ERROR, and restarts at PENDING on
   * each trigger.
   */
  private val listingsRequestState = MutableStateFlow(RequestState.NONE)
  /**
   * Keeps the last successful response, so a later failure leaves the old listings in place.
   */
  private val listingsResponse = MutableStateFlow<ListingsResponse?>(null)

  init {
    // Copies the event into eventResponse, which gates the listings pipeline below.
    CoroutineScope(dispatcher).launch {
      eventSource.toObservable().asFlow().collect { eventResponse.value = it }
    }

    CoroutineScope(dispatcher).launch {
      combine(
        listingRequest,
        queryParamsSource.toObservable().asFlow(),
        accessCodeProvider.currentCode.asFlow(),
        eventResponse.filterNotNull()
      ) { _, queryParams, appliedAccessCode, _ -> Pair(queryParams, appliedAccessCode) }
        .onEach { listingsRequestState.value = RequestState.PENDING }
        .onEach { listingsRequestState.value = RequestState.IN_FLIGHT }
        .map { (queryParams, appliedAccessCode) ->
            val deviceUserId = getDeviceUserId().fold({ error ->
              listingsRequestState.value = RequestState.ERROR
              // Returning null ends this run: the cleanup step skips it and filterNotNull drops
              // it, so the state stays ERROR until the next trigger.
              logger.e("GaListingsDataController", "Error getting device user id: ${error.failure}")
              null
            }, { it }) ?: return@map null

            // combine waits for the event, so the id is set here.
            listingsRepository.getListings(
              eventResponse.value?.id ?: 0L,
              deviceUserId,
              // Retrofit rejects null query values, so unset parameters are left out.
              buildMap { queryParams.forEach { (key, value) -> if (value != null) put(key, value) } },
              appliedAccessCode.orNull()?.code,
              null,
              priceDisplayHelper.getCurrencyCodeOverride()
            ).fold({ listingsFailure ->
              listingsRequestState.value = RequestState.ERROR
              // A failed fetch takes the same null path and leaves listingsResponse unchanged.
              logger.e("GaListingsDataController", "Error fetching listings: $listingsFailure")
              null
            }, { it })
        }
        .onEach { response ->
          if (response == null) return@onEach
          // clear the stored unavailable listing ids
          val editor = (unavailableListingsRepository as UnavailableListingsRepositoryImpl).sharedPreferences.edit()
          // This runs before filterNotNull, so failed fetches are skipped above and keep the
          // stored ids.
          editor.remove("unavailable_listing_ids")
          // apply updates the preferences in memory at once and writes them to disk in the
          // background.
          editor.apply()
        }
        .filterNotNull()
        .onEach { response ->
          currencyHolder.state.value = response.currencyCode ?: CurrencyCode.USD
          // The currency holder is set first, on the IO dispatcher. The state and the response are
          // then set on the main dispatcher, COMPLETE before the response.
          withContext(publishDispatcher) {
            listingsRequestState.value = RequestState.COMPLETE
            listingsResponse.value = response
          }
        }
        .collect { /* Must be collected to be processed in this hot stream*/ }
    }
  }

  override fun listingRequestState(): Flow<RequestState> = listingsRequestState

  /**
   * Collectors receive nothing until the first success, and after that they get the latest
   * response.
   */
  override fun listings(): Flow<ListingsResponse> = listingsResponse.filterNotNull()

  /**
   * StateFlow drops a value equal to the current one, so two calls in the same millisecond, say
   * 1000 and 1000, cause only one fetch.
   */
  override fun refreshListings() {
    listingRequest.value = System.currentTimeMillis()
  }
}
