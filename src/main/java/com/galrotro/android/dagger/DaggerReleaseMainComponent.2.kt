package com.galrotro.android.dagger

import android.content.Context
import android.net.Uri

import com.galrotro.android.R
import com.galrotro.android.analytics.Analytics
import com.galrotro.android.auth.core.logic.ResendVerifyPhoneLogic
import com.galrotro.android.auth.core.logic.VerifyPhoneLogic
import com.galrotro.android.authorized_redirector.AuthenticatedRedirector
import com.galrotro.android.authorized_redirector.AuthenticatedRedirectorFragment
import com.galrotro.android.constants.Constants
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.AuthLogoutController
import com.galrotro.android.contract.AuthSingleUseTokenController
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger
import com.galrotro.android.dagger.subcomponents.PaymentMethodsAddEditFragmentComponent
import com.galrotro.android.dayofevent.AndroidDayOfEventRouter
import com.galrotro.android.dayofevent.DayOfEventActivity
import com.galrotro.android.dayofevent.DayOfEventActivityComponent
import com.galrotro.android.dayofevent.DayOfEventActivityComposeNavigator
import com.galrotro.android.dayofevent.DayOfEventNavigatorDelegate
import com.galrotro.android.dayofevent.DayOfEventNavigatorModule
import com.galrotro.android.dayofevent.HelpCenterNavigatorModule
import com.galrotro.android.dayofevent.MyTicketsWrapperFragment
import com.galrotro.android.dayofevent.deeplink.DayOfEventDeeplinkParser
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsScreenshotHelper
import com.galrotro.android.dayofevent.orderstatus.BaseOrderStatusDetailsDialogFragment
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRepository
import com.galrotro.android.dayofevent.ticketscreenshot.TicketScreenshotFragmentComponent
import com.galrotro.android.dayofevent.tracking.DayOfEventTracking
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.dayofevent.ui.util.ScheduleBrightnessHelperImpl
import com.galrotro.android.di.application.GalroTroApplicationGraph
import com.galrotro.android.messaging.notification.SgNotifications
import com.galrotro.android.payoutmethods.PayoutMethodFragment
import com.galrotro.android.payoutmethods.PayoutMethodSelectFragment
import com.galrotro.android.phoneverification.PhoneVerificationFragment
import com.galrotro.android.rx.binder.RxBinder2
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.sdk.payout.RxPayoutMethodStore
import com.galrotro.android.state.StateStore
import com.galrotro.android.support.platform.HelpCenterNavigator
import com.galrotro.android.support.platform.SupportCategory
import com.galrotro.android.support.platform.SupportEmailAddressTransformer
import com.galrotro.android.support.platform.SupportEmailBodyTransformer
import com.galrotro.android.support.platform.SupportEmailSubjectTransformer
import com.galrotro.android.support.ui.ContactSupportFragmentComponent
import com.galrotro.android.support.ui.ContactSupportSelectCategoryComponent
import com.galrotro.android.support.ui.ContactSupportSelectCategoryModule
import com.galrotro.android.support.ui.DelegatingHelpCenterNavigator
import com.galrotro.android.support.ui.DelegatingSupportInfoNavigator
import com.galrotro.android.transfers.TransfersListener
import com.galrotro.android.transfers.core.repository.TransfersRepository
import com.galrotro.android.transfers.details.TransferDetailsFragment
import com.galrotro.android.transfers.manager.TransferManagerFragment
import com.galrotro.android.utilities.Onboarding
import com.galrotro.android.utilities.chrome.CustomTabsController
import com.galrotro.android.utilities.chrome.CustomTabsControllerImpl
import com.galrotro.android.utilities.datetime.BirthdayDates
import com.galrotro.android.utilities.datetime.EventDateFormatter
import com.galrotro.coroutines.core.ParallelComputationDispatcher
import com.galrotro.eventtickets.view.EventTicketsSendDialogFragment
import com.galrotro.eventtickets.view.legacy.EventTicketsFragmentLegacyComponent
import com.galrotro.eventtickets.view.legacy.carousel.TicketsCarouselFragmentComponent
import com.galrotro.java.tracker.ActionTracker
import com.galrotro.mytickets.legacy.MyTicketsBuzzfeedFragmentComponent
import com.galrotro.news.core.repository.ApplicationNewsRepository
import com.galrotro.news.core.repository.NewsRepository
import com.galrotro.news.view.NewsObserver
import com.galrotro.notification.view.liveupdate.LiveUpdateClickTracker
import com.galrotro.rally.view.legacy.widgets.genericlist.fragment.GenericListFragment

