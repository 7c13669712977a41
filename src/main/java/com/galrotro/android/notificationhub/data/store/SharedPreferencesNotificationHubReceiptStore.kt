/*
 * Reports whether a notification has been received, using a boolean read from private
 * SharedPreferences into a state flow. The preferences and the flow are both created lazily.
 * Storage is therefore first read when something collects hasReceivedNotification, not when the
 * store is constructed.
 */
package com.galrotro.android.notificationhub.data.store

import android.content.Context
import android.content.SharedPreferences
import com.galrotro.android.notificationhub.core.store.NotificationHubReceiptStore
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.Provider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

@Inject
class SharedPreferencesNotificationHubReceiptStore(
    context: Context,
) : NotificationHubReceiptStore {
    private val sharedPreferences: SharedPreferences by lazy {
        context.getSharedPreferences("NotificationHubStore", Context.MODE_PRIVATE)
    }

    private val state: MutableStateFlow<Boolean> by lazy {
        // Reads the stored value once, and a missing key starts the flow at false.
        MutableStateFlow(sharedPreferences.getBoolean(KEY_HAS_RECEIVED_NOTIFICATION, false))
    }

    /**
     * Wrapping the state in flow delays the lazy initialisation until collection starts, and every
     * collector then gets the current value followed by later changes.
     */
    override val hasReceivedNotification: Flow<Boolean> = flow {
        emitAll(state)
    }

    class MetroFactory(
        @JvmField val context: Provider<Context>,
    ) : Provider<SharedPreferencesNotificationHubReceiptStore> {
        override fun invoke(): SharedPreferencesNotificationHubReceiptStore = SharedPreferencesNotificationHubReceiptStore(context())
    }

    private companion object {
        const val KEY_HAS_RECEIVED_NOTIFICATION = "KEY_HAS_RECEIVED_NOTIFICATION"
    }
}
