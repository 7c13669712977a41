/*
 * Sets the shared listings request state to PENDING when a combined filters and applied code pair
 * arrives.
 */
package com.galrotro.event.data

import arrow.core.Option
import com.galrotro.api.model.codes.AppliedCode
import com.galrotro.api.model.request.RequestState

internal suspend fun MapDataControllerImpl.onListingStreamPending(
    combinedPair: Pair<Map<String, String>, Option<AppliedCode>>,
) {
    listingsRequestState.value = RequestState.PENDING
}
