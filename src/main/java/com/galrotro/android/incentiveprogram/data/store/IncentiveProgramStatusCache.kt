package com.galrotro.android.incentiveprogram.data.store

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.galrotro.android.di.application.LegacySingletonToApplicationScopeBridgeModule
import com.galrotro.android.incentiveprogram.core.model.IncentiveProgramKey
import com.galrotro.android.incentiveprogram.data.api.IncentiveProgramStatusResponse
import com.galrotro.networking.di.NetworkingApplicationModule
import dev.zacsweers.metro.Provider
import kotlinx.serialization.json.Json

interface IncentiveProgramStatusCache {

  data class Entry(
    val userId: String,
    val programKey: IncentiveProgramKey,
    val response: IncentiveProgramStatusResponse,
  )

  class SharedPreferencesImpl(
    private val context: Context,
    private val json: Json,
  ) : IncentiveProgramStatusCache {

    /**
     * Opened lazily, so the preferences file is not touched until the first write or read.
     */
    val sharedPreferences: SharedPreferences by lazy {
      context.getSharedPreferences("IncentiveProgramStatusCache", Context.MODE_PRIVATE)
    }

    /**
     * Every write overwrites the same three keys, so only the latest user and program pair is
     * kept. All three are set in one editor and applied together.
     */
    fun write(payload: Entry) {
      sharedPreferences.edit {
        putString("user_id", payload.userId)
        putString("program_key", payload.programKey.value)
        putString("response", json.encodeToString(IncentiveProgramStatusResponse.serializer(), payload.response))
      }
    }

    @Deprecated("")
    class MetroFactory(
      private val context: LegacySingletonToApplicationScopeBridgeModule.ProvideApplicationContextMetroFactory,
      private val json: NetworkingApplicationModule.ProvidesStandardJsonMetroFactory,
    ) : Provider<SharedPreferencesImpl> {
      /**
       * Builds a new cache on each call. Only the context and Json are fetched from their
       * factories here.
       */
      override fun invoke(): SharedPreferencesImpl = SharedPreferencesImpl(context.invoke(), json.invoke())
    }
  }
}
