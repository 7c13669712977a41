/*
 * Keeps one incentive-program status entry (user id, program key and status response) in a private
 * SharedPreferences file and reads it back. save writes three string keys in a single edit, with
 * the response encoded to JSON through the injected Json. loadOrNull reads the same keys and
 * rebuilds an Entry, and delete empties the file. All entries share the same fixed keys, so only
 * the last saved entry is kept. Every member reaches the file through the lazy preferences
 * property.
 */
package com.galrotro.android.incentiveprogram.data.store

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.galrotro.android.incentiveprogram.core.model.IncentiveProgramKey
import com.galrotro.android.incentiveprogram.data.api.IncentiveProgramStatusResponse
import dev.zacsweers.metro.Provider
import kotlinx.serialization.json.Json

interface IncentiveProgramStatusCache {

  fun save(payload: Entry)

  /** The stored entry, or null when a part is missing or the response no longer decodes. */
  fun loadOrNull(): Entry?

  fun delete()

  data class Entry(
    val userId: String,
    val programKey: IncentiveProgramKey,
    val response: IncentiveProgramStatusResponse,
  )

  class SharedPreferencesImpl(
    private val context: Context,
    val json: Json,
  ) : IncentiveProgramStatusCache {

    // The preferences file is opened on first use rather than at construction.
    val sharedPreferences: SharedPreferences by lazy {
      context.getSharedPreferences("IncentiveProgramStatusCache", Context.MODE_PRIVATE)
    }

    // Overwrites any earlier entry, since the key names never change.
    override fun save(payload: Entry) {
      sharedPreferences.edit {
        putString("user_id", payload.userId)
        // Only the key's string value is stored; loadOrNull wraps it back in IncentiveProgramKey.
        putString("program_key", payload.programKey.value)
        putString("response", json.encodeToString(IncentiveProgramStatusResponse.serializer(), payload.response))
      }
    }

    override fun loadOrNull(): Entry? {
      // The user id, program key and response are all required; a response that fails to decode
      // yields null and stays stored.
      val userId = sharedPreferences.getString("user_id", null) ?: return null
      val programKey = sharedPreferences.getString("program_key", null) ?: return null
      val responseJson = sharedPreferences.getString("response", null) ?: return null
      // runCatching turns any decoding exception into null. The keys are not removed, so later
      // loads keep returning null until save or delete runs.
      val response = runCatching {
        json.decodeFromString(IncentiveProgramStatusResponse.serializer(), responseJson)
      }.getOrNull() ?: return null
      return Entry(userId, IncentiveProgramKey(programKey), response)
    }

    /** Removes every key of these preferences. */
    override fun delete() {
      sharedPreferences.edit { clear() }
    }

    // Each invoke builds a new SharedPreferencesImpl, reading the context and json from their
    // providers at that moment.
    @Deprecated("")
    class MetroFactory(
      private val context: Provider<Context>,
      private val json: Provider<Json>,
    ) : Provider<SharedPreferencesImpl> {
      override fun invoke(): SharedPreferencesImpl = SharedPreferencesImpl(context.invoke(), json.invoke())
    }
  }
}
