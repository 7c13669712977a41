/*
 * Relays promo code toast visibility from the in-memory repository to the browse message loop.
 */
package com.galrotro.tracking.core.domain

import com.galrotro.android.browse.presentation.BrowseEffects
import com.galrotro.android.browse.presentation.Message
import com.galrotro.android.promocodes.data.repository.InMemoryPromoCodeToastVisibilityRepository

/**
 * Suspends in collect while the flow emits and dispatches each visible value as
 * OnPromoCodeToastVisibilityChanged.
 */
internal suspend fun BrowseEffects.observePromoCodeToastVisibility(
  dispatch: (Message) -> Unit,
): Unit = (promoCodeToastVisibilityRepository as InMemoryPromoCodeToastVisibilityRepository).isToastVisible
  .collect { visible ->
    dispatch(Message.OnPromoCodeToastVisibilityChanged(visible))
  }
