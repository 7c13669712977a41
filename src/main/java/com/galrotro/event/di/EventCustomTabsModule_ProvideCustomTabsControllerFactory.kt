package com.galrotro.event.di

import com.galrotro.android.utilities.chrome.CustomTabsController
import dagger.internal.Factory

/**
 * This class should only be used with Dagger.  This is an implementation detail.
 */
public class EventCustomTabsModule_ProvideCustomTabsControllerFactory : Factory<CustomTabsController> {
  /**
   * Dagger calls get() each time a CustomTabsController is requested from this factory.
   */
  override fun `get`(): CustomTabsController = throw NullPointerException()

  public companion object
}
