/*
 * Begins app indexing of a performer view. Impl builds a name-and-URI action from the performer
 * through the action repository and hands it to the indexing repository's start call;
 * IndexPerformerStop builds the same action for the matching stop.
 */
package com.galrotro.indexing.core.domain

import com.galrotro.domain.common.model.performer.Performer
import com.galrotro.indexing.core.repository.AppIndexingActionRepository
import com.galrotro.indexing.core.repository.AppIndexingRepository
import com.galrotro.indexing.data.repository.AppIndexingActionRepositoryImpl
import com.galrotro.indexing.data.repository.FirebaseAppIndexingRepository

import javax.inject.Inject

public interface IndexPerformerStart {
    public fun indexStart(performer: Performer)

    public class Impl @Inject constructor(
        appIndexingActionRepository: AppIndexingActionRepositoryImpl,
        appIndexingRepository: FirebaseAppIndexingRepository,
    ) : IndexPerformerStart {
        // Stored as the interfaces, so the concrete constructor types only pick what gets
        // injected.
        private val appIndexingActionRepository: AppIndexingActionRepository = appIndexingActionRepository
        private val appIndexingRepository: AppIndexingRepository = appIndexingRepository

        override fun indexStart(performer: Performer) {
            appIndexingRepository.indexPerformerStart(appIndexingActionRepository.createPerformerAction(performer))
        }
    }
}
