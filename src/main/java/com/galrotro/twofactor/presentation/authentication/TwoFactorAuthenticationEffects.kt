package com.galrotro.twofactor.presentation.authentication

import com.galrotro.android.auth.core.logic.ObserveAuthUserLogic
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper
import dev.zacsweers.metro.Inject

/**
 * Every provided effect is delegated to helper.proxied(); only observeAuthUserLogic is held
 * directly.
 */
class TwoFactorAuthenticationEffects @Inject constructor(
    val observeAuthUserLogic: ObserveAuthUserLogic,
    helper: ProvidedEffectsHelper<TwoFactorAuthenticationProvidedEffects>,
) : TwoFactorAuthenticationProvidedEffects by helper.proxied()
