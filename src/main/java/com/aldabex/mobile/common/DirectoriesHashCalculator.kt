/*
 * Feeds a digest of the listed directories' file contents into a MessageDigest, with one async job
 * per existing directory. Each job walks its tree on the IO dispatcher, hashes every file with
 * BLAKE3 and folds that hash into an Int seeded by the path hash. It then joins the distinct Ints,
 * in path order, into bytes. Results are awaited in sorted-path order, so the output depends
 * neither on input order nor on when jobs finish.
 */
package com.aldabex.mobile.common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import java.io.File
import java.security.MessageDigest

internal suspend fun CoroutineScope.calculateDirectoriesHash(
    listDirectories: Array<String>,
    messageDigest: MessageDigest
) {
    // Copying before sorting leaves the caller's array untouched.
    val sortedDirectories = listDirectories.copyOf().apply { sort() }
    val updates = sortedDirectories.asSequence()
        .map { File(it) }
        .filter { it.exists() && it.isDirectory }
        .map { dir ->
            async {
                withContext(Dispatchers.IO) {
                    dir.walkTopDown()
                        .onEnter { !it.isFile && it.exists() }
                        .sortedBy { it.path }
                        .filter { it.isFile }
                        .map { file ->
                            val input = file.inputStream()
                            input.use {
                                val context = createBLAKE3()
                                context.update(input)
                                context.digest()
                            }?.fold(file.path.hashCode()) { acc, byte ->
                                acc * 31 + byte
                            }
                        }
                        .filter { it != null }
                        .toSet()
                }.let { it.toTypedArray().joinToString("") }
                    .toByteArray()
            }
        }
        .toList()
    updates.forEach { deferred ->
        deferred.await()?.let { messageDigest.update(it) }
    }
}
