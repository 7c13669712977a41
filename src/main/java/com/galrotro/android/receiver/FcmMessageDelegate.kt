/*
 * Bundles the parts used for incoming cloud messages and has no logic of its own. The push
 * forwarder may be null, and the handler set may hold null entries.
 */
package com.galrotro.android.receiver

import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger
import com.galrotro.android.messaging.CloudMessageHandler
import com.galrotro.android.messaging.MessagingRouter
import com.galrotro.android.notification.IterablePushForwarderImpl

class FcmMessageDelegate(
    val router: MessagingRouter,
    val iterablePushForwarder: IterablePushForwarderImpl?,
    val cloudMessageHandlers: Set<@JvmSuppressWildcards CloudMessageHandler?>,
    val crashReporter: CrashReporter,
    val logger: Logger
)
