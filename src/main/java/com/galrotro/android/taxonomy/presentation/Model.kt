/*
 * Presentation state: still loading, loaded taxonomies plus their constant-name index, or a
 * failure.
 */
package com.galrotro.android.taxonomy.presentation

import com.galrotro.domain.common.model.taxonomy.TaxonomyV2

sealed class Model {
    data object Loading : Model()
    data class Loaded(val taxonomies: Map<String, TaxonomyV2>, val constantNameToIdsMap: LinkedHashMap<String, String>) :
        Model()

    data class Failed(val message: String = "Taxonomy V2 load Failed") : Model()
}
