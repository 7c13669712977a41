@file:JvmName("WorldCupLogicKt")

package com.galrotro.event.core.logic

import com.galrotro.domain.common.model.performer.Performer

/**
 * Matches on id or taxonomy alone and ignores the experiment flag.
 */
fun Performer.isWorldCupPerformer(): Boolean {
    // 10400 is the World Cup performer id
    return this.id == 10400L || this.performerTaxonomy == Performer.PerformerTaxonomy.INTERNATIONAL_SOCCER
}
