package com.galrotro.android.dayofevent.repository.shared

import java.io.File
import java.lang.reflect.Type
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.okio.decodeFromBufferedSource
import kotlinx.serialization.serializer
import okio.buffer
import okio.source

/**
 * Holds what DayOfEventPersistenceImpl uses to decode cached files: the directory, element type
 * and Json. Each value is stored in its own file, named by [identifier] through [getFile].
 */
class FileCache<Response>(
  val identifier: (Any?) -> String,
  val type: Type,
  val json: Json,
  val cacheDir: File,
  val getFile: (String) -> File,
) : Cache<Response> {

  /**
   * Directories, zero-length files and temporary files are skipped; one unreadable file fails the whole read.
   */
  @Throws(MyTicketsMemoryCacheReadFailure::class)
  override fun getAll(): List<Response> {
    return cacheDir.listFiles()?.mapNotNull { file ->
      if (!file.isFile || file.length() <= 0 || file.name.endsWith(".tmp")) return@mapNotNull null
      runCatching { read(file) }.getOrElse { throwable ->
        throw MyTicketsMemoryCacheReadFailure("Failed to read file $file", throwable)
      }
    } ?: emptyList()
  }

  @Suppress("UNCHECKED_CAST")
  fun read(file: File): Response =
    file.source().buffer().use { bufferedSource ->
      json.decodeFromBufferedSource(json.serializersModule.serializer(type), bufferedSource) as Response
    }

  override fun put(value: Response) {
    val file = getFile(identifier(value))
    file.parentFile?.mkdirs()
    // Written beside the target and renamed over it, so a reader never sees half a file.
    val temp = File(file.path + ".tmp")
    temp.writeText(json.encodeToString(json.serializersModule.serializer(type), value as Any))
    if (!temp.renameTo(file)) {
      temp.copyTo(file, overwrite = true)
      temp.delete()
    }
  }

  override fun delete(key: String): Boolean = getFile(key).delete()
}
