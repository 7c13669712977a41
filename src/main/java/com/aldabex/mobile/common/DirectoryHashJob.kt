/*
 * Hashes one directory tree on the IO dispatcher by folding each file's BLAKE3 digest into an Int
 * seeded by its path hash (acc*31+byte). The distinct Ints, in path order, are then joined as
 * decimal text into bytes.
 */
package com.aldabex.mobile.common

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

internal suspend fun File.runDirectoryHash(): ByteArray = withContext(Dispatchers.IO) {
    walkTopDown()
        .onEnter { !it.isFile && it.exists() }
        .sortedBy { it.path }
        .filter { it.isFile }
        .map { file ->
            file.inputStream().use { stream ->
                val native = createBLAKE3()
                native.update(stream)
                native.digest()
            }?.fold(file.path.hashCode()) { acc, number ->
                acc * 31 + number
            }
        }
        .filter { it != null }
        .toSet()
}.let { it.toTypedArray().joinToString("").toByteArray() }
