package com.galrotro.android.bulkticketsale.presentation

private fun BulkTicketSaleEffects.cancelUgcUpload() {
    val job = ugcUploadJob
    // The field is cleared before cancelling, so it never points at a cancelled job.
    ugcUploadJob = null
    job?.cancel()
}
