package com.galrotro.tracking.core.domain

import arrow.core.Option
import com.galrotro.domain.common.model.performer.Performer

/**
 * Tracks the performer; None when the request went through, Some holding the failure otherwise.
 */
interface TrackPerformer {
    fun trackPerformer(performer: Performer): Option<Throwable>
}
