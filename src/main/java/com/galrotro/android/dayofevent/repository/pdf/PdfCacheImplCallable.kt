/*
 * Lists the pdf_disk_cache directory under the app's files directory, creating the directory
 * first. With classId 0 it returns the files as an Observable; any other value returns the set of
 * file-name prefixes.
 */
package com.galrotro.android.dayofevent.repository.pdf

import com.galrotro.android.dayofevent.AndroidDayOfEventFileManager
import io.reactivex.Observable
import java.io.File
import java.util.concurrent.Callable

class PdfCacheImplCallable(
    private val impl: PdfCacheImpl,
    private val classId: Byte,
) : Callable<Any> {

    override fun call(): Any =
        when (classId.toInt()) {
            0 -> getCachedDownloads()
            else -> getCachedEvents()
        }

    private fun getCachedDownloads(): Observable<File> {
        val fileManager = impl.fileManager as AndroidDayOfEventFileManager

        // listFiles returns null when the path cannot be listed as a directory, and that case is
        // treated as an empty cache.
        val files =
            File(fileManager.application.filesDir, "pdf_disk_cache").apply { mkdirs() }.listFiles() ?: emptyArray()

        return Observable.fromArray(*files)
    }

    private fun getCachedEvents(): Set<String> {
        val fileManager = impl.fileManager as AndroidDayOfEventFileManager

        val files =
            File(fileManager.application.filesDir, "pdf_disk_cache").apply { mkdirs() }.listFiles() ?: emptyArray()

        // For example, 123_a.pdf and 123_b.pdf both give 123 and are kept once in the set; a name
        // with no underscore is kept whole.
        return files.map { it.name }.map {
            // File name prefix before the first underscore
            it.substringBefore("_")
        }.toSet()
    }
}
