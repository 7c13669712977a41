package com.galrotro.android.auth.presentation.reducers.update

import com.galrotro.android.auth.presentation.AuthMessage
import com.galrotro.android.auth.presentation.AuthModel
import com.galrotro.android.auth.presentation.effect.AuthEmailEntryEffects
import com.galrotro.android.auth.presentation.effect.AuthTrackerEffects
import com.galrotro.oolong.core.UpdateReducer

import dev.zacsweers.metro.Inject

/**
 * Handles only AuthMessage.EmailEntry messages, unlike its sibling reducers, which each take
 * another AuthMessage subtype.
 */
internal interface AuthEmailEntryUpdateReducer : UpdateReducer<AuthMessage.EmailEntry, AuthMessage, AuthModel> {

    /**
     * Metro supplies both effect collaborators.
     */
    @Inject
    class Impl(
        private val effects: AuthEmailEntryEffects,
        private val trackerEffects: AuthTrackerEffects,
    ) : AuthEmailEntryUpdateReducer
}
