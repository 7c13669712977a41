package com.galrotro.android.analytics

import io.reactivex.functions.Action

// Action that does nothing.
internal class MParticleWrapperImplAction : Action {
    /**
     * Completes without side effects wherever an Action is required.
     */
    override fun run() {
    }
}
