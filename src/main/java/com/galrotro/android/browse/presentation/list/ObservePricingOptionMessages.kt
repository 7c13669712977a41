package com.galrotro.android.browse.presentation.list

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * pricingOptionFlow is the repository's state of the option; without distinctUntilChanged, every
 * emission is dispatched, including repeats.
 */
internal suspend fun CoroutineScope.observePricingOptionMessages(
    effects: BrowseListEffects,
    dispatch: (Message) -> Unit,
) = effects.pricingPreferenceRepository
    .pricingOptionFlow
    .onEach { dispatch(Message.OnPricingOptionChanged(it)) }
    .launchIn(this)
