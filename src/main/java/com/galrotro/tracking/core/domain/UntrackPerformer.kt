package com.galrotro.tracking.core.domain

import arrow.core.Option
import com.galrotro.domain.common.model.performer.Performer

/**
 * Untracks the performer; None when the request went through, Some holding the failure otherwise.
 */
interface UntrackPerformer {
    fun untrackPerformer(performer: Performer): Option<Throwable>
}
