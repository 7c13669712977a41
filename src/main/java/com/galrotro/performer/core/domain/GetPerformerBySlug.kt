package com.galrotro.performer.core.domain

import arrow.core.Either
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain.Failure
import com.galrotro.domain.common.model.performer.Performer

/**
 * Looks a performer up by slug; failures come back as a Left.
 */
interface GetPerformerBySlug {
    suspend fun getPerformerBySlug(slug: String): Either<Failure, Performer>
}
