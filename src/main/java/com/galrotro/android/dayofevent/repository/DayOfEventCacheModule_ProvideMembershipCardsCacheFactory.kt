/*
 * Dagger factory for the membership-cards cache. provideMembershipCardsCache declares FileCache
 * rather than Cache as its return type. It resolves the directory and per-key files through the
 * DayOfEventCacheModuleLambda1 and Lambda2 helpers over DayOfEventRepositoryFileManager.
 */
package com.galrotro.android.dayofevent.repository

import com.google.gson.reflect.TypeToken
import com.galrotro.android.dayofevent.repository.shared.Cache
import com.galrotro.android.dayofevent.repository.shared.FileCache
import com.galrotro.domain.common.model.membership.MembershipCardsResponse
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
public class DayOfEventCacheModule_ProvideMembershipCardsCacheFactory : Factory<Cache<MembershipCardsResponse>> {
  override fun get(): Cache<MembershipCardsResponse> {
    throw NullPointerException()
  }

  public companion object {
    @JvmStatic
    public fun provideMembershipCardsCache(module: DayOfEventCacheModule,
        manager: DayOfEventRepositoryFileManager, json: Json): FileCache<MembershipCardsResponse> {
      // Both helpers are built with 0 here and with 1 in the widgets factory. A new Lambda2 is
      // created for every key lookup, and each as File cast throws ClassCastException if invoke
      // returns another type.
      return FileCache(
  { id -> id.toString() },
  object : TypeToken<MembershipCardsResponse>() {}.type,
  json,
  DayOfEventCacheModuleLambda1(manager, 0).invoke() as File,
  { key -> DayOfEventCacheModuleLambda2(manager, 0).invoke(key) as File }
)
    }
  }
}
