package com.galrotro.android.tracking

import com.jakewharton.rxrelay2.PublishRelay

/**
 * Syncs the tracked events, performers and venues. [syncCompletionRelay] emits once each sync
 * completes, and [forceSync] starts one at once.
 */
public interface TrackingSyncController {
    public val syncCompletionRelay: PublishRelay<Unit>

    public fun forceSync()
}
