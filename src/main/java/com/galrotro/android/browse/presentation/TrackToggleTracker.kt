package com.galrotro.android.browse.presentation

import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.performer.Performer
import java.math.BigDecimal
import oolong.Effect

/**
 * Each method only builds an effect; it runs once invoked with a scope and a dispatcher for M.
 */
public interface TrackToggleTracker<M> {

    /**
     * Card form: the event is known only by its id and the card's analytics.
     */
    public fun trackEventTrackToggled(
        eventId: Long,
        tracked: Boolean,
        belongsToSectionId: String?,
        hasBackground: Boolean,
        lowestPrice: BigDecimal?,
        score: BigDecimal?,
    ): Effect<M>

    public fun trackEventTrackToggled(
        event: Event,
        tracked: Boolean,
        belongsToSectionId: String?,
    ): Effect<M>

    public fun trackPerformerTrackToggled(
        performerId: Long,
        tracked: Boolean,
        name: String?,
    ): Effect<M>

    /**
     * Unlike the id-based overload, this one takes no name: it comes from the performer.
     */
    public fun trackPerformerTrackToggled(
        performer: Performer,
        tracked: Boolean,
    ): Effect<M>
}
