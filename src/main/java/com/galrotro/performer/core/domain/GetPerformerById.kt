package com.galrotro.performer.core.domain

import arrow.core.Either
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain.Failure
import com.galrotro.domain.common.model.performer.Performer

/**
 * Looks a performer up by id; failures come back as a Left.
 */
interface GetPerformerById {
    suspend fun getPerformerById(id: Long): Either<Failure, Performer>
}
