/*
 * Supplies a ViewModelFactory that knows exactly one class, ContactSupportSelectCategoryViewModel.
 * Its provider builds that class from the module's init model and the root graph's support API,
 * failure mapper and IO dispatcher. The component is constructed with a
 * SettingsActivityComponentImpl, and only the root component and module feed the view model.
 */
package com.galrotro.android.dagger

import com.google.common.collect.ImmutableMap
import com.galrotro.android.dagger.DaggerReleaseMainComponent.ActivityComponentImpl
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

internal class csasu2_ContactSupportSelectCategoryComponentImpl(
  releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
  activityComponentImpl: ActivityComponentImpl,
  settingsActivityComponentImpl: SettingsActivityComponentImpl,
  val contactSupportSelectCategoryModule: ContactSupportSelectCategoryModule,
) : ContactSupportSelectCategoryComponent {
  /**
   * This provider is not wrapped in DoubleCheck, so each get builds a new view model and calls
   * initModel again.
   */
  val contactSupportSelectCategoryViewModelProvider: Provider<Any> =
      SwitchingProvider<Any>(releaseMainComponentImpl, this)

  /**
   * Every read of this property creates a new factory and a new single-entry map. The map holds
   * the provider, not a built view model.
   */
  override val viewModelFactory: ViewModelFactory
    get() = ViewModelFactory(ImmutableMap.of(
      ContactSupportSelectCategoryViewModel::class.java, contactSupportSelectCategoryViewModelProvider))

  private class SwitchingProvider<T>(
    val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
    val componentImpl: csasu2_ContactSupportSelectCategoryComponentImpl,
  ) : Provider<T> {
    @Suppress("UNCHECKED_CAST")
    override fun `get`(): T {
      val initModel = componentImpl.contactSupportSelectCategoryModule.initModel()
      val api: AppSupportInfoApi = releaseMainComponentImpl.supportInfoApi()
      val mapper: GalroTroApiFailureMapper = releaseMainComponentImpl.galroTroApiFailureMapper()
      // This cast throws ClassCastException if the application graph is any implementation other
      // than GalroTroApplicationGraph.Impl.
      val ioDispatcher: IoDispatcher =
          (releaseMainComponentImpl.galroTroApplicationGraph as GalroTroApplicationGraph.Impl).ioDispatcher
      // Fails with a NullPointerException if the graph's dispatcher is null, before the view model
      // ever receives it.
      Preconditions.checkNotNullFromComponent(ioDispatcher)
      // Because T is erased, this unchecked cast cannot fail here. The real type check happens
      // where the factory's caller uses the result.
      return ContactSupportSelectCategoryViewModel(initModel, api, mapper, ioDispatcher) as T
    }
  }
}
