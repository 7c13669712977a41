package com.galrotro.android.ui.fragments

import com.galrotro.android.GalroTroApplication_MembersInjector

import io.reactivex.functions.Consumer

internal object ExploreEventFragmentCrashConsumer : Consumer<Throwable> {
    /**
     * Passes every error that reaches this consumer to crash on INSTANCE.
     */
    override fun accept(t: Throwable) {
        GalroTroApplication_MembersInjector.INSTANCE.crash(t)
    }
}
