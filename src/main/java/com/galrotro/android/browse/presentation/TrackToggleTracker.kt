package com.galrotro.android.browse.presentation

import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.performer.Performer
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope

/**
 * Each method only builds an effect; it runs once invoked with a scope and a dispatcher for M.
 */
public interface TrackToggleTracker<M> {

    public fun trackEventTrackToggled(
        eventId: Long,
        isTracked: Boolean,
        source: String,
        isSold: Boolean,
        minPrice: BigDecimal,
        maxPrice: BigDecimal,
    ): suspend CoroutineScope.((M) -> Unit) -> Unit

    public fun trackEventTrackToggled(
        event: Event,
        isTracked: Boolean,
        source: String,
    ): suspend CoroutineScope.((M) -> Unit) -> Unit

    public fun trackPerformerTrackToggled(
        performerId: Long,
        isTracked: Boolean,
        source: String,
    ): suspend CoroutineScope.((M) -> Unit) -> Unit

    /**
     * Unlike the id-based overload, this one takes no source.
     */
    public fun trackPerformerTrackToggled(
        performer: Performer,
        isTracked: Boolean,
    ): suspend CoroutineScope.((M) -> Unit) -> Unit
}
