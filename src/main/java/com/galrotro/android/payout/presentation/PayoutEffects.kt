/*
 * Holds the dependencies shared by the payout effect functions in this package. Each effect
 * function takes one instance and uses only the fields it needs, such as the repository, store,
 * navigator or dispatcher. A nested factory builds the holder from providers so the dependency
 * graph can create it.
 */
package com.galrotro.android.payout.presentation

import com.galrotro.android.auth.core.logic.ObserveAuthUserLogic
import com.galrotro.android.googleplaces.core.repository.GooglePlacesRepository
import com.galrotro.android.sdk.payout.RxPayoutMethodStore
import com.galrotro.contract.navigation.Navigator
import com.galrotro.coroutines.core.MainDispatcher
import com.galrotro.payout.core.repository.PayoutRepository
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.Provider

@Inject
class PayoutEffects(
    val rxPayoutMethodStore: RxPayoutMethodStore,
    val repository: PayoutRepository,
    val observeAuthUser: ObserveAuthUserLogic,
    val navigator: Navigator,
    val mainDispatcher: MainDispatcher,
    val placesRepository: GooglePlacesRepository,
) {
    /**
     * Builds a PayoutEffects from one provider per constructor parameter, in the same order as the
     * constructor.
     */
    public class MetroFactory(
        @JvmField public val rxPayoutMethodStore: Provider<RxPayoutMethodStore>,
        @JvmField public val repository: Provider<PayoutRepository>,
        @JvmField public val observeAuthUser: Provider<ObserveAuthUserLogic>,
        @JvmField public val navigator: Provider<Navigator>,
        @JvmField public val mainDispatcher: Provider<MainDispatcher>,
        @JvmField public val placesRepository: Provider<GooglePlacesRepository>,
    ) : Provider<PayoutEffects> {
        /**
         * Calls every provider on each invoke, so each returned holder gets whatever instances the
         * providers hand out at that moment.
         */
        override fun invoke(): PayoutEffects = PayoutEffects(
            rxPayoutMethodStore(),
            repository(),
            observeAuthUser(),
            navigator(),
            mainDispatcher(),
            placesRepository(),
        )
    }
}
