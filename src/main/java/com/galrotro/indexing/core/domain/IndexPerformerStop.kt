/*
 * Ends app indexing of a performer view. Impl rebuilds the action through the same factory
 * IndexPerformerStart uses and passes it to the indexing repository's stop call, so one performer
 * yields the same name and URI for start and stop.
 */
package com.galrotro.indexing.core.domain

import com.galrotro.domain.common.model.performer.Performer
import com.galrotro.indexing.core.repository.AppIndexingActionRepository
import com.galrotro.indexing.core.repository.AppIndexingRepository
import com.galrotro.indexing.data.repository.AppIndexingActionRepositoryImpl
import com.galrotro.indexing.data.repository.FirebaseAppIndexingRepository

import javax.inject.Inject

public interface IndexPerformerStop {
    public fun indexStop(performer: Performer)

    public class Impl @Inject constructor(
        appIndexingActionRepository: AppIndexingActionRepositoryImpl,
        appIndexingRepository: FirebaseAppIndexingRepository,
    ) : IndexPerformerStop {
        // Typed as the interface; the concrete constructor parameters only choose which classes
        // are injected.
        private val appIndexingActionRepository: AppIndexingActionRepository = appIndexingActionRepository
        private val appIndexingRepository: AppIndexingRepository = appIndexingRepository

        override fun indexStop(performer: Performer) {
            appIndexingRepository.indexPerformerStop(appIndexingActionRepository.createPerformerAction(performer))
        }
    }
}
