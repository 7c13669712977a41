/*
 * Dagger factory that supplies the event-tickets Cache as a FileCache whose storage location comes
 * from EventTicketsFileManager. Only the static provideEventTicketsCache builds anything, and each
 * call returns a new FileCache.
 */
package com.galrotro.android.dayofevent.repository

import com.google.gson.reflect.TypeToken
import com.galrotro.android.dayofevent.repository.shared.Cache
import com.galrotro.android.dayofevent.repository.shared.FileCache
import com.galrotro.domain.common.model.tickets.EventTicketsResponse
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import kotlinx.serialization.json.Json

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@Suppress(
  names = ["KotlinInternal", "KotlinInternalInJava", "cast", "deprecation", "nullness:initialization.field.uninitialized"]
)
public class DayOfEventCacheModule_ProvideEventTicketsCacheFactory : Factory<Cache<EventTicketsResponse>> {
  override fun get(): Cache<EventTicketsResponse> {
    throw NullPointerException()
  }

  public companion object {
    @JvmStatic
    public fun provideEventTicketsCache(module: DayOfEventCacheModule,
        manager: EventTicketsFileManager, json: Json): Cache<EventTicketsResponse> {
      // Keys are mapped with toString, and the anonymous TypeToken subclass keeps
      // EventTicketsResponse as the runtime generic type. The directory is fetched once here,
      // while the file for each key is asked of the manager at lookup time.
      return FileCache(
  { id -> id.toString() },
  object : TypeToken<EventTicketsResponse>() {}.type,
  json,
  manager.getEventTicketsCacheDir(),
  { key -> manager.getEventTicketsCacheFile(key) }
)
    }
  }
}
