/*
 * Gets the device's push registration token by suspending until the messaging implementation's
 * token stream emits. The first value is wrapped as a PushToken, and MetroFactory builds a
 * repository from its provider on each call.
 */
package com.galrotro.notification.data.repository

import com.galrotro.android.messaging.CloudMessagingImpl
import com.galrotro.android.messaging.notification.CloudMessaging
import com.galrotro.domain.common.constraint.PushToken
import com.galrotro.notification.core.repository.PushRepository
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.Provider
import kotlinx.coroutines.rx2.awaitFirst

@Inject
class FcmPushRepository(
    private val cloudMessaging: CloudMessaging,
) : PushRepository {

    override suspend fun findPushRegistrationToken(): PushToken {
        // Only the first emission is taken. If the stream completes without emitting, awaitFirst
        // throws NoSuchElementException.
        return (cloudMessaging as CloudMessagingImpl).fcmTokenUpdates
            .map { PushToken(it) }
            .awaitFirst()
    }

    public class MetroFactory(
        @JvmField public val cloudMessaging: Provider<CloudMessaging>,
    ) : Provider<FcmPushRepository> {
        override fun invoke(): FcmPushRepository = FcmPushRepository(cloudMessaging())
    }
}
