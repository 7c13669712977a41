/*
 * Supplies the settings screen's activity and its fragments with dependencies by assigning fields
 * in each inject method. Most values come from singletons held by the release main component, and
 * Rx binders come from the enclosing activity component. Two bindings are scoped to this
 * component: at construction each is wrapped in DoubleCheck around a SwitchingProvider that picks
 * its factory by an integer id. As a result, the support info navigator and the custom tabs
 * controller are each built once, on their first get, and then reused by every inject that asks
 * for them. Contact-support category components are created as child components that receive this
 * instance, and the fragment-level component is built by going through a category component.
 */
package com.galrotro.android.dagger

import com.galrotro.android.auth.core.logic.ResendVerifyPhoneLogic
import com.galrotro.android.auth.core.logic.VerifyPhoneLogic
import com.galrotro.android.authorized_redirector.AuthenticatedRedirectorFragment
import com.galrotro.android.dagger.modules.CustomTabsControllerModule
import com.galrotro.android.dagger.subcomponents.SettingsActivityComponent
import com.galrotro.android.di.application.GalroTroApplicationGraph
import com.galrotro.android.payoutmethods.PayoutMethodFragment
import com.galrotro.android.payoutmethods.PayoutMethodSelectFragment
import com.galrotro.android.phoneverification.PhoneVerificationFragment
import com.galrotro.android.settings.view.AccountManagerLoadingFragment
import com.galrotro.android.support.SupportInfoNavigator
import com.galrotro.android.support.ui.ContactSupportFragment
import com.galrotro.android.support.ui.ContactSupportSelectCategoryComponent
import com.galrotro.android.support.ui.ContactSupportSelectCategoryModule
import com.galrotro.android.support.ui.ContactSupportSelectCategoryFragment
import com.galrotro.android.support.ui.ContactSupportSelectCategoryFragmentComponent
import com.galrotro.android.support.ui.ContactSupportSelectCategoryFragmentModule
import com.galrotro.android.support.ui.SettingsActivitySupportInfoNavigator
import com.galrotro.android.ui.activities.SettingsActivity
import com.galrotro.android.ui.fragments.LocationPickerFragment
import com.galrotro.android.utilities.chrome.CustomTabsController
import com.galrotro.android.utilities.chrome.CustomTabsControllerImpl
import com.galrotro.android.utilities.datetime.BirthdayDates
import com.galrotro.experimentation.view.SgExperimentation
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import dagger.internal.Provider
import java.util.Objects

/**
 * Holds the two parent components it draws from and the module carrying the activity and warm-up
 * flag that the custom tabs controller needs.
 */
