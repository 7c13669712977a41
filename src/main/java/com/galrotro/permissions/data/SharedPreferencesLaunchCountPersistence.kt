/*
 * Opens a private SharedPreferences file named launch_count_persistence and exposes it publicly;
 * Metro binds the class to LaunchCountPersistence in app scope.
 */
package com.galrotro.permissions.data

import android.content.Context
import android.content.SharedPreferences
import com.galrotro.permissions.core.repository.LaunchCountPersistence
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject

@Inject
@ContributesBinding(AppScope::class)
class SharedPreferencesLaunchCountPersistence(context: Context) : LaunchCountPersistence {
    /**
     * Lazy, so getSharedPreferences runs on first access rather than at construction; Kotlin's
     * default lazy is synchronized, so concurrent first reads open the file once.
     */
    val sharedPreferences: SharedPreferences by lazy {
        context.getSharedPreferences("launch_count_persistence", Context.MODE_PRIVATE)
    }


    class MetroFactory(
        @JvmField val context: dev.zacsweers.metro.Provider<Context>,
    ) : dev.zacsweers.metro.Provider<SharedPreferencesLaunchCountPersistence> {
        override fun invoke(): SharedPreferencesLaunchCountPersistence = SharedPreferencesLaunchCountPersistence(context())
    }
}
