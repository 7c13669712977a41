/*
 * Maps the day-of-event repository's storage needs onto the app's internal files directory. It
 * keeps one subdirectory each for event tickets, membership cards, widgets and PDFs, created
 * whenever it is asked for, and a single AtomicFile for the offline My Tickets feed. The My
 * Tickets output stream wraps AtomicFile's write, so close either commits the new copy or discards
 * it after any write failure.
 */
package com.galrotro.android.dayofevent

import android.app.Application
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.core.util.AtomicFile
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryFileManager
import com.galrotro.android.dayofevent.repository.pdf.PdfRequestData
import java.io.File
import java.io.FilterOutputStream
import java.io.InputStream
import java.io.OutputStream

class AndroidDayOfEventFileManager(val application: Application) : DayOfEventRepositoryFileManager {
    override fun getEventTicketsCacheDir(): File {
        val file = File(application.filesDir, "event_tickets_cache")
        // Called on every access; for an existing directory mkdirs just returns false, and the
        // path is returned either way.
        file.mkdirs()

        return file
    }

    /**
     * Example: key "abc" gives event_tickets_cache/abc.json; the key is used as given, so it has
     * to be a valid file name.
     */
    override fun getEventTicketsCacheFile(key: String): File = File(getEventTicketsCacheDir(), "$key.json")

    override fun getMembershipCardsCacheDir(): File {
        val file = File(application.filesDir, "membership_cards_cache")
        file.mkdirs()

        return file
    }

    override fun getMembershipCardsCacheFile(key: String): File = File(getMembershipCardsCacheDir(), "$key.json")

    override fun getWidgetsCacheDir(): File {
        val file = File(application.filesDir, "widgets_cache")
        file.mkdirs()

        return file
    }

    override fun getWidgetsCacheFile(key: String): File = File(getWidgetsCacheDir(), "$key.json")

    override val pdfCacheDir: File
        get() {
            val cacheDirectory = File(application.filesDir, "pdf_disk_cache")
            cacheDirectory.mkdirs()

            return cacheDirectory
        }

    override fun getFileProviderUri(file: File): Uri =
        FileProvider.getUriForFile(application, application.packageName, file)

    override fun getPdfCacheFile(data: PdfRequestData): File {
        val cacheDirectory = File(application.filesDir, "pdf_disk_cache")
        cacheDirectory.mkdirs()

        val filename = data.id.hashCode().toString() + ".pdf"
        return File(cacheDirectory, filename)
    }

    /**
     * The offline copy of the My Tickets feed, also read by MyTicketsRepositoryImpl. Throws
     * FileNotFoundException when no copy has been written yet.
     */
    override fun openMyTicketsInput(): InputStream = myTicketsFile().openRead()

    /**
     * Writes go to a new copy that replaces the old one only when the stream is closed, so a
     * failed write leaves the previous copy in place.
     */
    override fun openMyTicketsOutput(): OutputStream {
        val file = myTicketsFile()
        // startWrite writes to a separate new file, and the real file is only replaced in
        // finishWrite.
        val stream = file.startWrite()
        return object : FilterOutputStream(stream) {
            // Set when any write throws, so close discards the partial copy instead of committing
            // it.
            private var failed = false

            override fun write(b: Int) {
                try {
                    out.write(b)
                } catch (e: Exception) {
                    failed = true
                    throw e
                }
            }

            override fun write(b: ByteArray, off: Int, len: Int) {
                try {
                    out.write(b, off, len)
                } catch (e: Exception) {
                    failed = true
                    throw e
                }
            }

            override fun close() {
                // After a failed write the new copy is dropped and close returns without throwing,
                // so the previous feed stays readable.
                if (failed) {
                    file.failWrite(stream)
                    return
                }
                try {
                    flush()
                    file.finishWrite(stream)
                } catch (e: Exception) {
                    // If flush or commit throws, the new copy is discarded and the error is
                    // rethrown to the caller.
                    file.failWrite(stream)
                    throw e
                }
            }
        }
    }

    /**
     * A new AtomicFile is built on each call; only the path is shared, so reads and writes always
     * address the same file.
     */
    private fun myTicketsFile() = AtomicFile(File(application.filesDir, "DayOfEventOffline.json"))
}
