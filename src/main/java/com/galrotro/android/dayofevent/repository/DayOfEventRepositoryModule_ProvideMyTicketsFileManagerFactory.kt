/*
 * Dagger factory that exposes DayOfEventRepositoryFileManager as MyTicketsRepositoryFileManager by
 * returning the injected instance.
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
public class DayOfEventRepositoryModule_ProvideMyTicketsFileManagerFactory : Factory<MyTicketsRepositoryFileManager> {
  override fun get(): MyTicketsRepositoryFileManager {
    throw NullPointerException()
  }

  public companion object {
    @JvmStatic
    public fun provideMyTicketsFileManager(module: DayOfEventRepositoryModule,
        manager: DayOfEventRepositoryFileManager): MyTicketsRepositoryFileManager {
      // The null check runs before the return, so a null manager fails here with
      // NullPointerException rather than later in a consumer. The same manager type also backs the
      // EventTicketsFileManager binding.
      Preconditions.checkNotNullFromProvides(manager)
      return manager
    }
  }
}
