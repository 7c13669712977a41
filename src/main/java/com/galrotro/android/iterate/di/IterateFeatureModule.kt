package com.galrotro.android.iterate.di

import com.galrotro.android.iterate.IterateSdkKey
import com.galrotro.android.iterate.IterateSurveys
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
    fun provideIterateSdkKey(): IterateSdkKey {
        return IterateSdkKey(
            "ITERATE_SDK_KEY_PLACEHOLDER",
        )
    }

    @Provides
    fun providesIterateSurveys(): IterateSurveys {
        throw NotImplementedError()
    }
}
