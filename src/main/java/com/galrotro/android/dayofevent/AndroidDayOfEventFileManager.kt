package com.galrotro.android.dayofevent

import android.app.Application
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryFileManager
import com.galrotro.android.dayofevent.repository.pdf.PdfRequestData
import java.io.File

class AndroidDayOfEventFileManager(private val application: Application) : DayOfEventRepositoryFileManager {
    override fun getEventTicketsCacheDir(): File {
        val file = File(application.filesDir, "event_tickets_cache")
        // Created on every call so a deleted directory comes back; the mkdirs result is ignored.
        file.mkdirs()

        return file
    }

    override fun getPdfCacheFile(data: PdfRequestData): File {
        val cacheDirectory = File(application.filesDir, "pdf_disk_cache")
        cacheDirectory.mkdirs()

        // The name is the id's hash code, e.g. -42 gives "-42.pdf", so ids with equal hash codes
        // share one file.
        val filename = data.id.hashCode().toString() + ".pdf"
        return File(cacheDirectory, filename)
    }
}
