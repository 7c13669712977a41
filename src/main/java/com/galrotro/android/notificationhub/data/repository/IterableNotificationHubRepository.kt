package com.galrotro.android.notificationhub.data.repository

import com.galrotro.android.notificationhub.core.model.HubMessage
import com.galrotro.android.notificationhub.core.model.sortedNewestFirst
import com.galrotro.android.notificationhub.core.repository.NotificationHubRepository
import com.galrotro.android.notificationhub.data.iterable.IterableInbox
import com.galrotro.android.notificationhub.data.iterable.toHubMessage
import com.galrotro.android.notificationhub.data.store.SharedPreferencesNotificationHubReceiptStore
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.Provider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The hub's messages are the Iterable inbox. [snapshot] holds the last read of it and is
 * republished by the effects after each change they make; it is empty until the first read.
 */
@Inject
internal class IterableNotificationHubRepository(
    val receiptStore: SharedPreferencesNotificationHubReceiptStore,
) : NotificationHubRepository {
    val inbox: IterableInbox.Impl = IterableInbox.Impl()

    val snapshot: MutableStateFlow<List<HubMessage>> = MutableStateFlow(emptyList())

    /** Each collector gets the current snapshot and every later one. */
    val messages: Flow<List<HubMessage>> = snapshot

    /** Reads the inbox as it is now, newest first. */
    fun readInbox(): List<HubMessage> = inbox.inboxMessages().map { it.toHubMessage() }.sortedNewestFirst()

    class MetroFactory(
        @JvmField val receiptStore: Provider<SharedPreferencesNotificationHubReceiptStore>,
    ) : Provider<IterableNotificationHubRepository> {
        override fun invoke(): IterableNotificationHubRepository = IterableNotificationHubRepository(receiptStore())
    }
}
