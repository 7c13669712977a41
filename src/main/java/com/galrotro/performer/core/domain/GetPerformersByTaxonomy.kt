package com.galrotro.performer.core.domain

import arrow.core.Either
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain.Failure
import com.galrotro.domain.common.model.performer.Performer
import com.galrotro.domain.common.pagination.PageRequest

/**
 * Loads one page of the performers of a taxonomy.
 */
interface GetPerformersByTaxonomy {
    suspend fun getPerformersByTaxonomy(taxonomy: String, request: PageRequest): Either<Failure, List<Performer>>
}
