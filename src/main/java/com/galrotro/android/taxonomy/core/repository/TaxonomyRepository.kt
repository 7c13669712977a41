/*
 * Defines the taxonomy fetch contract, returning an API failure on the Left or the response on the
 * Right.
 */
package com.galrotro.android.taxonomy.core.repository

import arrow.core.Either

import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.domain.common.model.taxonomy.TaxonomyV2Response

interface TaxonomyRepository
{
    suspend fun getTaxonomyV2(): Either<GalroTroApiFailureDomain.Failure, TaxonomyV2Response>
}
