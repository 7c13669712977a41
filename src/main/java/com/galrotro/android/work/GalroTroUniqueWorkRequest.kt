package com.galrotro.android.work

import androidx.work.WorkRequest

/**
 * A [GalroTroWorkRequest] enqueued as unique work: [uniqueName] names the work and [request] is
 * the wrapped WorkManager request.
 */
interface GalroTroUniqueWorkRequest {
    val uniqueName: String
    val request: WorkRequest
}
