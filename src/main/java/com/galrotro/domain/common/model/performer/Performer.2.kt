package com.galrotro.domain.common.model.performer

/**
 * Ids are compared as text, and a null taxonomy list counts as no match.
 */
fun Performer.hasTaxonomy(taxonomy: Performer.PerformerTaxonomy) = taxonomies?.any {
    it.id.toString() == taxonomy.id
} ?: false

fun Performer.isSportsTeam() = hasTaxonomy(Performer.PerformerTaxonomy.SPORTS)

fun Performer.isMusicalPerformer() = hasTaxonomy(Performer.PerformerTaxonomy.CONCERTS)

fun Performer.isTheaterPerformer() = hasTaxonomy(Performer.PerformerTaxonomy.THEATER)
