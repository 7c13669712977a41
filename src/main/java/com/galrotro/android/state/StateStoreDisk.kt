/*
 * Persists Parcelable state in a disk LRU cache, keyed by the id's decimal string. The cache is
 * opened once, at construction. A leftover backup journal is first recovered. Then an existing
 * journal is replayed, or the directory is wiped and given a fresh empty journal when the journal
 * is missing or unreadable. get reads an entry's first stream and unmarshalls it, and set
 * marshalls the state and writes it through an editor. Neither method throws: failures go to
 * crashReporter.failsafe, and get then returns null.
 */
package com.galrotro.android.state

import android.os.Parcelable

import com.galrotro.android.contract.CrashReporter
import com.galrotro.api.model.helper.ParcelableHelper

import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.OutputStreamWriter

class StateStoreDisk(
    directory: File,
    private val crashReporter: CrashReporter,
) : StateStore {

    val cache: GalroTroDiskLruCache = run {
        val size = 20 * 1024 * 1024 // 20 MiB

        // A leftover backup journal is dropped when the journal exists, otherwise it takes the journal's place
        val backupFile = File(directory, "journal.bkp")
        if (backupFile.exists()) {
            val journalFile = File(directory, "journal")
            if (journalFile.exists()) {
                backupFile.delete()
            } else {
                GalroTroDiskLruCache.renameTo(backupFile, journalFile, false)
            }
        }

        // This instance has not read its journal yet; the branches below either replay it or
        // replace the instance.
        val cache = GalroTroDiskLruCache(directory, size.toLong())
        if (cache.journalFile.exists()) {
            // Closes the cache before wiping the directory's contents, so the fallback below
            // starts from an empty directory.
            fun recreateJournal() {
                cache.close()
                GalroTroDiskLruCache.deleteContents(cache.directory)
            }

            try {
                cache.readJournal()
                cache.processJournal()
                // Append mode keeps the replayed records, and new journal lines follow them.
                cache.journalWriter = BufferedWriter(
                    OutputStreamWriter(FileOutputStream(cache.journalFile, true), GalroTroDiskLruCache.US_ASCII)
                )
                cache
            } catch (journalIsCorrupt: IOException) {
                println("GalroTroDiskLruCache $directory is corrupt: ${journalIsCorrupt.message}, removing")
                recreateJournal()
                cache.directory.mkdirs()
                // The closed instance is discarded, and a new one with a freshly written journal
                // becomes the cache.
                GalroTroDiskLruCache(directory, size.toLong()).also {
                    it.rebuildJournal()
                }
            }
        } else {
            cache.directory.mkdirs()
            GalroTroDiskLruCache(directory, size.toLong()).also {
                it.rebuildJournal()
            }
        }
    }

    /**
     * Returns null when there is no entry for the id, and also when reading or unmarshalling
     * fails.
     */
    override operator fun <T> get(id: Int, loader: Parcelable.Creator<T>): T? {
        var snapshot: GalroTroDiskLruCache.Snapshot? = null
        var ins: InputStream? = null

        try {
            snapshot = cache.get(id.toString())
            if (snapshot == null) {
                return null
            }

            // Only the entry's first stream is read.
            ins = snapshot.ins[0]

            // use closes the stream after reading, so the close in finally only covers earlier
            // failures.
            val serialized = ins.use { it.readBytes() }

            return ParcelableHelper.unmarshall(serialized, loader)
        } catch (ex: Throwable) {
            crashReporter.failsafe(ex)
        } finally {
            // Runs on the early return as well, so the snapshot is released on every path.
            snapshot?.close()

            try {
                ins?.close()
            } catch (ex: IOException) {
                crashReporter.failsafe(ex)
            }
        }

        return null
    }

    /**
     * Any failure is reported and swallowed, so the caller cannot tell whether the state was
     * stored.
     */
    override operator fun set(state: Parcelable, id: Int) {
        var out: OutputStream? = null

        var editor: GalroTroDiskLruCache.Editor? = null

        try {
            val serialized = ParcelableHelper.marshall(state)
            editor = cache.edit(id.toString())

            // A null editor is reported as concurrent sets on the same id, and this write is
            // skipped.
            if (editor == null) {
                crashReporter.failsafe(IllegalStateException("Concurrent set calls were made with id = $id and state =$state"))
                return
            }

            out = editor.newOutputStream()

            out.write(serialized)

            // If the editor saw write errors, the edit completes unsuccessfully and the key is
            // also removed from the cache.
            if (editor.hasErrors) {
                cache.completeEdit(editor, false)
                cache.remove(editor.entry.key)
            } else {
                cache.completeEdit(editor, true)
            }

            // The flag stops finally from aborting an edit that has already been completed.
            editor.committed = true
        } catch (ex: Throwable) {
            crashReporter.failsafe(ex)
        } finally {
            // Reached only when an exception came before the flag was set; an IOException from
            // abort is dropped.
            if (editor != null && !editor.committed) {
                try {
                    editor.abort()
                } catch (ignored: IOException) {
                }
            }

            try {
                out?.close()
            } catch (e: IOException) {
                crashReporter.failsafe(e)
            }
        }
    }
}
