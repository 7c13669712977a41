package com.galrotro.android.ingestion

import android.content.Context
import com.galrotro.api.model.performeringestion.ServerIngestionJobStatus

/**
 * A service the user can connect so that its performers are ingested.
 */
interface PerformerIngestionSource {
    val isAvailable: Boolean
    val displayNameRes: Int
    val displayIconRes: Int
    val isAuthenticated: Boolean
    var performerIngestedCount: Int
    var serverIngestionJobStatus: ServerIngestionJobStatus?

    fun connect()

    fun disconnect()

    fun setSyncSuccess()

    fun startAuthenticationFlow(context: Context)
}
