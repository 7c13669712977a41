/*
 * Declares the manager contract: Flowables for source updates and sync completion, the available
 * sources, server status refreshes and lookup of a source by service.
 */
package com.galrotro.android.ingestion

import com.galrotro.api.model.performeringestion.PerformerIngestionService
import io.reactivex.Flowable

/**
 * Sources use PerformerIngestionManagerImpl directly for the relay.
 */
public interface PerformerIngestionManager {
    val performerIngestionSourceUpdatedFlowable: Flowable<Any>
    val performerIngestionSourceSyncCompletedFlowable: Flowable<Any>
    val availableIngestionSources: List<BasePerformerIngestionSource>

    fun hasPendingServerStatuses(): Boolean

    fun refreshServerStatuses()

    /**
     * Both the service argument and the result may be null.
     */
    fun fromIngestionService(service: PerformerIngestionService?): BasePerformerIngestionSource?
}
