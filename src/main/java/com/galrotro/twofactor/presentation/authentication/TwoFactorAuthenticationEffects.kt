package com.galrotro.twofactor.presentation.authentication

import com.galrotro.android.auth.core.logic.ObserveAuthUserLogic
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper
import dev.zacsweers.metro.Inject
import oolong.Effect

/**
 * Every provided effect is delegated to helper.proxied(); only observeAuthUserLogic is held
 * directly.
 */
class TwoFactorAuthenticationEffects @Inject constructor(
    val observeAuthUserLogic: ObserveAuthUserLogic,
    helper: ProvidedEffectsHelper<TwoFactorAuthenticationProvidedEffects>,
) : TwoFactorAuthenticationProvidedEffects by helper.proxied() {

    /**
     * Follows the signed-in user for as long as the screen runs, reporting each user's 2FA status.
     */
    fun observeTwoFaStatus(): Effect<Message> = { dispatch ->
        TwoFactorAuthenticationEffectsObserveTwoFaStatusLambda(this@TwoFactorAuthenticationEffects)(dispatch)
    }
}
