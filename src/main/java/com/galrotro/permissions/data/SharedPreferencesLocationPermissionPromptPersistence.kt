/*
 * Stores the location prompt's seen flag as one boolean in a private SharedPreferences file, which
 * is opened lazily on first access. Reads default to false when the key is absent. Writes go
 * through the androidx edit helper, which applies them asynchronously.
 */
package com.galrotro.permissions.data

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.galrotro.permissions.core.repository.LocationPermissionPromptPersistence
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject

@Inject
@ContributesBinding(AppScope::class)
class SharedPreferencesLocationPermissionPromptPersistence(
    context: Context,
) : LocationPermissionPromptPersistence {
    private val sharedPreferences: SharedPreferences by lazy {
        context.getSharedPreferences("location_permission_prompt_persistence", Context.MODE_PRIVATE)
    }

    /**
     * The getter reads from preferences each time, so a write is visible at once in this process
     * even before apply reaches disk; the setter stores exactly the value given.
     */
    override var hasSeenPrompt: Boolean
        get() = sharedPreferences.getBoolean(HAS_SEEN_PROMPT, false)
        set(value) = sharedPreferences.edit { putBoolean(HAS_SEEN_PROMPT, value) }

    companion object {
        /**
         * The stored key name; changing it drops the existing value.
         */
        private const val HAS_SEEN_PROMPT = "hasSeenPrompt"
    }

    class MetroFactory(
        @JvmField val context: dev.zacsweers.metro.Provider<Context>,
    ) : dev.zacsweers.metro.Provider<SharedPreferencesLocationPermissionPromptPersistence> {
        override fun invoke(): SharedPreferencesLocationPermissionPromptPersistence = SharedPreferencesLocationPermissionPromptPersistence(context())
    }
}
