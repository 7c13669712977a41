/*
 * Gives a ViewModelFactory whose only entry maps ContactSupportSelectCategoryViewModel to a
 * provider. That provider builds the view model from the module's init model, the root support
 * API, the API failure mapper and the application graph's IO dispatcher. It builds the same view
 * model as csasu2_ContactSupportSelectCategoryComponentImpl; the only difference is that it is
 * constructed with a DayOfEventActivityComponentImpl instead of a settings activity component.
 */
package com.galrotro.android.dagger

import com.google.common.collect.ImmutableMap
import com.galrotro.android.dagger.DaggerReleaseMainComponent.ActivityComponentImpl
import com.galrotro.android.dagger.DaggerReleaseMainComponent.DayOfEventActivityComponentImpl
import com.galrotro.android.dagger.`DaggerReleaseMainComponent$ReleaseMainComponentImpl`
import com.galrotro.android.di.application.GalroTroApplicationGraph
import com.galrotro.android.lifecycle.ViewModelFactory
import com.galrotro.android.support.AppSupportInfoApi
import com.galrotro.android.support.presentation.ContactSupportSelectCategoryViewModel
import com.galrotro.android.support.ui.ContactSupportSelectCategoryComponent
import com.galrotro.android.support.ui.ContactSupportSelectCategoryModule
import com.galrotro.coroutines.core.IoDispatcher
import com.galrotro.data.mapper.error.GalroTroApiFailureMapper

import dagger.internal.Preconditions
import dagger.internal.Provider

internal class csasu_ContactSupportSelectCategoryComponentImpl(
  releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
  activityComponentImpl: ActivityComponentImpl,
  dayOfEventActivityComponentImpl: DayOfEventActivityComponentImpl,
  val contactSupportSelectCategoryModule: ContactSupportSelectCategoryModule,
) : ContactSupportSelectCategoryComponent {
  /**
   * The provider is unscoped, so each request to the factory yields a separate view model with its
   * own freshly computed init model.
   */
  val contactSupportSelectCategoryViewModelProvider: Provider<Any> =
      SwitchingProvider<Any>(releaseMainComponentImpl, this)

  /**
   * A getter rather than a stored value, so each access allocates a factory and map. Both wrap the
   * same provider instance.
   */
  override val viewModelFactory: ViewModelFactory
    get() = ViewModelFactory(ImmutableMap.of(
      ContactSupportSelectCategoryViewModel::class.java, contactSupportSelectCategoryViewModelProvider))

  private class SwitchingProvider<T>(
    val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
    val componentImpl: csasu_ContactSupportSelectCategoryComponentImpl,
  ) : Provider<T> {
    @Suppress("UNCHECKED_CAST")
    override fun `get`(): T {
      val initModel = componentImpl.contactSupportSelectCategoryModule.initModel()
      val api: AppSupportInfoApi = releaseMainComponentImpl.supportInfoApi()
      val mapper: GalroTroApiFailureMapper = releaseMainComponentImpl.galroTroApiFailureMapper()
      // The cast requires the graph to be GalroTroApplicationGraph.Impl. Any other implementation
      // throws here.
      val ioDispatcher: IoDispatcher =
          (releaseMainComponentImpl.galroTroApplicationGraph as GalroTroApplicationGraph.Impl).ioDispatcher
      // If the dispatcher read from the graph is null, this throws a NullPointerException here
      // rather than inside the view model.
      Preconditions.checkNotNullFromComponent(ioDispatcher)
      // This unchecked cast to the erased T never fails at this point. A type mismatch would
      // appear only at the caller's use.
      return ContactSupportSelectCategoryViewModel(initModel, api, mapper, ioDispatcher) as T
    }
  }
}
