/*
 * Hashes a set of directories with SHA-256 and returns the digest as hex text, or null if any
 * stage fails.
 */
package com.aldabex.mobile.common

import kotlinx.coroutines.coroutineScope
import java.security.MessageDigest

object FileUtils {

    suspend fun generateDirectoriesHash(directories: Array<String>): String? = try {

        val digest = runCatching { MessageDigest.getInstance("SHA-256") }.getOrElse { return null }

        // coroutineScope returns only after all work started inside it has finished, so the digest
        // is read only once calculateDirectoriesHash is done feeding it.
        runCatching { coroutineScope { calculateDirectoriesHash(directories, digest) } }.getOrElse { return null }

        runCatching { digest.digest().joinToString(transform = ByteToHexFormatter.instance) }.getOrElse { return null }
    } catch (e: Throwable) {
        null
    }
}
