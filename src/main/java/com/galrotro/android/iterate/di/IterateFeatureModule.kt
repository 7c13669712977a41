package com.galrotro.android.iterate.di

import android.app.Application
import com.galrotro.android.auth.core.logic.ObserveAuthUserLogic
import com.galrotro.android.contract.Logger
import com.galrotro.android.iterate.IterateSdkKey
import com.galrotro.android.iterate.IterateSurveys
import com.galrotro.android.iterate.LazyIterateSurveysImpl
import dev.zacsweers.metro.Provider
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module
import dagger.Provides

/**
 * Anvil merges these bindings into the component contributed to LoggedInScope.
 */
@Module
@ContributesTo(LoggedInScope::class)
object IterateFeatureModule {

    /**
     * Unscoped, so every injection builds a new IterateSdkKey.
     */
    @Provides
    internal fun provideIterateSdkKey(): IterateSdkKey {
        return IterateSdkKey(
            "ITERATE_SDK_KEY_PLACEHOLDER",
        )
    }

    @Provides
    fun providesIterateSurveys(): IterateSurveys {
        throw NotImplementedError()
    }

    /**
     * Metro factory of the surveys binding: each call builds a lazy surveys object that starts the
     * SDK on the first survey event and identifies the user from the auth updates. The graph also
     * hands over the experiment, tracker and init-state providers; they are kept as given.
     */
    class ProvidesIterateSurveysMetroFactory(
        @JvmField val application: Provider<Application>,
        @JvmField val observeAuthUserLogic: Provider<ObserveAuthUserLogic>,
        @JvmField val getExperimentAssignmentLogic: Provider<*>,
        @JvmField val logger: Provider<Logger>,
        @JvmField val surveyTracker: Provider<*>,
        @JvmField val surveyAnalyticsTracker: Provider<*>,
        @JvmField val csatTracker: Provider<*>,
        @JvmField val iterateSdkInitState: Provider<*>,
    ) : Provider<IterateSurveys> {
        override fun invoke(): IterateSurveys =
            LazyIterateSurveysImpl(application(), provideIterateSdkKey(), observeAuthUserLogic(), logger())
    }
}
