/*
 * Builds a performer's indexing action from its name and a URI that appends the performer's id as
 * one path segment to Constants.HttpUris.PERFORMER; it holds no state.
 */
package com.galrotro.indexing.data.repository

import com.galrotro.android.constants.Constants
import com.galrotro.domain.common.model.performer.Performer
import com.galrotro.domain.common.model.performer.PerformerAppIndexingAction
import com.galrotro.indexing.core.repository.AppIndexingActionRepository

import javax.inject.Inject

public class AppIndexingActionRepositoryImpl @Inject constructor() : AppIndexingActionRepository {
    /**
     * For a performer with id 42, the URI is the PERFORMER base URI with a trailing 42 segment.
     */
    override fun createPerformerAction(performer: Performer): PerformerAppIndexingAction = PerformerAppIndexingAction(
        name = performer.name,
        uri = Constants.HttpUris.PERFORMER.buildUpon().appendPath(performer.id.toString()).build().toString()
    )
}
