package com.galrotro.android.tracking

class TrackingSyncGuardLambda9(
    val guard: TrackingSyncGuard,
    val stamp: TrackingSyncGuard.SyncStamp,
    val function: (Any) -> Unit,
) : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        // Applies the result only if no write is in flight and none completed since the stamp.
        return synchronized(guard) {
            var applied = false
            // Example: stamp 3 and counter now 4 means discarded, returning false. Holding the
            // monitor keeps writes from starting or finishing mid-check.
            if ((guard.inFlight[stamp.entityType] ?: 0) == 0) {
                if ((guard.completedWrites[stamp.entityType] ?: 0L) == stamp.completedWrites) {
                    function(p1)
                    applied = true
                }
            }
            applied
        }
    }
}
