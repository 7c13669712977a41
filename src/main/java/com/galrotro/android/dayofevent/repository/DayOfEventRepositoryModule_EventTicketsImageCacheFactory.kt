/*
 * Dagger factory for ScreenshotImageCache. eventTicketsImageCache builds a
 * ScreenshotImageCacheImpl from the screenshot store and the Rx scheduler factory, creating a new
 * instance on each call.
 */
package com.galrotro.android.dayofevent.repository

import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.EventTicketsScreenshotStore
import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.ScreenshotImageCache
import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.ScreenshotImageCacheImpl
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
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
public class DayOfEventRepositoryModule_EventTicketsImageCacheFactory : Factory<ScreenshotImageCache>
{
  override fun `get`() : ScreenshotImageCache {
    throw NullPointerException()
  }

  public companion object {
    /**
     * Declared to return the concrete ScreenshotImageCacheImpl while the Factory type exposes
     * ScreenshotImageCache, so direct callers of this static method see the implementation type.
     */
    @JvmStatic
    public fun eventTicketsImageCache(
      module: DayOfEventRepositoryModule,
      screenshotStore: EventTicketsScreenshotStore,
      schedulerFactory: RxSchedulerFactory2
    ) : ScreenshotImageCacheImpl =
        ScreenshotImageCacheImpl(screenshotStore, schedulerFactory)
  }
}
