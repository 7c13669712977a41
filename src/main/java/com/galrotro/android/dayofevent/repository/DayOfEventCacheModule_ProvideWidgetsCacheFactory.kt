/*
 * Dagger factory for the widgets Cache, built the same way as the membership-cards cache but
 * passing 1 instead of 0 to the DayOfEventCacheModuleLambda1 and Lambda2 helpers. Each call
 * returns a new FileCache keyed by toString.
 */
package com.galrotro.android.dayofevent.repository

import com.google.gson.reflect.TypeToken
import com.galrotro.android.dayofevent.repository.shared.Cache
import com.galrotro.android.dayofevent.repository.shared.FileCache
import com.galrotro.domain.common.model.widgets.WidgetsResponse
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import java.io.File
import kotlinx.serialization.json.Json

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@Suppress(
  names = ["KotlinInternal", "KotlinInternalInJava", "cast", "deprecation", "nullness:initialization.field.uninitialized"]
)
public class DayOfEventCacheModule_ProvideWidgetsCacheFactory : Factory<Cache<WidgetsResponse>> {
  override fun get(): Cache<WidgetsResponse> {
    throw NullPointerException()
  }

  public companion object {
    @JvmStatic
    public fun provideWidgetsCache(module: DayOfEventCacheModule,
        manager: DayOfEventRepositoryFileManager, json: Json): Cache<WidgetsResponse> {
      // The directory is resolved once when the cache is built, while the file for a key is
      // resolved on every lookup through a fresh Lambda2. The TypeToken subclass carries
      // WidgetsResponse as the runtime type.
      return FileCache(
  { id -> id.toString() },
  object : TypeToken<WidgetsResponse>() {}.type,
  json,
  DayOfEventCacheModuleLambda1(manager, 1).invoke() as File,
  { key -> DayOfEventCacheModuleLambda2(manager, 1).invoke(key) as File }
)
    }
  }
}
