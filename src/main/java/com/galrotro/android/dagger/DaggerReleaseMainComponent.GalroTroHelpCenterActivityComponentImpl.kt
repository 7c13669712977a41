/*
 * Wires the help center activity and the steps of its contact support flow. A Builder requires a
 * DelegatingSupportInfoNavigator before build(). The component then gives that same navigator to
 * the activity's injection target and to the contact and method fragments, while every other
 * binding comes from the root component. The category step gets its own small component, whose
 * view model factory builds a ContactSupportSelectCategoryViewModel from that step's module on
 * each request.
 */
package com.galrotro.android.dagger

import com.google.common.collect.ImmutableMap
import com.galrotro.android.dagger.`DaggerReleaseMainComponent$ReleaseMainComponentImpl`
import com.galrotro.android.dagger.subcomponents.GalroTroHelpCenterActivityComponent
import com.galrotro.android.di.application.GalroTroApplicationGraph
import com.galrotro.android.lifecycle.ViewModelFactory
import com.galrotro.android.support.chat.ZendeskChatFactoryImpl
import com.galrotro.android.support.presentation.ContactSupportSelectCategoryViewModel
import com.galrotro.android.support.ui.ContactSupportFragment
import com.galrotro.android.support.ui.ContactSupportSelectCategoryFragment
import com.galrotro.android.support.ui.ContactSupportSelectCategoryFragmentComponent
import com.galrotro.android.support.ui.ContactSupportSelectCategoryFragmentModule
import com.galrotro.android.support.ui.ContactSupportSelectMethodFragment
import com.galrotro.android.support.ui.ContactSupportSelectTopicFragment
import com.galrotro.android.support.ui.DelegatingSupportInfoNavigator
import com.galrotro.android.support.ui.GalroTroHelpCenterActivityInjectionTarget
import com.galrotro.android.support.ui.SupportClickContactAnalytics
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * The help center activity's component: its injection target and the contact support sheet's steps, all from the
 * root graph, with the support navigator the activity bound when building it.
 */
internal class GalroTroHelpCenterActivityComponentImpl(
  val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
  val delegatingSupportInfoNavigator: DelegatingSupportInfoNavigator,
) : GalroTroHelpCenterActivityComponent() {

  internal class Builder(
    private val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
  ) : GalroTroHelpCenterActivityComponent.Builder {
    /**
     * Stays null until the navigator setter runs; build() fails while it is still null.
     */
    private var navigator: DelegatingSupportInfoNavigator? = null

    /**
     * Dagger's Preconditions.checkNotNull throws NullPointerException here for a null navigator,
     * so the failure points at the caller and not at build().
     */
    override fun delegatingSupportInfoNavigator(navigator: DelegatingSupportInfoNavigator): GalroTroHelpCenterActivityComponent.Builder =
      apply { this.navigator = Preconditions.checkNotNull(navigator) }

    /**
     * Without an earlier navigator call, this throws IllegalStateException with the message shown.
     */
    override fun build(): GalroTroHelpCenterActivityComponent =
      GalroTroHelpCenterActivityComponentImpl(releaseMainComponentImpl, checkNotNull(navigator) { "DelegatingSupportInfoNavigator must be set" })
  }

  /**
   * Order matters here. rxSchedulerFactory and analytics are read back from target when the
   * advertising controller and the support analytics are built, so they must be assigned before
   * those lines.
   */
  override fun inject(target: GalroTroHelpCenterActivityInjectionTarget) {
    target.rxSchedulerFactory = releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get()
    target.zendeskChatFactory = ZendeskChatFactoryImpl
    target.analytics = releaseMainComponentImpl.analyticsProvider.get()
    target.authController = releaseMainComponentImpl.provideAuthControllerProvider.get()
    // A new advertising controller and a new Google advertising info provider are created per
    // injection from the root graph's application.
    target.advertisingInfoController = com.galrotro.advertising.AdvertisingInfoControllerImpl(
      com.galrotro.advertising.GoogleAdvertisingInfoProvider(releaseMainComponentImpl.galroTroApplicationGraph.application),
      target.rxSchedulerFactory,
    )
    target.crashReporter = releaseMainComponentImpl.provideCrashReporterProvider.get()
    // Wraps the analytics object assigned to target three lines above, not a fresh provider
    // result.
    target.supportClickContactAnalytics = SupportClickContactAnalytics.Impl(target.analytics)
    target.delegatingSupportInfoNavigator = delegatingSupportInfoNavigator
  }

  /**
   * Gets the same navigator instance as the activity target, so navigation from the sheet goes
   * through that one delegate.
   */
  override fun inject(contactSupportFragment: ContactSupportFragment) {
    contactSupportFragment.supportInfoNavigator = delegatingSupportInfoNavigator
    contactSupportFragment.analytics = releaseMainComponentImpl.analyticsProvider.get()
  }

  override fun inject(fragment: ContactSupportSelectMethodFragment) {
    fragment.analytics = releaseMainComponentImpl.analyticsProvider.get()
    fragment.supportInfoNavigator = delegatingSupportInfoNavigator
  }

  // The topic step has no injected members.
  override fun inject(fragment: ContactSupportSelectTopicFragment) = Unit

  /** The category step's view models, each built from the fragment's init model. */
  override fun newContactSupportSelectCategoryFragmentComponent(module: ContactSupportSelectCategoryFragmentModule): ContactSupportSelectCategoryFragmentComponent {
    // Each get() builds a new view model. The init model is read from the step's module at that
    // moment, and a null ioDispatcher in the graph fails Dagger's component null check.
    val viewModelProvider = Provider<Any> {
      val graph = releaseMainComponentImpl.galroTroApplicationGraph as GalroTroApplicationGraph.Impl
      ContactSupportSelectCategoryViewModel(
        module.providesModelInitializer(),
        releaseMainComponentImpl.supportInfoApi(),
        releaseMainComponentImpl.galroTroApiFailureMapper(),
        Preconditions.checkNotNullFromComponent(graph.ioDispatcher),
      )
    }
    return object : ContactSupportSelectCategoryFragmentComponent {
      // The fragment has no injected members (its MembersInjector is empty).
      override fun inject(fragment: ContactSupportSelectCategoryFragment) = Unit

      /**
       * Each call makes a new factory that maps only the category view model class to the provider
       * above.
       */
      override fun getViewModelFactory() =
        ViewModelFactory(ImmutableMap.of(ContactSupportSelectCategoryViewModel::class.java, viewModelProvider))
    }
  }
}
