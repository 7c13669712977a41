/*
 * Serves the event straight from the launching Intent instead of fetching it. The event, hidden
 * flag and market are each read once from the extras at construction.
 */
package com.galrotro.android.event.ga

import android.content.Intent
import com.galrotro.android.event.navigation.EventExtraHandler
import com.galrotro.domain.common.model.event.Event
import io.reactivex.Single

class GeneralAdmissionEventExtraHandler(
    intent: Intent,
) : EventExtraHandler {
    @JvmField
    val event: Event? = intent.getParcelableExtra<Event>("com.galrotro.android.extraKeys.extras.EVENT")
    /**
     * Falls back to false when the extra is missing.
     */
    override val isHiddenEvent = intent.getBooleanExtra("com.galrotro.android.extraKeys.extras.IS_HIDDEN_EVENT", false)
    override val market: String? = intent.getStringExtra("market")

    /**
     * Both this and setErrorStateDelegate are no-ops, because event() serves only the Intent's
     * event.
     */
    override fun requestEvent() = Unit
    override fun setErrorStateDelegate(delegate: EventExtraHandler.ErrorStateDelegate?) = Unit
    /**
     * If the EVENT extra is absent, event is null and the Single fails with an error.
     */
    override fun event(): Single<Event> =
        event?.let { Single.just(it) } ?: Single.error(IllegalStateException("Intent has no event extra"))
}
