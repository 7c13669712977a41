package com.galrotro.android.performer.explore

import com.galrotro.android.ui.model.ListMetadata
import com.galrotro.api.model.request.RequestState

/**
 * The list footer state for a paginator's request state: a pending or running request shows
 * loading, a completed page offers loading more, a failure shows the error, and no request or no
 * more data shows nothing.
 */
fun RequestState.toListState(): ListMetadata.State = when (this) {
    RequestState.NONE,
    RequestState.NO_MORE_DATA -> ListMetadata.State.NONE
    RequestState.PENDING,
    RequestState.IN_FLIGHT -> ListMetadata.State.LOADING
    RequestState.COMPLETE -> ListMetadata.State.LOAD_MORE
    RequestState.ERROR -> ListMetadata.State.ERROR
}