internal class SettingsActivityComponentImpl(
  val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
  val activityComponentImpl: DaggerReleaseMainComponent.ActivityComponentImpl,
  val customTabsControllerModule: CustomTabsControllerModule
) :
  SettingsActivityComponent {
  /**
   * One navigator is shared across this component: ContactSupportFragment, the select-method
   * fragment and the activity's legacy dependencies all receive the same instance, cast from the
   * untyped provider to the type each site needs.
   */
  val settingsActivitySupportInfoNavigatorProvider: Provider<*>

  /**
   * Built lazily on the first get, so the activity in customTabsControllerModule is read only at
   * that point, not while this component is being constructed.
   */
  val provideCustomTabsControllerProvider: Provider<*>

  /**
   * The ids 0 and 1 must match the branches in SwitchingProvider.get, and any other id throws
   * AssertionError on first use. Passing this lets branch 1 read customTabsControllerModule after
   * construction.
   */
  init {
    this.settingsActivitySupportInfoNavigatorProvider =
      DoubleCheck.provider<Any?>(SwitchingProvider<Any?>(releaseMainComponentImpl, this, 0))

    this.provideCustomTabsControllerProvider =
      DoubleCheck.provider<Any?>(SwitchingProvider<Any?>(releaseMainComponentImpl, this, 1))
  }

  override fun inject(payoutMethodSelectFragment: PayoutMethodSelectFragment) {
    payoutMethodSelectFragment.logger = releaseMainComponentImpl.provideLoggerProvider.get()
    payoutMethodSelectFragment.analytics = releaseMainComponentImpl.payoutMethodUiAnalytics()
    // BirthdayDates.Impl is constructed directly on each injection rather than taken from a
    // provider, so each fragment gets its own instance.
    payoutMethodSelectFragment.birthdayDates = BirthdayDates.Impl()
  }

  override fun inject(phoneVerificationFragment: PhoneVerificationFragment) {
    phoneVerificationFragment.logger = releaseMainComponentImpl.provideLoggerProvider.get()
    // The application graph is cast to its Impl to reach its providers; any other implementation
    // makes this line throw ClassCastException before any later field is set.
    val galroTroApplicationGraph = releaseMainComponentImpl.galroTroApplicationGraph as GalroTroApplicationGraph.Impl
    // Both phone logic objects are created fresh per injection, each wrapping the same account
    // repository taken from the graph.
    phoneVerificationFragment.verifyPhone =
      VerifyPhoneLogic.Impl(galroTroApplicationGraph.provideAccountRepository)

    phoneVerificationFragment.resendVerifyPhone =
      ResendVerifyPhoneLogic.Impl(galroTroApplicationGraph.provideAccountRepository)

    // Resolved without injecting the result.
    galroTroApplicationGraph.provideObserveAuthUserUpdatesLogicProvider.invoke()
    phoneVerificationFragment.logoutController = releaseMainComponentImpl.provideAuthLogoutControllerProvider.get()
    releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get()
    phoneVerificationFragment.crashReporter = releaseMainComponentImpl.provideCrashReporterProvider.get()
    // checkNotNullFromComponent throws if the graph hands back null, so a missing dispatcher fails
    // during injection instead of on first use inside the fragment.
    phoneVerificationFragment.ioDispatcher =
      Preconditions.checkNotNullFromComponent(galroTroApplicationGraph.ioDispatcher)
    phoneVerificationFragment.mainDispatcher =
      Preconditions.checkNotNullFromComponent(galroTroApplicationGraph.mainDispatcher)
    phoneVerificationFragment.navigator = releaseMainComponentImpl.navigator()
  }

  override fun inject(payoutMethodFragment: PayoutMethodFragment) {
    payoutMethodFragment.logger = releaseMainComponentImpl.provideLoggerProvider.get()
    payoutMethodFragment.rxPayoutMethodStore =
      releaseMainComponentImpl.providePayoutMethodStoreProvider.get()
    // The Rx binder is the one field here taken from the activity component instead of the main
    // component.
    payoutMethodFragment.rxBinder = activityComponentImpl.provideRxBinder2Provider.get()
    payoutMethodFragment.authController = releaseMainComponentImpl.provideAuthControllerProvider.get()
    payoutMethodFragment.authLogoutController =
      releaseMainComponentImpl.provideAuthLogoutControllerProvider.get()
    payoutMethodFragment.navigator = releaseMainComponentImpl.navigator()
    payoutMethodFragment.payoutMethodUiAnalytics = releaseMainComponentImpl.payoutMethodUiAnalytics()
    payoutMethodFragment.analytics = releaseMainComponentImpl.analyticsProvider.get()
  }

  override fun inject(accountManagerLoadingFragment: AccountManagerLoadingFragment) {
    accountManagerLoadingFragment.logger = releaseMainComponentImpl.provideLoggerProvider.get()
    accountManagerLoadingFragment.rx2SchedulerFactory = releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get()
    accountManagerLoadingFragment.analytics = releaseMainComponentImpl.analyticsProvider.get()
    accountManagerLoadingFragment.singleUseTokenController = releaseMainComponentImpl.provideAuthSingleUseTokenControllerProvider.get()
  }

  /**
   * Each call creates a new child component and hands it this instance so it can use this
   * component's scoped providers; children are not cached.
   */
  override fun newContactSupportSelectCategoryComponent(module: ContactSupportSelectCategoryModule): ContactSupportSelectCategoryComponent {
    return csasu2_ContactSupportSelectCategoryComponentImpl(
      releaseMainComponentImpl,
      activityComponentImpl,
      this,
      module
    )
  }

  /** The category fragment's component: the same view models as the category component, from the fragment's init model. */
  override fun newContactSupportSelectCategoryFragmentComponent(module: ContactSupportSelectCategoryFragmentModule): ContactSupportSelectCategoryFragmentComponent {
    // The fragment module is adapted into a category module through a lambda that calls the
    // fragment module's providesModelInitializer, so each fragment component gets its own new
    // category component.
    val component = newContactSupportSelectCategoryComponent(ContactSupportSelectCategoryModule { module.providesModelInitializer() })
    return object : ContactSupportSelectCategoryFragmentComponent {
      // The fragment has no injected members (its MembersInjector is empty).
      override fun inject(fragment: ContactSupportSelectCategoryFragment) = Unit

      // Reads the factory from the category component on every call rather than storing it.
      override fun getViewModelFactory() = component.viewModelFactory
    }
  }

  override fun inject(contactSupportFragment: ContactSupportFragment) {
    // The cast is needed because the scoped provider is typed Provider<*>; branch 0 of
    // SwitchingProvider builds a SettingsActivitySupportInfoNavigator, which the cast relies on
    // being a SupportInfoNavigator.
    contactSupportFragment.supportInfoNavigator = settingsActivitySupportInfoNavigatorProvider.get() as SupportInfoNavigator
    contactSupportFragment.analytics = releaseMainComponentImpl.analyticsProvider.get()
  }

  /** The contact-support sheet's methods step: the same navigator as the sheet. */
  override fun inject(fragment: com.galrotro.android.support.ui.ContactSupportSelectMethodFragment) {
    fragment.analytics = releaseMainComponentImpl.analyticsProvider.get()
    fragment.supportInfoNavigator = settingsActivitySupportInfoNavigatorProvider.get() as SupportInfoNavigator
  }

  override fun inject(authenticatedRedirectorFragment: AuthenticatedRedirectorFragment) {
    authenticatedRedirectorFragment.logger = releaseMainComponentImpl.provideLoggerProvider.get()
    authenticatedRedirectorFragment.rx2SchedulerFactory = releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get()
    authenticatedRedirectorFragment.analytics = releaseMainComponentImpl.analyticsProvider.get()
    authenticatedRedirectorFragment.singleUseTokenController = releaseMainComponentImpl.provideAuthSingleUseTokenControllerProvider.get()
  }

  override fun inject(locationPickerFragment: LocationPickerFragment) {
    locationPickerFragment.logger = releaseMainComponentImpl.provideLoggerProvider.get()
    locationPickerFragment.analytics = releaseMainComponentImpl.analyticsProvider.get()
    locationPickerFragment.crashReporter = releaseMainComponentImpl.provideCrashReporterProvider.get()
    locationPickerFragment.api = releaseMainComponentImpl.`provideApiV2$android_app_galrotro_android_releaseProvider`.get()
    locationPickerFragment.rxSchedulerFactory = releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get()
    locationPickerFragment.rxBinder = activityComponentImpl.provideRxBinder2Provider.get()
    locationPickerFragment.recentLocationsStore = releaseMainComponentImpl.provideRecentLocationsStoreProvider2.get()
    // Resolved without injecting the results.
    releaseMainComponentImpl.bindsDefaultPreferencesProvider.get()
    releaseMainComponentImpl.provideResourcesHelperProvider.get()
    locationPickerFragment.locationController =
      releaseMainComponentImpl.`provideLocationController$com_galrotro_android_location_legacy_galrotro_location_core_releaseProvider`.get()
  }

  /**
   * Among this component's inject methods, only this one asks for the custom tabs controller, so
   * that controller is first built here. The navigator passed in is the same instance the support
   * fragments receive.
   */
  override fun inject(settingsActivity: SettingsActivity) {
    settingsActivity.rxSchedulerFactory2 = releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get()
    settingsActivity.notifications = releaseMainComponentImpl.sgNotificationsImplProvider.get()
    settingsActivity.analytics = releaseMainComponentImpl.analyticsProvider.get()
    settingsActivity.deepLinkAnalytics = releaseMainComponentImpl.appDeepLinkListener()
    settingsActivity.stateStore = releaseMainComponentImpl.provideStateSaverProvider.get()
    settingsActivity.authController = releaseMainComponentImpl.provideAuthControllerProvider.get()
    settingsActivity.authLogoutController = releaseMainComponentImpl.provideAuthLogoutControllerProvider.get()
    settingsActivity.onboarding = releaseMainComponentImpl.provideOnboardingProvider.get()
    settingsActivity.playStoreReviewController = releaseMainComponentImpl.playStoreReviewControllerProvider.get()
    settingsActivity.navigator = releaseMainComponentImpl.navigator()
    // Arguments are positional, so their order must match the LegacyDependencies constructor. The
    // notification-channel logic is read through its value property and null-checked, like the
    // dispatchers above.
    settingsActivity.legacyDependencies =
      SettingsActivity.LegacyDependencies(
        releaseMainComponentImpl.provideCrashReporterProvider.get(),
        releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get(),
        releaseMainComponentImpl.`provideLocationController$com_galrotro_android_location_legacy_galrotro_location_core_releaseProvider`.get(),
        releaseMainComponentImpl.providePerformerIngestionManagerImplProvider.get(),
        releaseMainComponentImpl.provideLatestAdvertisingInfoProvider.get(),
        settingsActivitySupportInfoNavigatorProvider.get() as SettingsActivitySupportInfoNavigator,
        SgExperimentation,
        provideCustomTabsControllerProvider.get() as CustomTabsController,
        releaseMainComponentImpl.`provideDayOfEventFeatureSwitch$android_app_galrotro_android_releaseProvider`.get(),
        releaseMainComponentImpl.apiEnvironment(),
        Preconditions.checkNotNullFromComponent(
          (releaseMainComponentImpl.galroTroApplicationGraph as GalroTroApplicationGraph.Impl)
            .provideAreAllNotificationChannelsEnabledLogicProvider.value
        ),
      )
  }

  // Builds the binding selected by id: 0 for the support info navigator, 1 for the custom tabs controller.
  private class SwitchingProvider<T : Any?>(
    private val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
    private val settingsActivityComponentImpl: SettingsActivityComponentImpl,
    private val id: Int
  ) : Provider<T> {

    /**
     * Each call builds a new object; the DoubleCheck wrappers set up in init ensure this runs at
     * most once per id for a component.
     */
    override fun get(): T {
      when (id) {
        0 -> return SettingsActivitySupportInfoNavigator(
          releaseMainComponentImpl.analyticsProvider.get(),
          releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get(),
          releaseMainComponentImpl.provideCrashReporterProvider.get(),
        ) as T

        // Uses the module's activity both directly and for its application context, with
        // requireNonNull throwing NullPointerException if that context is null;
        // shouldWarmUpAtStart is passed through unchanged.
        1 -> return CustomTabsControllerImpl(
          settingsActivityComponentImpl.customTabsControllerModule.activity,
          Objects.requireNonNull(settingsActivityComponentImpl.customTabsControllerModule.activity.applicationContext),
          settingsActivityComponentImpl.customTabsControllerModule.shouldWarmUpAtStart,
        ) as T

        else -> throw AssertionError(id)
      }
    }
  }
}
