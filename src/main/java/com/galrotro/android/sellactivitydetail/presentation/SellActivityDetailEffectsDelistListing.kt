/*
 * Asks the repository to delist the listing at the given url and reports the outcome as a message.
 */
package com.galrotro.android.sellactivitydetail.presentation

import kotlinx.coroutines.CoroutineScope

/**
 * Sends one of two messages; the error value from the left side is not passed on.
 */
internal fun SellActivityDetailEffects.delistListing(url: String): suspend CoroutineScope.((SellActivityDetailMessage) -> Unit) -> Unit =
  { dispatch ->

    repository.delistListing(url).fold(
      ifRight = { dispatch(SellActivityDetailMessage.OnDelistSuccess) },
      ifLeft = { dispatch(SellActivityDetailMessage.OnDelistError) },
    )

  }
