/*
 * Dagger factory for EventTicketsScreenshotStore. provideDefaultScreenshotStore constructs a
 * DefaultEventTicketScreenshotStore from the Application, the image loader, the scheduler factory
 * and DayOfEventRepositoryFileManager, and returns a new store on each call.
 */
package com.galrotro.android.dayofevent.repository

import android.app.Application
import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.DefaultEventTicketScreenshotStore
import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.EventTicketsScreenshotStore
import com.galrotro.android.image.core.SgImageLoader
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
public class DayOfEventRepositoryModule_ProvideDefaultScreenshotStoreFactory : Factory<EventTicketsScreenshotStore>
{
  override fun `get`() : EventTicketsScreenshotStore {
    throw NullPointerException()
  }

  public companion object {
    /**
     * Returns the concrete DefaultEventTicketScreenshotStore. Its four dependencies are passed
     * positionally, so any change to the constructor's parameter order must be mirrored here.
     */
    @JvmStatic
    public fun provideDefaultScreenshotStore(
      module: DayOfEventRepositoryModule,
      app: Application,
      imageLoader: SgImageLoader,
      schedulerFactory: RxSchedulerFactory2,
      fileManager: DayOfEventRepositoryFileManager
    ) : DefaultEventTicketScreenshotStore =
        DefaultEventTicketScreenshotStore(app, imageLoader, schedulerFactory, fileManager)
  }
}
