/*
 * Stores and looks up PDFs in a directory supplied by DayOfEventRepositoryFileManager, locates
 * each file by its request data, and maps files back to event ids through their name prefix.
 * Writing, listing and deleting run on the io scheduler. retrievePdf checks that the file exists
 * when it is called, not when it is subscribed.
 */
package com.galrotro.android.dayofevent.repository.pdf

import android.net.Uri
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryFileManager
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import okio.buffer
import okio.sink

class PdfDiskCacheImpl(
    private val fileManager: DayOfEventRepositoryFileManager
) : PdfDiskCache {

    override fun cachePdf(
        requestData: PdfRequestData,
        response: retrofit2.Response<ResponseBody>
    ): Single<Uri> {
        return Single.fromCallable {
            val file = fileManager.getPdfCacheFile(requestData)
            file.sink().buffer().use {
                // A null body makes !! throw, so the Single fails with that error; use closes the
                // sink in both cases.
                it.writeAll(response.body()!!.source())
                fileManager.getFileProviderUri(file)
            }
        }.subscribeOn(Schedulers.io())
    }

    override fun deleteAll(eventIds: Set<String>): Single<Boolean> {
        // defer lists the directory at subscription time, and a null listing counts as no files.
        return Observable.defer { Observable.fromArray(*fileManager.pdfCacheDir.listFiles().orEmpty()) }
            .flatMap({ file ->
                Observable.fromCallable {
                    // The event id is the name up to its first underscore, so "42_a.pdf" gives
                    // "42"; a name without one is used whole.
                    val fileEventId = file.name.substringBefore("_", file.name)

                    if (eventIds.contains(fileEventId)) {
                        file.delete()
                        true
                    } else {
                        false
                    }
                }
            }, true, 5)
            .toList()
            .map {
                // The result is true only if every listed file's id matched, so one unrelated file
                // yields false; an empty directory yields true.
                it.all { didDelete -> didDelete }
            }
            .subscribeOn(Schedulers.io())
    }

    override fun eventIdsOnDisk(): Single<Set<String>> {
        return Single.fromCallable {
            fileManager.pdfCacheDir.listFiles().orEmpty()
                .map { file -> file.name.substringBefore("_", file.name) }
                .toSet()
        }.subscribeOn(Schedulers.io())
    }

    override fun retrievePdf(requestData: PdfRequestData): Maybe<Uri> {
        val file = fileManager.getPdfCacheFile(requestData)
        return if (file.exists()) {
            // Any error while building the URI becomes an empty completion.
            Maybe.fromCallable {
                fileManager.getFileProviderUri(file)
            }.onErrorComplete()
        } else {
            Maybe.empty()
        }
    }
}
