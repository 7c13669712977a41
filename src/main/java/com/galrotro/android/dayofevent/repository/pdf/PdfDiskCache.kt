package com.galrotro.android.dayofevent.repository.pdf

import android.net.Uri
import io.reactivex.Maybe
import io.reactivex.Single
import okhttp3.ResponseBody

/**
 * Disk store for downloaded PDFs. File names begin with their event ID, so whole events can be
 * listed and removed together.
 */
interface PdfDiskCache {

    /**
     * Cache a full [retrofit2.Response] (with [ResponseBody]) as a pdf and returns a [Uri] that can be used to open it
     */
    fun cachePdf(
        requestData: PdfRequestData,
        response: retrofit2.Response<ResponseBody>
    ): Single<Uri>

    /**
     * Retrieve the cached PDF ([Uri]), if it exists on disk
     */
    fun retrievePdf(requestData: PdfRequestData): Maybe<Uri>

    /**
     * Returns the event IDs that we have cached on disk
     */
    fun eventIdsOnDisk(): Single<Set<String>>

    /**
     * Remove all disk backed files for the provided [eventIds]
     */
    fun deleteAll(eventIds: Set<String>): Single<Boolean>
}
