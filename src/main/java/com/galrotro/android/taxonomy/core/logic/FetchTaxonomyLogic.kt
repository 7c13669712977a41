/*
 * Suspend use case that fetches the taxonomy through a repository. Impl returns the repository's
 * Either unchanged, with a failure on the Left and the response on the Right.
 */
package com.galrotro.android.taxonomy.core.logic

import arrow.core.Either

import com.galrotro.android.taxonomy.core.repository.TaxonomyRepository
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.domain.common.model.taxonomy.TaxonomyV2Response

interface FetchTaxonomyLogic
{
    // As an operator, invoke lets callers write logic() instead of logic.invoke().
    suspend operator fun invoke(): Either<GalroTroApiFailureDomain.Failure, TaxonomyV2Response>

    class Impl(
        private val repository: TaxonomyRepository
    ) : FetchTaxonomyLogic
    {
        override suspend fun invoke(): Either<GalroTroApiFailureDomain.Failure, TaxonomyV2Response>
        {
            return repository.getTaxonomyV2()
        }
    }
}
