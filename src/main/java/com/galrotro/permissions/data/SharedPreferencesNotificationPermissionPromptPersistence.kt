/*
 * Persists two values for the notification prompt in a private SharedPreferences file: a seen flag
 * and the last date the dialog was shown. The flag can be set either through the property or
 * through setHasSeenNotificationDialog, and both write to the same key. The date round-trips as
 * ISO-8601 text through LocalDate.toString and LocalDate.parse.
 */
package com.galrotro.permissions.data

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.galrotro.permissions.core.repository.NotificationPermissionPromptPersistence
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import java.time.LocalDate
import java.time.format.DateTimeParseException

@Inject
@ContributesBinding(AppScope::class)
class SharedPreferencesNotificationPermissionPromptPersistence(context: Context) : NotificationPermissionPromptPersistence {
    private val sharedPreferences: SharedPreferences by lazy {
        context.getSharedPreferences("notification_prompt_persistence", Context.MODE_PRIVATE)
    }

    /**
     * Same effect as assigning true to hasSeenNotificationDialog; edit applies the write
     * asynchronously.
     */
    override fun setHasSeenNotificationDialog() {
        return sharedPreferences.edit {
            putBoolean(HAS_SEEN_NOTIFICATION_DIALOG, true)
        }
    }

    override var hasSeenNotificationDialog: Boolean
        get() = sharedPreferences.getBoolean(HAS_SEEN_NOTIFICATION_DIALOG, false)
        set(value) = sharedPreferences.edit { putBoolean(HAS_SEEN_NOTIFICATION_DIALOG, value) }

    /**
     * A null date makes putString remove the key, so the getter then returns null.
     */
    override fun setLastSeenNotificationDialog(date: LocalDate?) {
        sharedPreferences.edit {
            putString(LAST_SEEN_NOTIFICATION_DIALOG, date?.toString())
        }
    }

    override val lastSeenNotificationDialog: LocalDate?
        get() {
            val dateString = sharedPreferences.getString(LAST_SEEN_NOTIFICATION_DIALOG, null) ?: return null
            // A stored string that is not a valid ISO date reads as null, the same as having no
            // date.
            return try {
                LocalDate.parse(dateString)
            } catch (e: DateTimeParseException) {
                null
            }
        }

    companion object {
        private const val HAS_SEEN_NOTIFICATION_DIALOG = "hasSeenNotificationDialog"
        private const val LAST_SEEN_NOTIFICATION_DIALOG = "lastSeenNotificationDialog"
    }


    class MetroFactory(
        @JvmField val context: dev.zacsweers.metro.Provider<Context>,
    ) : dev.zacsweers.metro.Provider<SharedPreferencesNotificationPermissionPromptPersistence> {
        override fun invoke(): SharedPreferencesNotificationPermissionPromptPersistence = SharedPreferencesNotificationPermissionPromptPersistence(context())
    }
}
