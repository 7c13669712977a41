/*
 * Stores each value as a file named by its key, with a .tmp file for a pending edit, and tracks
 * entries in an access-ordered map with a running byte total. edit hands out one Editor per key,
 * whose stream fills the dirty file. completeEdit renames that file over the clean one, logs the
 * outcome, and evicts least recently used entries while the total exceeds maxSize. journalWriter
 * stays null until rebuildJournal opens it, so get, edit and remove fail the closed check until
 * then.
 */
package com.galrotro.android.state

import java.io.BufferedWriter
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.FilterOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.io.Writer
import java.nio.charset.Charset

/**
 * A bounded disk cache holding one value file per key. A journal in [directory] records every
 * edit (DIRTY), commit (CLEAN with the value size), removal (REMOVE) and read (READ), so the entry
 * set and its least-recently-used order survive restarts. StateStoreDisk drives the journal set-up
 * itself (readJournal, processJournal, rebuildJournal).
 */
class GalroTroDiskLruCache(
    val directory: File,
    private val maxSize: Long,
) : Closeable {

    val journalFile: File = File(directory, JOURNAL_FILE)
    /**
     * Filled completely before being renamed into place; processJournal deletes a leftover one.
     */
    private val journalFileTmp: File = File(directory, JOURNAL_FILE_TEMP)
    /**
     * Holds the previous journal only while rebuildJournal swaps files, and is deleted afterwards.
     */
    private val journalFileBackup: File = File(directory, JOURNAL_FILE_BACKUP)

    /**
     * Appends to journalFile; null means not yet opened or already closed, which checkNotClosed
     * treats as closed.
     */
    var journalWriter: Writer? = null

    /**
     * Sum of length over the committed entries; trimToSize compares it to maxSize.
     */
    private var size: Long = 0
    /**
     * With accessOrder true, every lookup moves the key to the end, so iteration starts at the
     * least recently used entry, which trimToSize evicts first.
     */
    private val lruEntries = LinkedHashMap<String, Entry>(0, 0.75f, true)

    /** Journal lines written since the last rebuild that do not describe a live entry. */
    private var redundantOpCount = 0

    /**
     * length is the clean file's byte count at the last commit. readable becomes true after the
     * first successful commit and stays true after later failed edits.
     */
    inner class Entry(val key: String) {
        var length: Long = 0
        var readable: Boolean = false
        /**
         * Non-null while an edit is open; it blocks a second edit, removal and eviction of the
         * key.
         */
        var currentEditor: Editor? = null

        val cleanFile: File get() = File(directory, key)
        /**
         * The dirty file sits beside the clean one, e.g. key abc uses files abc and abc.tmp.
         */
        val dirtyFile: File get() = File(directory, "$key.tmp")
    }

    inner class Editor(val entry: Entry) {
        var hasErrors: Boolean = false
        var committed: Boolean = false

        /**
         * Writes go to the entry's dirty file; an IOException while writing only sets [hasErrors],
         * so the caller decides at completion whether to keep the value.
         */
        fun newOutputStream(): OutputStream {
            synchronized(this@GalroTroDiskLruCache) {
                // Only the editor currently registered on the entry may open a stream; a finished
                // editor fails here with IllegalStateException.
                check(entry.currentEditor == this)
                val dirtyFile = entry.dirtyFile
                val stream = try {
                    FileOutputStream(dirtyFile)
                } catch (e: FileNotFoundException) {
                    // A missing directory is recreated and the open is retried once.
                    directory.mkdirs()
                    try {
                        FileOutputStream(dirtyFile)
                    } catch (e2: FileNotFoundException) {
                        // The writes are discarded and the dirty file is never created.
                        return NULL_OUTPUT_STREAM
                    }
                }
                return FaultHidingOutputStream(stream)
            }
        }

        fun abort() {
            // A committed value stays in place; an entry that was never committed is removed and
            // logged as REMOVE.
            completeEdit(this, false)
        }

        private inner class FaultHidingOutputStream(out: OutputStream) : FilterOutputStream(out) {
            override fun write(oneByte: Int) = guard { out.write(oneByte) }
            override fun write(buffer: ByteArray, offset: Int, length: Int) = guard { out.write(buffer, offset, length) }
            override fun close() = guard { out.close() }
            override fun flush() = guard { out.flush() }

            private inline fun guard(block: () -> Unit) {
                try {
                    block()
                } catch (e: IOException) {
                    hasErrors = true
                }
            }
        }
    }

    /**
     * Holds the one stream get opened; callers close it to release the file handle.
     */
    inner class Snapshot(val key: String, val ins: Array<InputStream>) : Closeable {
        override fun close() {
            ins.forEach { closeQuietly(it) }
        }
    }

    /** Reads the header and every entry line of the journal; a malformed journal throws IOException. */
    fun readJournal() {
        journalFile.bufferedReader(US_ASCII).use { reader ->
            val magic = reader.readLine()
            val version = reader.readLine()
            val blank = reader.readLine()
            // Any header other than the one rebuildJournal writes rejects the whole journal.
            if (magic != MAGIC || version != VERSION || blank != "") {
                throw IOException("unexpected journal header: [$magic, $version, $blank]")
            }
            var lineCount = 0
            while (true) {
                val line = reader.readLine() ?: break
                readJournalLine(line)
                lineCount++
            }
            // Every line beyond one per surviving entry is redundant, e.g. 10 lines that leave 3
            // entries give 7.
            redundantOpCount = lineCount - lruEntries.size
        }
    }

    private fun readJournalLine(line: String) {
        val parts = line.split(' ')
        if (parts.size < 2) throw IOException("unexpected journal line: $line")
        val key = parts[1]
        // REMOVE forgets the key; a later line can add it again.
        if (parts[0] == REMOVE && parts.size == 2) {
            lruEntries.remove(key)
            return
        }
        val entry = lruEntries.getOrPut(key) { Entry(key) }
        when {
            // CLEAN ends any edit recorded by an earlier DIRTY line and sets the committed size.
            parts[0] == CLEAN && parts.size == 3 -> {
                entry.readable = true
                entry.currentEditor = null
                entry.length = parts[2].toLongOrNull() ?: throw IOException("unexpected journal line: $line")
            }
            // Records an open edit with a placeholder Editor; processJournal drops the entry if no
            // CLEAN or REMOVE followed.
            parts[0] == DIRTY && parts.size == 2 -> entry.currentEditor = Editor(entry)
            // The getOrPut above has already moved the key to most recent, which is all a READ
            // replays.
            parts[0] == READ && parts.size == 2 -> Unit
            else -> throw IOException("unexpected journal line: $line")
        }
    }

    /** Sums the sizes of clean entries and drops entries left dirty by an interrupted edit. */
    fun processJournal() {
        deleteIfExists(journalFileTmp)
        val i = lruEntries.values.iterator()
        while (i.hasNext()) {
            val entry = i.next()
            // An entry whose last line was CLEAN counts toward size. One still marked dirty is
            // from an edit that never finished, so both of its files are deleted and the entry is
            // dropped.
            if (entry.currentEditor == null) {
                size += entry.length
            } else {
                entry.currentEditor = null
                deleteIfExists(entry.cleanFile)
                deleteIfExists(entry.dirtyFile)
                i.remove()
            }
        }
    }

    /** Writes a compact journal of the live entries, replacing the current one. */
    @Synchronized
    fun rebuildJournal() {
        // The old writer is closed before its file is renamed away.
        journalWriter?.close()
        BufferedWriter(OutputStreamWriter(FileOutputStream(journalFileTmp), US_ASCII)).use { writer ->
            writer.write("$MAGIC\n$VERSION\n\n")
            for (entry in lruEntries.values) {
                // Open edits are kept as DIRTY so that the next start still discards them if they
                // never finish.
                if (entry.currentEditor != null) {
                    writer.write("$DIRTY ${entry.key}\n")
                } else {
                    writer.write("$CLEAN ${entry.key} ${entry.length}\n")
                }
            }
        }
        if (journalFile.exists()) {
            renameTo(journalFile, journalFileBackup, true)
        }
        renameTo(journalFileTmp, journalFile, false)
        journalFileBackup.delete()
        // Opened in append mode, so later lines follow the rebuilt content.
        journalWriter = BufferedWriter(OutputStreamWriter(FileOutputStream(journalFile, true), US_ASCII))
        redundantOpCount = 0
    }

    /** Null when the key has no committed value or its file is gone. */
    @Synchronized
    fun get(key: String): Snapshot? {
        checkNotClosed()
        val entry = lruEntries[key] ?: return null
        // A key whose first edit has not committed yet is not readable.
        if (!entry.readable) return null
        val input = try {
            FileInputStream(entry.cleanFile)
        } catch (e: FileNotFoundException) {
            return null
        }
        // A READ line adds only ordering, so it counts as redundant.
        redundantOpCount++
        journalWriter!!.append("$READ $key\n")
        journalWriter!!.flush()
        return Snapshot(key, arrayOf(input))
    }

    /** Null when another edit of the same key is in progress. */
    @Synchronized
    fun edit(key: String): Editor? {
        checkNotClosed()
        val entry = lruEntries.getOrPut(key) { Entry(key) }
        if (entry.currentEditor != null) return null
        val editor = Editor(entry)
        entry.currentEditor = editor
        // DIRTY is flushed before the editor is returned, so an interrupted write leaves a record
        // that processJournal uses to clean up.
        journalWriter!!.write("$DIRTY $key\n")
        journalWriter!!.flush()
        return editor
    }

    /**
     * On success the dirty file becomes the entry's value; otherwise it is deleted. The cache is
     * then trimmed back under its size limit.
     */
    @Synchronized
    fun completeEdit(editor: Editor, success: Boolean) {
        val entry = editor.entry
        check(entry.currentEditor == editor)

        val dirty = entry.dirtyFile
        // On success, a stream that never created the dirty file falls to the delete branch, so
        // the old value and length stay.
        if (success && dirty.exists()) {
            val clean = entry.cleanFile
            dirty.renameTo(clean)
            val oldLength = entry.length
            val newLength = clean.length()
            entry.length = newLength
            // E.g. an old value of 100 bytes replaced by 40 lowers size by 60.
            size = size - oldLength + newLength
        } else {
            deleteIfExists(dirty)
        }

        redundantOpCount++
        entry.currentEditor = null
        val writer = journalWriter!!
        // `or` evaluates both sides. A failed edit of a committed entry rewrites CLEAN with the
        // kept length, while a failed first edit removes the entry.
        if (entry.readable or success) {
            entry.readable = true
            writer.write("$CLEAN ${entry.key} ${entry.length}\n")
        } else {
            lruEntries.remove(entry.key)
            writer.write("$REMOVE ${entry.key}\n")
        }
        writer.flush()

        // If the new value alone exceeds maxSize, eviction continues until it reaches that value
        // and removes it too.
        trimToSize()
        if (journalRebuildRequired()) {
            rebuildJournal()
        }
    }

    /** Entries under edit are not removed. */
    @Synchronized
    fun remove(key: String): Boolean {
        checkNotClosed()
        val entry = lruEntries[key]
        if (entry == null || entry.currentEditor != null) return false

        val file = entry.cleanFile
        // The size is reduced only after the file is confirmed gone.
        if (file.exists() && !file.delete()) {
            throw IOException("failed to delete $file")
        }
        size -= entry.length
        entry.length = 0

        redundantOpCount++
        journalWriter!!.append("$REMOVE $key\n")
        lruEntries.remove(key)
        if (journalRebuildRequired()) {
            rebuildJournal()
        }
        return true
    }

    @Synchronized
    override fun close() {
        journalWriter ?: return
        // A copy of the values is iterated because abort can remove entries from the map.
        for (entry in ArrayList(lruEntries.values)) {
            entry.currentEditor?.abort()
        }
        trimToSize()
        journalWriter?.close()
        journalWriter = null
    }

    private fun trimToSize() {
        while (size > maxSize) {
            // Entries under edit are skipped; if every remaining entry is being edited, trimming
            // stops while still over the limit.
            val toEvict = lruEntries.entries.firstOrNull { it.value.currentEditor == null } ?: return
            remove(toEvict.key)
        }
    }

    private fun journalRebuildRequired(): Boolean {
        // Both thresholds must be met, e.g. 2500 redundant lines with 3000 live entries do not yet
        // trigger a rebuild.
        return redundantOpCount >= REDUNDANT_OP_COMPACT_THRESHOLD && redundantOpCount >= lruEntries.size
    }

    private fun checkNotClosed() {
        checkNotNull(journalWriter) { "cache is closed" }
    }

    companion object {
        const val JOURNAL_FILE = "journal"
        const val JOURNAL_FILE_TEMP = "journal.tmp"
        const val JOURNAL_FILE_BACKUP = "journal.bkp"
        const val MAGIC = "libcore.io.DiskLruCache"
        const val VERSION = "1"
        private const val CLEAN = "CLEAN"
        private const val DIRTY = "DIRTY"
        private const val REMOVE = "REMOVE"
        private const val READ = "READ"
        private const val REDUNDANT_OP_COMPACT_THRESHOLD = 2000

        @JvmField
        val US_ASCII: Charset = Charsets.US_ASCII

        /**
         * Discards every byte, so the editor's writes vanish without an error.
         */
        private val NULL_OUTPUT_STREAM: OutputStream = object : OutputStream() {
            override fun write(b: Int) {
            }
        }

        /**
         * Throws an IOException with no message when the rename fails.
         */
        fun renameTo(from: File, to: File, deleteDestination: Boolean) {
            if (deleteDestination) {
                deleteIfExists(to)
            }
            if (!from.renameTo(to)) {
                throw IOException()
            }
        }

        /** Deletes the directory's files recursively, keeping the directory itself. */
        fun deleteContents(dir: File) {
            val files = dir.listFiles() ?: throw IOException("not a readable directory: $dir")
            for (file in files) {
                if (file.isDirectory) {
                    // Subdirectories are emptied first because File.delete fails on a non-empty
                    // directory.
                    deleteContents(file)
                }
                if (!file.delete()) {
                    throw IOException("failed to delete file: $file")
                }
            }
        }

        /**
         * Throws an IOException with no message if an existing file cannot be deleted; a missing
         * file is not an error.
         */
        private fun deleteIfExists(file: File) {
            if (file.exists() && !file.delete()) {
                throw IOException()
            }
        }

        private fun closeQuietly(closeable: Closeable) {
            try {
                closeable.close()
            } catch (ignored: IOException) {
            }
        }
    }
}
