/*
 * Reads the pdf_disk_cache folder in the app's files directory, creating it if missing. Based on
 * classId, it either emits the folder's files through an Observable or returns the set of their
 * key prefixes.
 */
package com.galrotro.android.dayofevent.repository.pdf

internal class PdfCacheFileCallable(private val impl: PdfCacheImpl, private val classId: Byte) : java.util.concurrent.Callable<Any?> { override fun call(): Any? = when (classId) {
// A null listFiles result becomes an empty array, so nothing is emitted. In the other branch,
// names a_1 and a_2 collapse to the single key a.
0.toByte() -> (impl.fileManager as com.galrotro.android.dayofevent.AndroidDayOfEventFileManager).let {
        io.reactivex.Observable.fromArray(
                *(java.io.File(it.application.filesDir, "pdf_disk_cache").also { it.mkdirs() }.listFiles() ?: emptyArray<java.io.File>())
        ) 
}
// Cached file names start with the key, followed by "_"
else -> (impl.fileManager as com.galrotro.android.dayofevent.AndroidDayOfEventFileManager).let {
        (java.io.File(it.application.filesDir, "pdf_disk_cache").also { it.mkdirs() }.listFiles() ?: emptyArray<java.io.File>()).fold(mutableSetOf<String>()) { acc, file -> acc += file.name.substringBefore("_"); acc }.toSet()
}
 }
}
