package com.galrotro.android.auth.presentation.reducers.update

import com.galrotro.android.auth.presentation.AuthMessage
import com.galrotro.android.auth.presentation.AuthModel
import com.galrotro.android.auth.presentation.effect.AuthPasswordEffects
import com.galrotro.android.auth.presentation.effect.AuthTrackerEffects
import com.galrotro.oolong.core.UpdateReducer

import dev.zacsweers.metro.Inject

internal interface AuthPasswordUpdateReducer : UpdateReducer<AuthMessage.Password, AuthMessage, AuthModel> {

    /**
     * Metro supplies both the password effects and the tracker effects.
     */
    @Inject
    class Impl(
        private val effects: AuthPasswordEffects,
        private val trackerEffects: AuthTrackerEffects,
    ) : AuthPasswordUpdateReducer
}
