package com.galrotro.android.dayofevent.repository

import com.galrotro.android.dayofevent.repository.pdf.PdfRequestData
import java.io.File

/**
 * Adds the cache locations of the day-of-event repository to DayOfEventFileCommitter, and backs
 * the MyTicketsRepositoryFileManager binding.
 */
interface DayOfEventRepositoryFileManager : DayOfEventFileCommitter, MyTicketsRepositoryFileManager {
    fun getEventTicketsCacheDir(): File

    fun getPdfCacheFile(data: PdfRequestData): File
}
