/*
 * Builds the delegate that the FCM service hands pushes to, passing the router, optional Iterable
 * forwarder, handler set, crash reporter and logger straight into its constructor.
 */
package com.galrotro.android.messaging.notification

import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger
import com.galrotro.android.messaging.CloudMessageHandler
import com.galrotro.android.messaging.MessagingRouter
import com.galrotro.android.notification.IterablePushForwarderImpl
import com.galrotro.android.receiver.FcmMessageDelegate

/**
 * The forwarder may be null and the handler set may hold nulls; neither is filtered here, and
 * JvmSuppressWildcards keeps the set's Java type wildcard-free.
 */
class ReleaseCloudMessagingModule {

    /**
     * What the FCM messaging service hands each push to.
     */
    fun provideFcmMessageDelegate(
        router: MessagingRouter,
        iterablePushForwarder: IterablePushForwarderImpl?,
        cloudMessageHandlers: Set<@JvmSuppressWildcards CloudMessageHandler?>,
        crashReporter: CrashReporter,
        logger: Logger,
    ): FcmMessageDelegate = FcmMessageDelegate(router, iterablePushForwarder, cloudMessageHandlers, crashReporter, logger)
}
