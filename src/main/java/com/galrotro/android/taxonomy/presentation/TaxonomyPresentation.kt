/*
 * Wires the taxonomy screen into the Oolong loop. Init starts the fetch and ignores the model it
 * receives. Update turns the fetch outcome into a Model and schedules no further effect. View maps
 * each Model case to the matching screen props.
 */
package com.galrotro.android.taxonomy.presentation

import com.galrotro.android.contract.Logger
import com.galrotro.oolong.core.OolongPresentation
import kotlinx.collections.immutable.toPersistentList
import kotlinx.collections.immutable.toPersistentMap
import oolong.Dispatch
import oolong.Effect
import oolong.effect.none

class TaxonomyPresentation(private val effects: TaxonomyEffects, private val logger: Logger) :
    OolongPresentation<Message, Model, TaxonomyStateProps> {
    override val init = fun(model: Model): Effect<Message> {
        return effects.fetchTaxonomy()
    }

    override val update =
        fun(message: Message, model: Model): Pair<Model, Effect<Message>> {
            return when (message) {
                is Message.Loaded -> {
                    val taxonomies = message.taxonomies
                    // A linked map keeps the iteration order of the taxonomies map. If two
                    // taxonomies share a constant name, the later entry's key overwrites the
                    // earlier one.
                    val constantNameToIdsMap = linkedMapOf<String, String>()
                    taxonomies.forEach { constantNameToIdsMap[it.value.constantName] = it.key }

                    Model.Loaded(taxonomies, constantNameToIdsMap) to none()
                }

                is Message.Failure -> {
                    // The failure is only logged, not carried into the model, so Failed keeps its
                    // default message.
                    logger.e("TaxonomyPresentation", "Taxonomy V2 load Failed", message.throwable)
                    Model.Failed() to none()
                }
            }
        }

    override val view = { model: Model, _: Dispatch<Message> ->
        when (model) {
            is Model.Loading -> TaxonomyStateProps.Loading
            is Model.Failed -> TaxonomyStateProps.Failed()
            is Model.Loaded -> TaxonomyStateProps.Loaded(
                result = model.taxonomies.mapValues { it.value.toUi() }.map { it.value }.toPersistentList(),
                constantNameToIdsMap = model.constantNameToIdsMap.toPersistentMap(),
                searchOptions = SearchOption.entries
            )
        }
    }

    companion object
}
