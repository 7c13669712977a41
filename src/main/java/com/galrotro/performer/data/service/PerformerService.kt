/*
 * Serves performer lookups from the performer repository, which every method here reaches as
 * GalroTroPerformerRepository. Lookups by id or by slug write each successful performer into that
 * repository's cachedPerformers map, so a slug lookup also fills the cache for later id lookups.
 * List lookups never read or write the cache, and they drop entries flagged isEvent from
 * successful results. Failures come back unchanged as Left values.
 */
package com.galrotro.performer.data.service

import arrow.core.Either
import arrow.core.right
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain.Failure

import com.galrotro.domain.common.model.performer.Performer
import com.galrotro.domain.common.pagination.PageRequest
import com.galrotro.event.core.repository.EventRepository
import com.galrotro.performer.core.domain.GetEventAggregationsByPerformerId
import com.galrotro.performer.core.domain.GetPerformerById
import com.galrotro.performer.core.domain.GetPerformerBySlug
import com.galrotro.performer.core.domain.GetPerformersByIds
import com.galrotro.performer.core.domain.GetPerformersByTaxonomy
import com.galrotro.performer.core.repository.PerformerRepository
import com.galrotro.performer.data.repository.GalroTroPerformerRepository

import dev.zacsweers.metro.Inject

@Inject
class PerformerService(
    val performerRepository: PerformerRepository,
    val eventRepository: EventRepository,
) : GetPerformerById,
    GetPerformerBySlug,
    GetPerformersByIds,
    GetPerformersByTaxonomy,
    GetEventAggregationsByPerformerId {
    /**
     * A cache hit returns at once without calling the repository fetch. On a miss, a successful
     * result is stored under the performer's own id, so after id 7 loads once, the next call for 7
     * is answered from the map. Failures are returned and never cached.
     */
    override suspend fun getPerformerById(id: Long): Either<Failure, Performer> {
        // Serve from the repository's cache when the performer is already known
        val cached = (performerRepository as GalroTroPerformerRepository).cachedPerformers[id]
        if (cached != null) {
            return cached.right()
        }
        return (performerRepository as GalroTroPerformerRepository).getPerformerById(
            id
        ).also { result ->
            if (result is Either.Right) {
                performerRepository.cachedPerformers[result.b.id] = result.b
            }
        }
    }

    /**
     * This always fetches, with no cache check, but a success is still written to cachedPerformers
     * so a later getPerformerById for that performer hits the cache.
     */
    override suspend fun getPerformerBySlug(slug: String): Either<Failure, Performer> = (performerRepository as GalroTroPerformerRepository).getPerformerBySlug(
        slug
    ).also { result ->
        if (result is Either.Right) {
            performerRepository.cachedPerformers[result.b.id] = result.b
        }
    }

    /**
     * Only a Right list is filtered: for ids 1, 2 and 3 where 2 is flagged isEvent, the caller
     * gets performers 1 and 3, and a Left passes through as is.
     */
    override suspend fun getPerformersByIds(ids: ArrayList<Long>): Either<Failure, List<Performer>> = (performerRepository as GalroTroPerformerRepository).getPerformersByIds(
        ids
    ).map { performers ->
        performers.filter { !it.isEvent }
    }

    /**
     * The page request goes to the repository unchanged and filtering happens afterwards, so a
     * returned page may hold fewer performers than the repository gave back.
     */
    override suspend fun getPerformersByTaxonomy(taxonomy: String, request: PageRequest): Either<Failure, List<Performer>> {
        val result = (performerRepository as GalroTroPerformerRepository).getPerformersByTaxonomy(taxonomy, request)
        // Entries flagged isEvent are dropped from a successful result
        return result.map { performers -> performers.filter { !it.isEvent } }
    }
}
