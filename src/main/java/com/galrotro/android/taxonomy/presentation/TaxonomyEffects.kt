/*
 * Runs the taxonomy fetch as an Oolong effect and turns its Either result into exactly one
 * dispatched message. A Left is passed through the error mapper before it is dispatched as
 * Failure.
 */
package com.galrotro.android.taxonomy.presentation

import arrow.core.Either
import com.galrotro.android.taxonomy.core.logic.FetchTaxonomyLogic
import com.galrotro.data.mapper.error.GalroTroRestrictedApiFailureMapper
import oolong.Effect
import oolong.effect.effect

class TaxonomyEffects(
    private val taxonomyLogic: FetchTaxonomyLogic,
    private val errorMapper: GalroTroRestrictedApiFailureMapper,
) {
    /**
     * Only the taxonomies map of a successful result is forwarded; the rest of the value is
     * dropped.
     */
    fun fetchTaxonomy(): Effect<Message> = effect { dispatch ->
        when (val result = taxonomyLogic()) {
            is Either.Right -> dispatch(Message.Loaded(result.b.taxonomies))
            is Either.Left -> dispatch(Message.Failure(errorMapper.mapFromThrowable(result.a)))
        }
    }
}
