/*
 * Wraps taxonomy entries in a map keyed by string.
 */
package com.galrotro.domain.common.model.taxonomy

import kotlinx.serialization.Serializable

@Serializable
public data class TaxonomyV2Response(
    public val taxonomies: Map<String, TaxonomyV2>,
)
