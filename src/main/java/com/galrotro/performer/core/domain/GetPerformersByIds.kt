/*
 * Batch performer lookup that returns a failure or a list.
 */
package com.galrotro.performer.core.domain

import arrow.core.Either
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain.Failure
import com.galrotro.domain.common.model.performer.Performer

/**
 * Looks several performers up by id.
 */
interface GetPerformersByIds {
    /**
     * Takes a concrete ArrayList, so callers that hold a read-only List must copy it first.
     */
    suspend fun getPerformersByIds(ids: ArrayList<Long>): Either<Failure, List<Performer>>
}
