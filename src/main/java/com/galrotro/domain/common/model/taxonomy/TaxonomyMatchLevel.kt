package com.galrotro.domain.common.model.taxonomy

/**
 * The granularity at which two taxonomies can be considered a match. Taxonomy ids are seven
 * digits long, so the level controls how many trailing digits are dropped before comparing.
 */
enum class TaxonomyMatchLevel(val digits: Int) {
    /**
     * Matches the top-level category only — the first three digits of the id.
     */
    BROAD(3),

    /**
     * Matches the exact taxonomy — all seven digits of the id.
     */
    EXACT(7),
}
