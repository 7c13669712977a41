package com.galrotro.android.dayofevent.repository.shared

import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryFileManager
import java.io.File
import java.lang.reflect.Type
import kotlinx.serialization.json.Json

/**
 * Holds what DayOfEventPersistenceImpl uses to decode cached files: the directory, element type
 * and Json.
 */
class FileCache<Response>(
  val identifier: (Any?) -> String,
  val type: Type,
  val json: Json,
  val cacheDir: () -> File,
  val getFile: (File) -> File,
  manager: DayOfEventRepositoryFileManager
)
