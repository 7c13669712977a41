package com.galrotro.android.sellactivitydetail.presentation

import kotlinx.coroutines.CoroutineScope

internal fun SellActivityDetailEffects.delistListing(url: String): suspend CoroutineScope.((SellActivityDetailMessage) -> Unit) -> Unit =
  { dispatch ->

    repository.delistListing(url).onRight {
      // Each outcome dispatches exactly one message; the failure detail itself is not forwarded.
      dispatch(SellActivityDetailMessage.OnDelistSuccess)
    }.onLeft {
      dispatch(SellActivityDetailMessage.OnDelistError)
    }

  }
