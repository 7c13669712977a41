package com.galrotro.android.datadog

import com.datadog.android.Datadog
import com.datadog.android.rum.GlobalRumMonitor
import com.galrotro.android.auth.core.logic.ObserveAuthUserLogic
import com.galrotro.coroutines.core.IoDispatcher
import com.galrotro.experimentation.core.logic.GetDeviceUserIdLogic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Dependencies shared by the Datadog session observers.
 *
 * [scope] is a `SupervisorJob() + dispatcher` scope owned by this context.
 */
class DatadogSessionContext(
    val observeAuthUser: ObserveAuthUserLogic,
    val getDeviceUserId: GetDeviceUserIdLogic,
    dispatcher: IoDispatcher
) {
    /**
     * SupervisorJob keeps one failed child from cancelling its siblings or the scope itself.
     */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + dispatcher)
    /**
     * Stores currentUserId between emissions; setUser sends only the id, and sign-out stops the
     * current RUM session.
     */
    val userSync: DatadogUserSync = DatadogUserSync(
        setUser = { Datadog.setUserInfo(id = it) },
        endSignedInSession = { GlobalRumMonitor.get().stopSession() },
    )

    /**
     * Starts both session observers in [scope]; each runs on its own child, so one failing does
     * not stop the other.
     */
    fun start() {
        scope.launch { observeSessionUser() }
        scope.launch { trackDeviceUser() }
    }
}
