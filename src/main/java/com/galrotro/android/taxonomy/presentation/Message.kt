/*
 * The two outcomes a taxonomy fetch reports back to the update function.
 */
package com.galrotro.android.taxonomy.presentation

import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.model.taxonomy.TaxonomyV2

sealed class Message {
    /**
     * The keys of this map become the values of the constant-name index that update builds.
     */
    data class Loaded(val taxonomies: Map<String, TaxonomyV2>) : Message()

    data class Failure(val throwable: GalroTroRestrictedApiFailureDomain.Failure) : Message()
}
