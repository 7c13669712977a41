package com.galrotro.android.dayofevent.repository.pdf

import android.net.Uri
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import java.io.File

/**
 * Disk store of downloaded PDFs. PdfCacheImpl implements it.
 */
interface PdfCache {

    /** The shareable Uri of a cached PDF file. */
    fun getUri(file: File): Uri

    /** Writes a fetched PDF to its cache file and emits the file's Uri; an unsuccessful response fails. */
    fun save(response: Response<ResponseBody>, requestData: PdfRequestData): Single<Uri>

    /** The cached PDF files. */
    fun getRequests(): Set<File>

    /** Deletes the given files; true when every one was deleted. */
    fun deleteAll(files: List<File>): Single<Boolean>
}
