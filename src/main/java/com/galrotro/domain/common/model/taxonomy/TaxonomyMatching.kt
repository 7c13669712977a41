package com.galrotro.domain.common.model.taxonomy

/**
 * Ids are assumed to be exactly seven digits; a shorter or longer id shifts which digits are
 * compared.
 */
private const val TAXONOMY_ID_DIGITS = 7

/**
 * Whether [a] and [b] match at [level]: drop the digits a level ignores and compare what remains.
 */
fun taxonomyMatchesAtLevel(a: Long, b: Long, level: TaxonomyMatchLevel): Boolean {
    val digitsToIgnore = TAXONOMY_ID_DIGITS - level.digits
    var scale = 1L
    // BROAD drops 4 digits, so scale is 10,000: 1234567 and 1239999 both reduce to 123.
    repeat(digitsToIgnore) { scale *= 10L }
    return a / scale == b / scale
}
