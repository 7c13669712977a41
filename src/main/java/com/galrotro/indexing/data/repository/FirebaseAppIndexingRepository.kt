package com.galrotro.indexing.data.repository

import com.google.firebase.appindexing.builders.Actions
import com.galrotro.android.contract.AppIndexer
import com.galrotro.domain.common.model.performer.PerformerAppIndexingAction
import com.galrotro.indexing.core.repository.AppIndexingRepository

import javax.inject.Inject

public class FirebaseAppIndexingRepository @Inject constructor(
    private val appIndexer: AppIndexer,
) : AppIndexingRepository {
    /**
     * Indexes a performer AppIndexing action
     *
     * @param action performer AppIndexing action
     */
    override fun indexPerformerStart(action: PerformerAppIndexingAction) {
        // Builds a view action from the action's name and uri before starting it.
        appIndexer.startAction(Actions.newView(action.name, action.uri))
    }

    /**
     * Ends indexing of a performer AppIndexing action
     *
     * @param action performer AppIndexing action
     */
    override fun indexPerformerStop(action: PerformerAppIndexingAction) {
        // Builds a new view action from the same name and uri as the start call, so the end
        // describes the same view.
        appIndexer.endAction(Actions.newView(action.name, action.uri))
    }
}
