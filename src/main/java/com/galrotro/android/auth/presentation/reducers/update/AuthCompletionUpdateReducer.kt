package com.galrotro.android.auth.presentation.reducers.update

import com.galrotro.android.auth.presentation.AuthMessage
import com.galrotro.android.auth.presentation.AuthModel
import com.galrotro.android.auth.presentation.effect.AuthProvidedEffects
import com.galrotro.android.auth.presentation.effect.AuthSignInObserverEffects
import com.galrotro.android.auth.presentation.effect.AuthTrackerEffects
import com.galrotro.oolong.core.UpdateReducer
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper

import dev.zacsweers.metro.Inject

internal interface AuthCompletionUpdateReducer : UpdateReducer<AuthMessage.Completion, AuthMessage, AuthModel> {

    /**
     * Metro supplies all three constructor arguments.
     */
    @Inject
    class Impl(
        helper: ProvidedEffectsHelper,
        private val trackerEffects: AuthTrackerEffects,
        private val signInObserverEffects: AuthSignInObserverEffects,
    ) : AuthCompletionUpdateReducer {

        /**
         * Built once when Impl is constructed; the helper is not kept as a field, so it is only
         * used here.
         */
        private val providedEffects = helper.proxied<AuthProvidedEffects>()
    }
}
