package com.galrotro.android.bulkticketsale.presentation

/**
 * the result from all the polled listings, in a given Bulk Listing
 */
data class BulkListingPollingResult(
    val bulkListingId: String?,
    val successCount: Int,
    val pendingCount: Int,
    val failedCount: Int,
    val successListingIds: Set<String>,
) {
    /**
     * Starting state before any poll: every listing is pending, e.g. (id, 3) gives 0 succeeded, 3
     * pending, 0 failed.
     */
    constructor(bulkListingId: String?, pendingCount: Int) : this(
        bulkListingId = bulkListingId,
        successCount = 0,
        pendingCount = pendingCount,
        failedCount = 0,
        successListingIds = emptySet(),
    )
}
