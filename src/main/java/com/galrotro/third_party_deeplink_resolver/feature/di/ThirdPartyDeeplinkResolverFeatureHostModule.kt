/*
 * Contributes to FeatureHostScope a Dagger provider for an ActivitySafeNavigator. The navigator is
 * built from the NavigatorFactory plus a lambda that receives each navigation callback. That
 * lambda launches a coroutine on the main dispatcher and posts the callback to the lifecycle-aware
 * scheduler, which later invokes it with an activity.
 */
package com.galrotro.third_party_deeplink_resolver.feature.di

import com.galrotro.anvil.host.FeatureHostScope
import com.galrotro.contract.navigation.NavigatorFactory
import com.galrotro.navigation.utils.ActivitySafeNavigator
import com.galrotro.navigation.utils.GlobalContextPoolLifecycleAwareScheduler
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@ContributesTo(
    scope = FeatureHostScope::class
)
@Module
object ThirdPartyDeeplinkResolverFeatureHostModule {
    /**
     * There is no scope annotation, so Dagger builds a new navigator each time this binding is
     * requested.
     */
    @Provides
    fun provideThirdPartyDeeplinkResolverNavigator(
        globalContextPoolLifecycleAwareScheduler: GlobalContextPoolLifecycleAwareScheduler,
        navigatorFactory: NavigatorFactory,
    ): ActivitySafeNavigator =
        ActivitySafeNavigator(
            { callback ->
                // Hands the navigation to the scheduler from the main thread; it runs the callback with the activity
                CoroutineScope(Dispatchers.Main).launch {
                    // A new main-dispatcher coroutine is launched for every navigation request, so
                    // post is always called from the main thread.
                    globalContextPoolLifecycleAwareScheduler.post { activity ->
                        callback(activity)
                        // null is the posted block's return value, so whatever the callback
                        // returns is discarded.
                        null
                    }
                }
            },
            navigatorFactory,
        )
}
