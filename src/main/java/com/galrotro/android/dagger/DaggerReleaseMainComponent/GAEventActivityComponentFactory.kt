/*
 * Builds GAEventActivityComponent instances on top of a fixed main and activity component, pairing
 * the caller's two modules with a newly constructed ListingsFiltersModule and
 * EventPromotionsModule on every create call.
 */
package com.galrotro.android.dagger

import com.galrotro.android.dagger.modules.GAEventActivityModule
import com.galrotro.android.dagger.modules.GAEventExtraHandlerModule
import com.galrotro.android.dagger.subcomponents.GAEventActivityComponent
import com.galrotro.android.event.bundles.ListingsFiltersModule
import com.galrotro.event.di.EventPromotionsModule

internal class `DaggerReleaseMainComponent$GAEventActivityComponentFactory`(
  @JvmField val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
  @JvmField val activityComponentImpl: DaggerReleaseMainComponent.ActivityComponentImpl
) : GAEventActivityComponent.Factory {
  override fun create(
    gaEventActivityModule: GAEventActivityModule,
    gaEventExtraHandlerModule: GAEventExtraHandlerModule
  ): GAEventActivityComponent {
    // Both parent components pass through unchanged, so every component made by this factory
    // shares them; only the modules and the new component impl differ per call.
    return `DaggerReleaseMainComponent$GAEventActivityComponentImpl`(
      releaseMainComponentImpl,
      activityComponentImpl,
      gaEventActivityModule,
      gaEventExtraHandlerModule,
      ListingsFiltersModule(),
      EventPromotionsModule()
    )
  }
}
