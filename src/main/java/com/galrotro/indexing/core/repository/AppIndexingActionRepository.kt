/*
 * Contract for turning a performer into the action that AppIndexingRepository starts and stops.
 */
package com.galrotro.indexing.core.repository

import com.galrotro.domain.common.model.performer.Performer
import com.galrotro.domain.common.model.performer.PerformerAppIndexingAction

public interface AppIndexingActionRepository {
    public fun createPerformerAction(performer: Performer): PerformerAppIndexingAction
}
