/*
 * Declares the cache directories and per-key cache files for event tickets, membership cards and
 * widgets. It also declares PDF cache locations and converts a file into a FileProvider `Uri`. The
 * event-ticket members override `EventTicketsFileManager`.
 */
package com.galrotro.android.dayofevent.repository

import android.net.Uri
import com.galrotro.android.dayofevent.repository.pdf.PdfRequestData
import java.io.File

/**
 * Adds the cache locations of the day-of-event repository to DayOfEventFileCommitter, and backs
 * the MyTicketsRepositoryFileManager binding.
 */
interface DayOfEventRepositoryFileManager : DayOfEventFileCommitter, MyTicketsRepositoryFileManager, EventTicketsFileManager {
    override fun getEventTicketsCacheDir(): File

    override fun getEventTicketsCacheFile(key: String): File

    fun getMembershipCardsCacheDir(): File

    fun getMembershipCardsCacheFile(key: String): File

    fun getWidgetsCacheDir(): File

    fun getWidgetsCacheFile(key: String): File

    fun getPdfCacheFile(data: PdfRequestData): File

    val pdfCacheDir: File

    fun getFileProviderUri(file: File): Uri
}
