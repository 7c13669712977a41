/*
 * Dagger factory that exposes DayOfEventRepositoryFileManager as EventTicketsFileManager, letting
 * one manager type serve the event-tickets binding.
 */
package com.galrotro.android.dayofevent.repository

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@Suppress(
  names = ["KotlinInternal", "KotlinInternalInJava", "cast", "deprecation", "nullness:initialization.field.uninitialized"]
)
public class DayOfEventRepositoryModule_ProvideEventTicketsFileManagerFactory : Factory<EventTicketsFileManager> {
  override fun get(): EventTicketsFileManager {
    throw NullPointerException()
  }

  public companion object {
    @JvmStatic
    public fun provideEventTicketsFileManager(module: DayOfEventRepositoryModule,
        manager: DayOfEventRepositoryFileManager): EventTicketsFileManager {
      // Throws NullPointerException if the provided manager is null, before it is handed out. The
      // same instance is then returned, with no copy or wrapper.
      Preconditions.checkNotNullFromProvides(manager)
      return manager
    }
  }
}
