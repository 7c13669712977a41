/*
 * Provides a navigator function to Dagger and includes the legacy navigables module. Given a
 * callback, the function launches a coroutine on the main dispatcher that posts the callback to
 * the lifecycle-aware scheduler, which later hands it a FragmentActivity.
 */
package com.galrotro.android.navigation.di

import androidx.fragment.app.FragmentActivity
import com.galrotro.navigation.utils.GlobalContextPoolLifecycleAwareScheduler
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Module(
    includes = [
        LegacyCompatibleNavigablesModule::class,
    ],
)
abstract class AppNavigationModule {
    companion object {
        @Provides
        fun provideNavigator(
            globalContextPoolLifecycleAwareScheduler: GlobalContextPoolLifecycleAwareScheduler,
        ): (callback: (FragmentActivity) -> Unit) -> Unit = { callback ->
            // Posts the callback through the scheduler from the main dispatcher
            CoroutineScope(Dispatchers.Main.immediate).launch {
                globalContextPoolLifecycleAwareScheduler.post { activity ->
                    callback(activity)
                    // The posted lambda must yield a value, so it returns null after running the
                    // callback.
                    null
                }
            }
        }
    }
}
