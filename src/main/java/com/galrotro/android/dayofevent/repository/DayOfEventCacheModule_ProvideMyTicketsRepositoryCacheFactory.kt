/*
 * Dagger factory that exposes MyTicketsCache.FileImpl as the MyTicketsCache binding. It returns
 * the injected instance unchanged, creating no new object, so consumers get whichever FileImpl the
 * graph supplies.
 */
package com.galrotro.android.dayofevent.repository

import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsCache
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@Suppress(
  names = ["KotlinInternal", "KotlinInternalInJava", "cast", "deprecation", "nullness:initialization.field.uninitialized"]
)
public class DayOfEventCacheModule_ProvideMyTicketsRepositoryCacheFactory : Factory<MyTicketsCache> {
  override fun get(): MyTicketsCache {
    throw NullPointerException()
  }

  public companion object {
    @JvmStatic
    public fun provideMyTicketsRepositoryCache(module: DayOfEventCacheModule,
        impl: MyTicketsCache.FileImpl): MyTicketsCache {
      return impl
    }
  }
}
