/*
 * Contract for starting and ending indexing of a performer action; the Firebase and placeholder
 * classes implement it.
 */
package com.galrotro.indexing.core.repository

import com.galrotro.domain.common.model.performer.PerformerAppIndexingAction

public interface AppIndexingRepository {
    public fun indexPerformerStart(performerSearchAction: PerformerAppIndexingAction)

    public fun indexPerformerStop(performerSearchAction: PerformerAppIndexingAction)
}
