package com.galrotro.android.dayofevent.repository.pdf

import com.galrotro.android.dayofevent.repository.DayOfEventCachePurger
import io.reactivex.Observable

/**
 * Downloads ticket PDFs into the disk cache and reports each download's state.
 */
interface PdfRepository : DayOfEventCachePurger {
    /** Starts a download of the group [id]'s PDF at [url]; its states arrive on [pdfDownloadUpdates]. */
    fun downloadPdf(id: String, url: String?)

    fun pdfDownloadUpdates(): Observable<PdfDownloadState>
}
