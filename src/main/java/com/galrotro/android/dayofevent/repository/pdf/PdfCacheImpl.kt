/*
 * Writes fetched PDF bodies to files that the file manager chooses, lists the cache directory
 * through PdfCacheImplCallable, and deletes cached files. getUri turns a file into a FileProvider
 * Uri, and save returns that Uri for the file it wrote.
 */
package com.galrotro.android.dayofevent.repository.pdf

import android.net.Uri
import androidx.core.content.FileProvider
import com.galrotro.android.dayofevent.AndroidDayOfEventFileManager
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryFileManager
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import java.io.File

class PdfCacheImpl(
    val fileManager: DayOfEventRepositoryFileManager
) : PdfCache {

    override fun getUri(file: File): Uri {
        // The cast limits this to AndroidDayOfEventFileManager; any other file manager throws
        // ClassCastException.
        val application = (fileManager as AndroidDayOfEventFileManager).application
        // The package name is passed as the FileProvider authority, and FileProvider throws
        // IllegalArgumentException for a file outside its configured paths.
        return FileProvider.getUriForFile(application, application.packageName, file)
    }

    override fun save(response: Response<ResponseBody>, requestData: PdfRequestData): Single<Uri> =
        Single.fromCallable {
            val body = response.body()
            // A failed status or a null body throws inside fromCallable, so the Single emits that
            // error before any file is opened.
            if (!response.isSuccessful || body == null) {
                throw IllegalStateException("Unsuccessful PDF fetch")
            }
            val file = fileManager.getPdfCacheFile(requestData)
            body.byteStream().use { input -> file.outputStream().use { input.copyTo(it) } }
            getUri(file)
        }

    /**
     * Selector 0 makes the callable list the directory. blockingGet then blocks the calling thread
     * until that finite Observable completes.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getRequests(): Set<File> =
        (PdfCacheImplCallable(this, 0).call() as io.reactivex.Observable<File>).toList().blockingGet().toSet()

    /**
     * map deletes every file before all checks the results, so one failed delete does not stop the
     * others. An empty list gives true.
     */
    override fun deleteAll(files: List<File>): Single<Boolean> =
        Single.fromCallable { files.map { it.delete() }.all { it } }
}
