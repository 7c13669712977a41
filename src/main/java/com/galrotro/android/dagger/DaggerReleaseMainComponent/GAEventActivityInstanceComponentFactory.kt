/*
 * Builds GAEventActivityInstanceComponent instances one level below a GAEventActivityComponent:
 * the factory holds the main, activity and GAEventActivity component impls and hands all three,
 * plus the caller's three modules, to a new instance component on each create call.
 */
package com.galrotro.android.dagger

import com.galrotro.android.dagger.modules.CustomTabsControllerModule
import com.galrotro.android.dagger.modules.EventCheckoutModule
import com.galrotro.android.dagger.modules.GAEventAccessCodeHelperModule
import com.galrotro.android.dagger.subcomponents.GAEventActivityInstanceComponent

internal class `DaggerReleaseMainComponent$GAEventActivityInstanceComponentFactory`(
  @JvmField val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
  @JvmField val activityComponentImpl: DaggerReleaseMainComponent.ActivityComponentImpl,
  @JvmField val gAEventActivityComponentImpl: `DaggerReleaseMainComponent$GAEventActivityComponentImpl`
) : GAEventActivityInstanceComponent.Factory {
  override fun create(
    eventCheckoutModule: EventCheckoutModule,
    customTabsControllerModule: CustomTabsControllerModule,
    gaEventAccessCodeHelperModule: GAEventAccessCodeHelperModule
  ): GAEventActivityInstanceComponent {
    // Unlike the GAEventActivityComponent factory, no module is constructed here, so the caller
    // must supply all three; each call returns a fresh component impl, so anything cached inside
    // one is not seen by the next.
    return `DaggerReleaseMainComponent$GAEventActivityInstanceComponentImpl`(
      releaseMainComponentImpl,
      activityComponentImpl,
      gAEventActivityComponentImpl,
      eventCheckoutModule,
      customTabsControllerModule,
      gaEventAccessCodeHelperModule
    )
  }
}
