package com.galrotro.networking.di

import com.galrotro.android.json.GalroTroJson
import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlinx.serialization.json.Json

/**
 * Only the static providesStandardJson returns a value; get never does.
 */
class NetworkingApplicationModule_ProvidesStandardJsonFactory : Factory<Json> {
  // No module instance is available here, so providing always fails on the missing module.
  override fun get(): Json = throw NullPointerException()

  companion object {
    // The module argument is never read; a null serializer fails with the given message.
    @JvmStatic
    fun providesStandardJson(module: NetworkingApplicationModule): Json =
        Preconditions.checkNotNull(
            GalroTroJson.serializer,
            "Cannot return null from a non-@Nullable @Provides method",
        )
  }
}
