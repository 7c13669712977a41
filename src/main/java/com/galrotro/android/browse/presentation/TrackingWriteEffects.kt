/*
 * Declares the storage-side effects that track and untrack events and performers. Each effect is
 * returned as a suspend lambda that runs in a coroutine scope and receives a dispatch callback for
 * messages of type M.
 */
package com.galrotro.android.browse.presentation

import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.performer.Performer
import kotlinx.coroutines.CoroutineScope

public interface TrackingWriteEffects<M> {

    /**
     * Event ids are strings here, while performer ids are longs.
     */
    public fun setEventTracking(eventId: String, source: String?, tracked: Boolean): suspend CoroutineScope.((M) -> Unit) -> Unit

    public fun setPerformerTracking(performerId: Long, tracked: Boolean, name: String?): suspend CoroutineScope.((M) -> Unit) -> Unit

    public fun trackEvent(event: Event): suspend CoroutineScope.((M) -> Unit) -> Unit

    public fun untrackEvent(event: Event): suspend CoroutineScope.((M) -> Unit) -> Unit

    public fun trackPerformer(performer: Performer): suspend CoroutineScope.((M) -> Unit) -> Unit

    public fun untrackPerformer(performer: Performer): suspend CoroutineScope.((M) -> Unit) -> Unit
}
