package com.galrotro.tracking.core.domain

/**
 * Syncs the user's tracked events, performers and venues with the server. Callers run it off the
 * main thread (e.g. on the IO dispatcher after a login) and read tracking status once it returns.
 */
interface SyncTracking {
    /** Blocks the calling thread until the sync has finished. */
    fun syncBlocking()
}
