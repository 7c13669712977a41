/*
 * Builds a listings request from the latest access code, query parameters and listingRequest,
 * stores it in listingsRequest, and passes it to listingsUseCase. combine waits until all three
 * inputs have a value, and then runs again whenever any one changes. A null code leaves token
 * null.
 */
package com.galrotro.event.data

import com.galrotro.android.event.GalroTroAccessCodeProvider
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx2.asFlow
import timber.log.Timber

internal suspend fun MapDataControllerImpl.collectListingStream() =
  combine(
    (accessCodeProvider as GalroTroAccessCodeProvider).currentCode.asFlow(),
    queryParamsSource.toObservable().asFlow(),
    listingRequest
  ) { token, queryParams, listingRequest ->
    listingRequest.copy(
      token = token?.code,
      queryParams = queryParams.queryParams
    )
  }
    .onEach { Timber.d("port to logging# collectListingStream: listingsRequestWithToken sent to listingsUseCase") }
    .onEach { listingsRequest = it }
    .map { listingsUseCase.execute(it) }
    .map {
      // Failures become null and filterNotNull drops them, so a failed request emits nothing and
      // the stream waits for the next input.
      it.fold(
        ifLeft = { null },
        ifRight = { it }
      )
    }
    .onEach { Timber.d("port to logging# collectListingStream: listingsResponse received from listingsUseCase") }
    .filterNotNull()
    .onEach { Timber.d("port to logging# collectListingStream: all listing data emitted") }
    .collect(ListingsResponseCollector)
