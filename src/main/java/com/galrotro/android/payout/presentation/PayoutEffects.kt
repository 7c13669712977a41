package com.galrotro.android.payout.presentation

import com.galrotro.android.auth.core.logic.ObserveAuthUserLogic
import com.galrotro.android.googleplaces.core.repository.GooglePlacesRepository
import com.galrotro.android.sdk.payout.RxPayoutMethodStore
import com.galrotro.contract.navigation.Navigator
import com.galrotro.coroutines.core.MainDispatcher
import com.galrotro.payout.core.repository.PayoutRepository
import dev.zacsweers.metro.Inject

/**
 * Bundles every dependency the payout effect functions use, so each function takes one parameter.
 * It holds no state of its own.
 */
@Inject
class PayoutEffects(
    val rxPayoutMethodStore: RxPayoutMethodStore,
    val repository: PayoutRepository,
    val observeAuthUser: ObserveAuthUserLogic,
    val navigator: Navigator,
    val mainDispatcher: MainDispatcher,
    val placesRepository: GooglePlacesRepository,
)
