/*
 * Both start and stop throw a RuntimeException, so this implementation does no indexing and fails
 * on the first call of either; it has no injected constructor or dependencies.
 */
package com.galrotro.indexing.data.repository

import com.galrotro.domain.common.model.performer.PerformerAppIndexingAction
import com.galrotro.indexing.core.repository.AppIndexingRepository

public class PlaceholderAppIndexingRepository : AppIndexingRepository {
    override fun indexPerformerStart(action: PerformerAppIndexingAction) {
        throw RuntimeException("AppIndexingPlaceholderModule needs override to perform app indexing")
    }

    override fun indexPerformerStop(action: PerformerAppIndexingAction) {
        throw RuntimeException("AppIndexingPlaceholderModule needs override to perform app indexing")
    }
}
