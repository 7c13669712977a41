/*
 * Computes a SHA-256 digest of a directory tree. The bytes of each plain file are fed into one
 * digest first, followed by the digest of each subdirectory, which is computed by a recursive
 * child coroutine in the given scope. Any thrown error yields null.
 */
package com.aldabex.mobile.common

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/**
 * Puts plain files before directories; other pairs, nulls included, compare equal, so the stable
 * sort keeps the listing order among them.
 */
private class FileOrderComparator: Comparator<File>{
    override fun compare(f1: File?, f2: File?): Int {
        if(f1 == null || f2 == null)
            return 0

        if(f1.isDirectory && !f2.isDirectory)
            return 1

        if(!f1.isDirectory && f2.isDirectory)
            return -1

        return 0
    }

}

class DirectoryHasher(private val directory: File) {

    suspend fun hash(scope: CoroutineScope): ByteArray? {
        try {
            val digest = MessageDigest.getInstance("SHA-256")
            val dirJobs = mutableListOf<Deferred<ByteArray?>>()

            // An unlistable path gives a null listFiles result and so a null hash; an empty
            // directory hashes no input.
            directory.listFiles()?.sortedWith(FileOrderComparator())?.let {
                for (file in it) {
                    if (file.isDirectory) {
                        val job = scope.async {
                            // Passes the async block's own scope, so deeper levels run as children
                            // of this job.
                            DirectoryHasher(file).hash(this)
                        }
                        dirJobs.add(job)
                    } else if (file.canRead()) {
                        BufferedInputStream(FileInputStream(file), 1024 * 8).use {
                            val fileBuffer = ByteArray(1024 * 8)
                            while (true) {
                                val byteCount = it.read(fileBuffer)

                                if (byteCount == -1)
                                    break

                                digest.update(fileBuffer, 0, byteCount)
                            }
                        }
                    }
                }

                // Awaiting in list order keeps the result independent of which subdirectory
                // finishes first; null child hashes are skipped.
                for (dirJob in dirJobs) {
                    dirJob.await()?.let { data ->
                        digest.update(data)
                    }
                }

                return digest.digest()
            }
        }catch (throwable: Throwable){
            // any failure results in no hash
        }

        return null
    }
}
