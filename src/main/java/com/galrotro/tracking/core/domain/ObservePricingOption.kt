/*
 * Turns pricing option changes from the preference repository into OnPricingOptionChanged messages
 * for the browse list.
 */
package com.galrotro.tracking.core.domain

import com.galrotro.android.browse.presentation.BrowseEffects
import com.galrotro.android.browse.presentation.list.Message
import com.galrotro.android.userpreferences.PricingPreferenceRepositoryImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * There is no distinctUntilChanged, so every emission is dispatched, repeats included. launchIn
 * returns a scope-bound Job at once, and the cast throws unless the repository is
 * PricingPreferenceRepositoryImpl.
 */
internal fun BrowseEffects.observePricingOption(
  scope: CoroutineScope,
  dispatch: (Message) -> Unit,
): Job = (pricingPreferenceRepository as PricingPreferenceRepositoryImpl).pricingOptionChanges
  .onEach { dispatch(Message.OnPricingOptionChanged(it)) }
  .launchIn(scope)
