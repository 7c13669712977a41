package com.galrotro.api.model.response

import com.galrotro.api.model.Recommendation
import com.galrotro.api.model.response.meta.PaginatedMeta
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * One page of recommendations, with the paging meta that tells whether another page follows.
 */
@Parcelize
@Serializable
data class PaginatedRecommendationsResponse(
    @JvmField var recommendations: List<Recommendation>? = null,
    override val meta: PaginatedMeta,
) : GalroTroResponse<PaginatedMeta>
