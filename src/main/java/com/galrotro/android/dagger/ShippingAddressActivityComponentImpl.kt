/*
 * Assigns dependencies into the shipping address management activity and its master and detail
 * fragments. Singletons come from the release main component and the Rx binder from the activity
 * component. The class keeps no state of its own and has no scoped bindings, so every value is
 * fetched from the parents' providers at the moment inject is called.
 */
package com.galrotro.android.dagger

import com.galrotro.android.dagger.subcomponents.ShippingAddressActivityComponent
import com.galrotro.android.ui.activities.ShippingAddressManagementActivity
import com.galrotro.android.ui.fragments.ShippingAddressDetailFragment
import com.galrotro.android.ui.fragments.ShippingAddressMasterFragment

/**
 * Keeps only references to the two parent components, whose providers every inject method reads
 * from.
 */
internal class ShippingAddressActivityComponentImpl(
  val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
  val activityComponentImpl: DaggerReleaseMainComponent.ActivityComponentImpl
) : ShippingAddressActivityComponent {
  override fun inject(shippingAddressMasterFragment: ShippingAddressMasterFragment) {
    shippingAddressMasterFragment.logger = releaseMainComponentImpl.provideLoggerProvider.get()
    shippingAddressMasterFragment.analytics = releaseMainComponentImpl.analyticsProvider.get()
    shippingAddressMasterFragment.crashReporter = releaseMainComponentImpl.provideCrashReporterProvider.get()
    // The master and detail fragments get the shipping address store from the same provider, so
    // they see the same store whenever that provider returns a shared instance.
    shippingAddressMasterFragment.shippingAddressStore = releaseMainComponentImpl.provideRxShippingAddressStoreProvider.get()
    shippingAddressMasterFragment.binder = activityComponentImpl.provideRxBinder2Provider.get()
    shippingAddressMasterFragment.rxSchedulerFactory = releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get()
  }

  override fun inject(shippingAddressDetailFragment: ShippingAddressDetailFragment) {
    shippingAddressDetailFragment.logger = releaseMainComponentImpl.provideLoggerProvider.get()
    shippingAddressDetailFragment.analytics = releaseMainComponentImpl.analyticsProvider.get()
    shippingAddressDetailFragment.crashReporter = releaseMainComponentImpl.provideCrashReporterProvider.get()
    shippingAddressDetailFragment.addressStore = releaseMainComponentImpl.provideRxShippingAddressStoreProvider.get()
    // The auth controller is injected only into the detail fragment; the master fragment receives
    // no auth dependency.
    shippingAddressDetailFragment.authController = releaseMainComponentImpl.provideAuthControllerProvider.get()
    shippingAddressDetailFragment.rxSchedulerFactory = releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get()
    shippingAddressDetailFragment.binder = activityComponentImpl.provideRxBinder2Provider.get()
  }

  /**
   * The activity gets the base set of fields shared with other activities, with no legacy
   * dependencies. navigator() is a method call on the main component rather than a provider get.
   */
  override fun inject(shippingAddressManagementActivity: ShippingAddressManagementActivity) {
    shippingAddressManagementActivity.rxSchedulerFactory2 = releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get()
    shippingAddressManagementActivity.notifications = releaseMainComponentImpl.sgNotificationsImplProvider.get()
    shippingAddressManagementActivity.analytics = releaseMainComponentImpl.analyticsProvider.get()
    shippingAddressManagementActivity.deepLinkAnalytics = releaseMainComponentImpl.appDeepLinkListener()
    shippingAddressManagementActivity.stateStore = releaseMainComponentImpl.provideStateSaverProvider.get()
    shippingAddressManagementActivity.authController = releaseMainComponentImpl.provideAuthControllerProvider.get()
    shippingAddressManagementActivity.authLogoutController = releaseMainComponentImpl.provideAuthLogoutControllerProvider.get()
    shippingAddressManagementActivity.onboarding = releaseMainComponentImpl.provideOnboardingProvider.get()
    shippingAddressManagementActivity.playStoreReviewController = releaseMainComponentImpl.playStoreReviewControllerProvider.get()
    shippingAddressManagementActivity.navigator = releaseMainComponentImpl.navigator()
  }
}
