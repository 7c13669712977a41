/*
 * Builds a suspending effect for a widget load that runs inside a CoroutineScope and receives a
 * callback accepting Any. The class is injectable without dependencies.
 */
package com.galrotro.java.tracker

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

class OnUserTicketsWidgetLoadActionEffectService @Inject constructor() {

    fun userTicketsWidgetLoadEffect(
        eventId: Long,
        widgetId: String,
        versionId: String
    ): suspend CoroutineScope.((Any) -> Unit) -> Unit = { _ ->
        throw NullPointerException()
    }
}