import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import dagger.internal.Provider

class DaggerReleaseMainComponent {
  /**
   * Component for one DayOfEventActivity. Bindings wrapped in DoubleCheck are created once per
   * instance of this class, so the activity and every fragment or child component injected through
   * it share those objects.
   */
  private class DayOfEventActivityComponentImpl(
    val releaseMainComponentImpl: ReleaseMainComponentImpl,
    val activityComponentImpl: ActivityComponentImpl,
    val helpCenterNavigatorModule: HelpCenterNavigatorModule,
  ) : DayOfEventActivityComponent {
    /**
     * Must stay above the provider fields. Property initializers run in declaration order, and
     * each SwitchingProvider below receives this reference while the constructor is still running.
     */
    val dayOfEventActivityComponentImpl: DayOfEventActivityComponentImpl = this

    /**
     * DoubleCheck calls the SwitchingProvider on the first get() only and caches the result.
     * Construction never calls get(), so the order of these fields does not matter, even where one
     * binding reads another (for example, 2 reads 3, which reads 4).
     */
    val provideChromeCustomTabControllerProvider: Provider<Any> = DoubleCheck.provider(
      SwitchingProvider(
        releaseMainComponentImpl,
        dayOfEventActivityComponentImpl,
        0
      )
    )

    val provideDelegatingHelpCenterNavigatorProvider: Provider<Any> = DoubleCheck.provider(
      SwitchingProvider(
        releaseMainComponentImpl, dayOfEventActivityComponentImpl, 4
      )
    )

    /**
     * Id 3 returns the object cached by id 4, so HelpCenterNavigator and
     * DelegatingHelpCenterNavigator resolve to the same instance here.
     */
    val provideHelpCenterNavigatorProvider: Provider<Any> = DoubleCheck.provider(
      SwitchingProvider(
        releaseMainComponentImpl, dayOfEventActivityComponentImpl, 3
      )
    )

    val provideDefaultSupportCategoryProvider: Provider<Any> = DoubleCheck.provider(
      SwitchingProvider(
        releaseMainComponentImpl, dayOfEventActivityComponentImpl, 5
      )
    )

    val provideDayOfEventNavigatorProvider: Provider<Any> = DoubleCheck.provider(
      SwitchingProvider(
        releaseMainComponentImpl, dayOfEventActivityComponentImpl, 2
      )
    )

    val provideAuthenticatedRedirectorProvider: Provider<Any> = DoubleCheck.provider(
      SwitchingProvider(
        releaseMainComponentImpl, dayOfEventActivityComponentImpl, 1
      )
    )

    val dayOfEventActivityComposeNavigatorProvider: Provider<Any> = DoubleCheck.provider(
      SwitchingProvider(
        releaseMainComponentImpl, dayOfEventActivityComponentImpl, 6
      )
    )

    val provideDelegatingSupportInfoNavigatorProvider: Provider<Any> = DoubleCheck.provider(
      SwitchingProvider(
        releaseMainComponentImpl, dayOfEventActivityComponentImpl, 7
      )
    )

    val provideScheduleBrightnessHelperProvider: Provider<Any> = DoubleCheck.provider(
      SwitchingProvider(
        releaseMainComponentImpl, dayOfEventActivityComponentImpl, 8
      )
    )

    /**
     * Id 9 returns the object cached by id 7, so SupportInfoNavigator and
     * DelegatingSupportInfoNavigator are the same instance.
     */
    val provideSupportInfoNavigatorProvider: Provider<Any> = DoubleCheck.provider(
      SwitchingProvider(
        releaseMainComponentImpl, dayOfEventActivityComponentImpl, 9
      )
    )

    override fun inject(fragment: BaseOrderStatusDetailsDialogFragment) {
      injectBaseOrderStatusDetailsDialogFragment(fragment)
    }

    override fun inject(fragment: EventTicketsSendDialogFragment) {
      injectEventTicketsSendDialogFragment(fragment)
    }

    override fun inject(fragment: GenericListFragment) {
      injectGenericListFragment(fragment)
    }

    override fun inject(fragment: PayoutMethodSelectFragment) {
      injectPayoutMethodSelectFragment(fragment)
    }

    override fun inject(fragment: PhoneVerificationFragment) {
      injectPhoneVerificationFragment(fragment)
    }

    override fun inject(fragment: PayoutMethodFragment) {
      injectPayoutMethodFragment(fragment)
    }

    override fun inject(fragment: TransferDetailsFragment) {
      injectTransferDetailsFragment(fragment)
    }

    override fun inject(fragment: TransferManagerFragment) {
      injectTransferManagerFragment(fragment)
    }

    override fun inject(fragment: MyTicketsWrapperFragment) {
      injectMyTicketsWrapperFragment(fragment)
    }

    override fun inject(fragment: AuthenticatedRedirectorFragment) {
      injectAuthenticatedRedirectorFragment(fragment)
    }

    /**
     * Each call makes a new factory that holds this component, so the child components it builds
     * share this component's scoped objects.
     */
    override fun eventTicketsFragmentComponentBuilder(): EventTicketsFragmentLegacyComponent.Factory =
      EventTicketsFragmentLegacyComponentFactory(releaseMainComponentImpl,
          activityComponentImpl, dayOfEventActivityComponentImpl)

    override fun getDelegatingHelpCenterNavigator(): DelegatingHelpCenterNavigator {
      return provideDelegatingHelpCenterNavigatorProvider.get() as DelegatingHelpCenterNavigator
    }

    override fun getDelegatingSupportInfoNavigator(): DelegatingSupportInfoNavigator = provideDelegatingSupportInfoNavigatorProvider.get() as DelegatingSupportInfoNavigator

    override fun inject(dayOfEventActivity: DayOfEventActivity) {
      injectDayOfEventActivity(dayOfEventActivity)
    }

    override fun newContactSupportFragmentComponent(): ContactSupportFragmentComponent =
      ContactSupportFragmentComponentImpl(releaseMainComponentImpl,
          dayOfEventActivityComponentImpl)

    override fun newContactSupportSelectCategoryComponent(module: ContactSupportSelectCategoryModule): ContactSupportSelectCategoryComponent {
      // The caller's module is passed through unchanged and kept only by the new child component.
      return csasu_ContactSupportSelectCategoryComponentImpl(releaseMainComponentImpl, activityComponentImpl, dayOfEventActivityComponentImpl, module)
    }

    override fun newMyTicketsBuzzfeedFragmentComponent(): MyTicketsBuzzfeedFragmentComponent =
      MyTicketsBuzzfeedFragmentComponentImpl(releaseMainComponentImpl, activityComponentImpl,
          dayOfEventActivityComponentImpl)

    override fun paymentMethodsAddEditFragmentComponent(): PaymentMethodsAddEditFragmentComponent =
      csads3_PaymentMethodsAddEditFragmentComponentImpl(releaseMainComponentImpl,
          activityComponentImpl, dayOfEventActivityComponentImpl)

    override fun ticketScreenShotFragmentComponentBuilder(): TicketScreenshotFragmentComponent.Factory {
    
      return TicketScreenshotFragmentComponentFactory(releaseMainComponentImpl,
          activityComponentImpl, dayOfEventActivityComponentImpl)
    }

    override fun ticketsCarouselFragmentComponentBuilder(): TicketsCarouselFragmentComponent.Factory {
    
      return TicketsCarouselFragmentComponentFactory(releaseMainComponentImpl,
          activityComponentImpl, dayOfEventActivityComponentImpl)
    }

    /**
     * Fields are assigned in this order. If a provider or cast throws part way, the activity is
     * left with only the earlier fields set.
     */
    private fun injectDayOfEventActivity(instance: DayOfEventActivity): DayOfEventActivity {
      instance.rxSchedulerFactory2 = releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get() as RxSchedulerFactory2
      instance.notifications = releaseMainComponentImpl.sgNotificationsImplProvider.get() as SgNotifications
      // The same analytics binding is cast to Analytics here and to ActionTracker in the fragment
      // injectors, so its object must implement both types or a ClassCastException follows.
      instance.analytics = releaseMainComponentImpl.analyticsProvider.get() as Analytics
      instance.deepLinkAnalytics = releaseMainComponentImpl.appDeepLinkListener()
      instance.stateStore = releaseMainComponentImpl.provideStateSaverProvider.get() as StateStore
      instance.authController = releaseMainComponentImpl.provideAuthControllerProvider.get() as AuthController
      instance.authLogoutController = releaseMainComponentImpl.provideAuthLogoutControllerProvider.get() as AuthLogoutController
      instance.onboarding = releaseMainComponentImpl.provideOnboardingProvider.get() as Onboarding
      instance.navigator = releaseMainComponentImpl.navigator()
      instance.dayOfEventNavigator = provideDayOfEventNavigatorProvider.get() as DayOfEventNavigator
      instance.composeNavigator = dayOfEventActivityComposeNavigatorProvider.get() as DayOfEventActivityComposeNavigator
      instance.customTabsController = (provideChromeCustomTabControllerProvider.get() as CustomTabsController)
      instance.crashReporter = releaseMainComponentImpl.provideCrashReporterProvider.get() as CrashReporter
      instance.authenticatedRedirector = provideAuthenticatedRedirectorProvider.get() as AuthenticatedRedirector
      // A new NewsObserver.Application is built on every injection, but the repository and
      // dispatcher it wraps come from the application graph. checkNotNullFromComponent throws if
      // either is null.
      instance.navigationNewsObserver = (NewsObserver.Application(
          Preconditions.checkNotNullFromComponent((releaseMainComponentImpl.galroTroApplicationGraph as GalroTroApplicationGraph.Impl).provideApplicationNewsRepositoryProvider.value as ApplicationNewsRepository) as NewsRepository, 
              Preconditions.checkNotNullFromComponent((releaseMainComponentImpl.galroTroApplicationGraph as GalroTroApplicationGraph.Impl).providesParallelComputationDispatcherProvider.value as ParallelComputationDispatcher)))
      instance.screenshotHelper = releaseMainComponentImpl.provideEventTicketsScreenshotHelperProvider.get() as EventTicketsScreenshotHelper
      // Every cast to GalroTroApplicationGraph.Impl throws ClassCastException if the application
      // graph is another implementation.
      instance.isDevelopmentFlagEnabledLogic = Preconditions.checkNotNullFromComponent((releaseMainComponentImpl.galroTroApplicationGraph as GalroTroApplicationGraph.Impl).isDevelopmentFlagEnabledLogic())
      // A fresh parser per injection; it is not shared with other screens.
      instance.deeplinkParser = DayOfEventDeeplinkParser()
      // A new tracker per injection; it wraps the application's ActionTracker, fetched through
      // invoke().
      instance.liveUpdateClickTracker = LiveUpdateClickTracker(((releaseMainComponentImpl.galroTroApplicationGraph as GalroTroApplicationGraph.Impl).provideActionTrackerProvider.invoke() as ActionTracker))
      instance.apiEnvironment = releaseMainComponentImpl.apiEnvironment()
      return instance
    }

    private fun injectBaseOrderStatusDetailsDialogFragment(instance: BaseOrderStatusDetailsDialogFragment): BaseOrderStatusDetailsDialogFragment {
      instance.analytics = releaseMainComponentImpl.analyticsProvider.get() as ActionTracker
      instance.logger = releaseMainComponentImpl.provideLoggerProvider.get() as Logger
      instance.eventTicketsRepository = releaseMainComponentImpl.provideEventTicketsRepositoryProvider.get() as EventTicketsRepository
      // Same cached CustomTabsController and AuthenticatedRedirector as the hosting
      // DayOfEventActivity.
      instance.customTabsController = (provideChromeCustomTabControllerProvider.get() as CustomTabsController)
      instance.authenticatedRedirector = provideAuthenticatedRedirectorProvider.get() as AuthenticatedRedirector
      instance.reviewPromptRequester = (releaseMainComponentImpl.getReviewPromptRequester())
      return instance
    }

    private fun injectEventTicketsSendDialogFragment(instance: EventTicketsSendDialogFragment): EventTicketsSendDialogFragment {
      instance.legacyNavigator = provideDayOfEventNavigatorProvider.get() as DayOfEventNavigator
      instance.navigator = releaseMainComponentImpl.navigator()
      instance.analytics = releaseMainComponentImpl.analyticsProvider.get() as ActionTracker
      // Only checked for presence, not injected.
      Preconditions.checkNotNullFromComponent((releaseMainComponentImpl.galroTroApplicationGraph as GalroTroApplicationGraph.Impl).isDevelopmentFlagEnabledLogic())
      instance.eventTicketsRepository = releaseMainComponentImpl.provideEventTicketsRepositoryProvider.get() as EventTicketsRepository
      return instance
    }

    private fun injectGenericListFragment(instance: GenericListFragment): GenericListFragment {
      instance.customTabController = (provideChromeCustomTabControllerProvider.get() as CustomTabsController)
      instance.authenticatedRedirector = provideAuthenticatedRedirectorProvider.get() as AuthenticatedRedirector
      instance.reviewPromptRequester = (releaseMainComponentImpl.getReviewPromptRequester())
      instance.dayOfEventTracking = releaseMainComponentImpl.provideDayOfEventTrackingProvider.get() as DayOfEventTracking
      instance.rxSchedulerFactory = releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get() as RxSchedulerFactory2
      instance.analytics = releaseMainComponentImpl.analyticsProvider.get() as ActionTracker
      instance.logger = releaseMainComponentImpl.provideLoggerProvider.get() as Logger
      return instance
    }

    private fun injectPayoutMethodSelectFragment(instance: PayoutMethodSelectFragment): PayoutMethodSelectFragment {
      instance.logger = releaseMainComponentImpl.provideLoggerProvider.get() as Logger
      instance.analytics = releaseMainComponentImpl.payoutMethodUiAnalytics()
      // A new BirthdayDates.Impl on every injection.
      instance.birthdayDates = BirthdayDates.Impl()
      return instance
    }

    private fun injectPayoutMethodFragment(instance: PayoutMethodFragment): PayoutMethodFragment {
      instance.logger = releaseMainComponentImpl.provideLoggerProvider.get() as Logger
      instance.rxPayoutMethodStore = releaseMainComponentImpl.providePayoutMethodStoreProvider.get() as RxPayoutMethodStore
      instance.rxBinder = activityComponentImpl.provideRxBinder2Provider.get() as RxBinder2
      instance.authController = releaseMainComponentImpl.provideAuthControllerProvider.get() as AuthController
      instance.authLogoutController = releaseMainComponentImpl.provideAuthLogoutControllerProvider.get() as AuthLogoutController
      instance.navigator = releaseMainComponentImpl.navigator()
      instance.payoutMethodUiAnalytics = releaseMainComponentImpl.payoutMethodUiAnalytics()
      instance.analytics = releaseMainComponentImpl.analyticsProvider.get() as ActionTracker
      return instance
    }

    private fun injectPhoneVerificationFragment(instance: PhoneVerificationFragment):
        PhoneVerificationFragment {
      instance.logger = releaseMainComponentImpl.provideLoggerProvider.get() as Logger
      // The verify and resend logic are separate new objects per injection and share the one
      // account repository from the application graph.
      instance.verifyPhone = VerifyPhoneLogic.Impl((releaseMainComponentImpl.galroTroApplicationGraph as GalroTroApplicationGraph.Impl).provideAccountRepository)
      instance.resendVerifyPhone = ResendVerifyPhoneLogic.Impl((releaseMainComponentImpl.galroTroApplicationGraph as GalroTroApplicationGraph.Impl).provideAccountRepository)
      // Resolved but not injected.
      (releaseMainComponentImpl.galroTroApplicationGraph as GalroTroApplicationGraph.Impl).provideObserveAuthUserUpdatesLogicProvider.invoke()
      instance.logoutController = releaseMainComponentImpl.provideAuthLogoutControllerProvider.get() as AuthLogoutController
      releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get()
      instance.crashReporter = releaseMainComponentImpl.provideCrashReporterProvider.get() as CrashReporter
      // Both dispatchers come from the application graph; a null from either getter throws here,
      // before navigator is set.
      instance.ioDispatcher = Preconditions.checkNotNullFromComponent((releaseMainComponentImpl.galroTroApplicationGraph as GalroTroApplicationGraph.Impl).getIoDispatcher())
      instance.mainDispatcher = Preconditions.checkNotNullFromComponent((releaseMainComponentImpl.galroTroApplicationGraph as GalroTroApplicationGraph.Impl).getMainDispatcher())
      instance.navigator = releaseMainComponentImpl.navigator()
      return instance
    }

    private fun injectTransferDetailsFragment(instance: TransferDetailsFragment):
        TransferDetailsFragment {
      instance.transfersRepository = Preconditions.checkNotNullFromComponent((releaseMainComponentImpl.galroTroApplicationGraph as GalroTroApplicationGraph.Impl).provideTransfersRepositoryProvider.value as TransfersRepository)
      instance.transfersListener = releaseMainComponentImpl.transfersListenerProvider.get() as TransfersListener
      // Resolved but not injected.
      releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get()
      instance.analytics = releaseMainComponentImpl.analyticsProvider.get() as ActionTracker
      // A new formatter on every injection.
      instance.eventDateFormatter = EventDateFormatter.Impl()
      return instance
    }

    private fun injectTransferManagerFragment(instance: TransferManagerFragment):
        TransferManagerFragment {
      instance.eventTicketsRepository = releaseMainComponentImpl.provideEventTicketsRepositoryProvider.get() as EventTicketsRepository
      return instance
    }

    private fun injectMyTicketsWrapperFragment(instance: MyTicketsWrapperFragment):
        MyTicketsWrapperFragment {
      instance.logger = releaseMainComponentImpl.provideLoggerProvider.get() as Logger
      // Resolved but not injected.
      releaseMainComponentImpl.provideCrashReporterProvider.get()
      return instance
    }

    private fun injectAuthenticatedRedirectorFragment(instance: AuthenticatedRedirectorFragment):
        AuthenticatedRedirectorFragment {
      instance.logger = releaseMainComponentImpl.provideLoggerProvider.get() as Logger
      instance.rx2SchedulerFactory = releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get() as RxSchedulerFactory2
      instance.analytics = releaseMainComponentImpl.analyticsProvider.get() as ActionTracker
      instance.singleUseTokenController = releaseMainComponentImpl.provideAuthSingleUseTokenControllerProvider.get() as AuthSingleUseTokenController
      return instance
    }

    // Creates the binding selected by id for the scoped providers of this component.
    private class SwitchingProvider(
      private val releaseMainComponentImpl: ReleaseMainComponentImpl,
      private val dayOfEventActivityComponentImpl: DayOfEventActivityComponentImpl,
      id: Int,
    ) : Provider<Any> {
      /**
       * Stored as a Byte. Ids up to 127 round-trip unchanged through toInt(); larger values would
       * wrap and select the wrong branch or hit the AssertionError.
       */
      private val id: Byte = id.toByte()

      public override fun `get`(): Any {
          // An unknown id throws AssertionError instead of returning null.
          when (id.toInt()) {
            0 ->
              return CustomTabsControllerImpl(null, releaseMainComponentImpl.namedContext(), true)
            // Requesting the redirector first also forces creation of the day-of-event navigator
            // (id 2) and everything it reads.
            1 ->
              return DayOfEventNavigatorModule.provideAuthenticatedRedirector((dayOfEventActivityComponentImpl.provideDayOfEventNavigatorProvider.get() as DayOfEventNavigator))
            2 -> {
              // The support email transformer provider is read three times and cast to the
              // address, subject and body transformer types. Its object must implement all three,
              // or one of the casts throws ClassCastException.
              return DayOfEventNavigatorDelegate(AndroidDayOfEventRouter((releaseMainComponentImpl.galroTroApplicationGraph as GalroTroApplicationGraph.Impl).application), (dayOfEventActivityComponentImpl.provideHelpCenterNavigatorProvider.get() as HelpCenterNavigator), (releaseMainComponentImpl.provideSupportEmailTransformerProvider.get() as SupportEmailAddressTransformer), (releaseMainComponentImpl.provideSupportEmailTransformerProvider.get() as SupportEmailSubjectTransformer), (releaseMainComponentImpl.provideSupportEmailTransformerProvider.get() as SupportEmailBodyTransformer), (dayOfEventActivityComponentImpl.provideDefaultSupportCategoryProvider.get() as SupportCategory), (releaseMainComponentImpl.provideCrashReporterProvider.get() as CrashReporter), Preconditions.checkNotNullFromComponent((releaseMainComponentImpl.galroTroApplicationGraph as GalroTroApplicationGraph.Impl).isDevelopmentFlagEnabledLogic()))
            }
            3 -> {
              // Must read id 4 and never id 3 itself. A self-read would re-enter the same
              // DoubleCheck and fail as a reentrant scoped call.
              return dayOfEventActivityComponentImpl.provideDelegatingHelpCenterNavigatorProvider.get() as DelegatingHelpCenterNavigator
            }
            4 -> {
              // Returns the navigator that the HelpCenterNavigatorModule passed into this
              // component already holds; nothing new is built here.
              return dayOfEventActivityComponentImpl.helpCenterNavigatorModule.delegatingHelpCenterNavigator
            }
            5 -> {
              // Title and language tag come from string resources of the context current at the
              // first request. DoubleCheck caches the category, so a later locale change within
              // this component's life is not reflected.
              val context: Context = releaseMainComponentImpl.namedContext()
              val title = context.getString(R.string.self_service)
              val termsUri: Uri = Constants.Urls.ADA_TERMS_AND_CONDITIONS
              val languageTag = context.getString(R.string.langtag)
              // The support URL gets the language tag from the langtag resource applied through
              // withSetLocale, then is stored as a String.
              val supportUrl = Constants.Urls.withSetLocale(Constants.Urls.SUPPORT, languageTag).toString()
              return SupportCategory.SupportWebview(title, supportUrl, false)
            }
            6 ->
              return DayOfEventActivityComposeNavigator(
                  releaseMainComponentImpl.provideCrashReporterProvider.get() as CrashReporter,
              )
            7 -> {
              return dayOfEventActivityComponentImpl.helpCenterNavigatorModule.delegatingSupportInfoNavigator
            }
            // Built with the application-wide scheduler factory but cached per component, so each
            // day-of-event activity gets its own brightness helper.
            8 ->
              return ScheduleBrightnessHelperImpl(releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get() as RxSchedulerFactory2)
            9 -> {
              // Reads id 7, not 9, to avoid re-entering its own DoubleCheck.
              return dayOfEventActivityComponentImpl.provideDelegatingSupportInfoNavigatorProvider.get() as DelegatingSupportInfoNavigator
            }
            else -> throw AssertionError(id)
          }
      }
    }
  }
}
