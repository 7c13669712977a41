package com.galrotro.android.browse.presentation.list

import com.galrotro.android.userpreferences.PricingPreferenceRepositoryImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Requires the Impl type for pricingOptionChanges; without distinctUntilChanged, every emission is
 * dispatched, including repeats.
 */
internal suspend fun CoroutineScope.observePricingOptionMessages(
    effects: BrowseListEffects,
    dispatch: (Message) -> Unit,
) = (effects.pricingPreferenceRepository as PricingPreferenceRepositoryImpl)
    .pricingOptionChanges
    .onEach { dispatch(Message.OnPricingOptionChanged(it)) }
    .launchIn(this)
