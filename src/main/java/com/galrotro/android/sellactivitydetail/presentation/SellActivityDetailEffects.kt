package com.galrotro.android.sellactivitydetail.presentation

import com.galrotro.android.auth.core.logic.BuildAuthenticatedRedirectUrlLogic
import com.galrotro.android.contract.ReviewPromptRequester
import com.galrotro.android.sellactivitydetail.core.repository.SellActivityDetailRepository
import com.galrotro.contract.navigation.Navigator
import com.galrotro.coroutines.core.MainDispatcher
import com.galrotro.networking.di.environment.ApiEnvironment
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper
import com.galrotro.payout.data.api.PayoutApi
import dev.zacsweers.metro.Inject

// Provided effects that are not implemented here are forwarded to the helper's proxy.
@Inject
internal class SellActivityDetailEffects(
    val repository: SellActivityDetailRepository,
    val payoutApi: PayoutApi,
    helper: ProvidedEffectsHelper<SellActivityDetailProvidedEffects>,
    val navigator: Navigator,
    val apiEnvironment: ApiEnvironment,
    val mainDispatcher: MainDispatcher,
    val buildAuthenticatedRedirectUrlLogic: BuildAuthenticatedRedirectUrlLogic,
    val reviewPromptRequester: ReviewPromptRequester,
) : SellActivityDetailProvidedEffects by helper.proxied()
