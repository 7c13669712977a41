/*
 * Wires the app's Android screens to their dependencies using Dagger component implementations. A
 * private root class nests the components for the per-activity scope, the day-of-event screen, the
 * Mapbox event fragment, payment methods, presales, search, checkout, settings and the seating
 * chart; top-level classes cover shipping address, splash, Spotify, tabbed tracking and ticket
 * screenshots. Each component keeps a reference to
 * `DaggerReleaseMainComponent$ReleaseMainComponentImpl` and, in nested scopes, to its parent
 * components, and its inject methods copy values from those providers into the target's fields.
 * Scoped objects are built lazily by a SwitchingProvider wrapped in DoubleCheck, so each exists
 * once per component instance. Control goes from ActivityComponentImpl's factory methods to a new
 * child component and then into inject, which must run before the screen reads its fields.
 */
package com.galrotro.android.dagger

import com.galrotro.android.analytics.Analytics
import com.galrotro.android.common.ResourcesHelper
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.AuthLogoutController
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger
import com.galrotro.android.dagger.modules.BaseActivityModule
import com.galrotro.android.dagger.subcomponents.AdaWarningActivityComponent
import com.galrotro.android.dagger.subcomponents.ChangePhoneActivityComponent
import com.galrotro.android.dagger.subcomponents.ContactDetailsAddActivityComponent
import com.galrotro.android.dagger.subcomponents.PromoCodeActivityComponent
import com.galrotro.android.dagger.subcomponents.AboutActivityComponent
import com.galrotro.android.dagger.subcomponents.PerformerActivityComponent
import com.galrotro.android.calendarintegration.CalendarCustomRoutingActivityComponent
import com.galrotro.android.dagger.subcomponents.VenueActivityComponent
import com.galrotro.android.dagger.subcomponents.DealScoreHelpActivityComponent
import com.galrotro.android.dagger.subcomponents.FacebookAuthActivityComponent
import com.galrotro.android.dagger.subcomponents.ViewFromSeatActivityComponent
import com.galrotro.android.dagger.subcomponents.OnboardingActivityComponent
import com.galrotro.android.dagger.subcomponents.VerificationCodeReentryActivityComponent
import com.galrotro.android.dagger.subcomponents.ChangePasswordActivityComponent
import com.galrotro.android.dagger.subcomponents.BarcodeIngestActivityComponent
import com.galrotro.android.dagger.subcomponents.BarcodePerformerSearchActivityComponent
import com.galrotro.android.dagger.subcomponents.CheckoutConfirmationActivityComponent
import com.galrotro.android.dagger.subcomponents.CheckoutFailureActivityComponent
import com.galrotro.android.dagger.subcomponents.ConfigActivityComponent
import com.galrotro.android.dagger.subcomponents.ConnectedServicesActivityComponent
import com.galrotro.android.dagger.subcomponents.DiscoveryActivityComponent
import com.galrotro.android.dagger.subcomponents.EventHostActivityComponent
import com.galrotro.android.dagger.subcomponents.EventRoutingActivityComponent
import com.galrotro.android.dagger.subcomponents.GAEventActivityComponent
import com.galrotro.android.dagger.subcomponents.LocationPickerActivityComponent
import com.galrotro.android.dagger.subcomponents.PaymentMethodActivityComponent
import com.galrotro.android.dagger.subcomponents.PaymentMethodsAddActivityComponent
import com.galrotro.android.dagger.subcomponents.SearchActivityComponent
import com.galrotro.android.dagger.subcomponents.SeatingChartActivityComponent
import com.galrotro.android.dagger.subcomponents.SettingsActivityComponent
import com.galrotro.android.dagger.subcomponents.ShippingAddressActivityComponent
import com.galrotro.android.dagger.subcomponents.ShippingAddressAddActivityComponent
import com.galrotro.android.dagger.subcomponents.SplashActivityComponent
import com.galrotro.android.dagger.subcomponents.SpotifyActivityComponent
import com.galrotro.android.dagger.subcomponents.TabbedTrackingActivityComponent
import com.galrotro.android.dagger.subcomponents.TrackingActivityComponent
import com.galrotro.android.dayofevent.DayOfEventActivityComponent
import com.galrotro.android.history.location.RecentLocationsStore
import com.galrotro.android.location.controller.LegacyLocationController
import com.galrotro.android.rx.binder.LoggingBinderTracker2
import com.galrotro.android.rx.binder.RxBinder2
import com.galrotro.android.ui.activities.CheckoutConfirmationActivity
import com.galrotro.android.ui.activities.CheckoutFailureActivity
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.messaging.notification.SgNotifications
import com.galrotro.android.state.StateStore
import com.galrotro.android.ticket.ingestion.barcode.ingest.BarcodeIngestActivity
import com.galrotro.android.ticket.ingestion.barcode.ingest.selectgame.BarcodeIngestionSelectGamesFragment
import com.galrotro.android.ticket.ingestion.barcode.ingest.uploadbarcode.BarcodeIngestionUploadBarcodesFragment
import com.galrotro.android.ticket.ingestion.barcode.ingest.validatebarcode.BarcodeIngestionValidateBarcodesFragment
import com.galrotro.android.ticket.ingestion.barcode.performersearch.BarcodePerformerSearchActivity
import com.galrotro.android.ui.fragments.LocationPickerFragment
import com.galrotro.android.utilities.Onboarding
import com.galrotro.android.utilities.datetime.EventDateFormatter
import com.galrotro.android.utilities.preferences.Preferences
import com.galrotro.api.contract.GalroTroApiV2
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import android.content.Context
import android.net.Uri
import com.galrotro.android.R
import com.galrotro.android.auth.core.logic.ResendVerifyPhoneLogic
import com.galrotro.android.auth.core.logic.VerifyPhoneLogic
import com.galrotro.android.authorized_redirector.AuthenticatedRedirector
import com.galrotro.android.authorized_redirector.AuthenticatedRedirectorFragment
import com.galrotro.android.constants.Constants
import com.galrotro.android.authorized_redirector.controller.AuthSingleUseTokenController
import com.galrotro.android.dagger.subcomponents.PaymentMethodsAddEditFragmentComponent
import com.galrotro.android.dayofevent.AndroidDayOfEventRouter
import com.galrotro.android.dayofevent.DayOfEventActivity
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
import com.galrotro.android.payoutmethods.PayoutMethodFragment
import com.galrotro.android.payoutmethods.PayoutMethodSelectFragment
import com.galrotro.android.phoneverification.PhoneVerificationFragment
import com.galrotro.android.sdk.payout.RxPayoutMethodStore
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
import com.galrotro.android.social.contacts.ContactsDatabase
import com.galrotro.android.transfers.TransfersListener
import com.galrotro.android.transfers.TransfersNavigatorImpl
import com.galrotro.android.transfers.core.repository.TransfersRepository
import com.galrotro.android.transfers.details.TransferDetailsFragment
import com.galrotro.android.transfers.initiation.TransferInitiationFragment
import com.galrotro.android.transfers.manager.TransferManagerFragment
import com.galrotro.android.transfers.presentation.transfersummary.TransferSummaryAnalytics
import com.galrotro.android.transfers.recipient.TransferRecipientFragment
import com.galrotro.android.transfers.summary.TransferSummaryFragment
import com.galrotro.android.utilities.chrome.CustomTabsController
import com.galrotro.android.utilities.chrome.CustomTabsControllerImpl
import com.galrotro.android.utilities.datetime.BirthdayDates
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
import dagger.internal.Preconditions
import com.galrotro.android.contract.AuthLoginController
import com.galrotro.android.dagger.modules.EventCheckoutModule
import com.galrotro.android.dagger.modules.EventCheckoutModule_ProvideListingsCheckoutControllerFactory
import com.galrotro.android.dagger.modules.EventHostNavigationModule
import com.galrotro.android.dagger.modules.MapboxEventAccessCodeHelperModule
import com.galrotro.android.dagger.subcomponents.MapboxEventFragmentComponent
import com.galrotro.android.event.EventIntentToConfigurationMapper
import com.galrotro.android.event.analytics.ListingFiltersAnalytics
import com.galrotro.android.event.analytics.VisibleListingCounts
import com.galrotro.android.event.navigation.EventActivityDeeplinkAccessCodeHelper
import com.galrotro.android.event.navigation.EventActivityDeeplinkAccessCodeHelperImpl
import com.galrotro.android.event.navigation.EventExtraHandler
import com.galrotro.android.event.promotions.EventPromotionsInteractor
import com.galrotro.android.event.ui.ComposeAccessCodeController
import com.galrotro.android.event.ui.EventInfoWindowHandler
import com.galrotro.android.event.ui.MapboxUiEventFragment
import com.galrotro.android.event.ui.listing.ListingSortOptions
import com.galrotro.android.event.ui.listing.filters.ComposeListingFiltersController
import com.galrotro.android.listings.core.AccessCodeProvider
import com.galrotro.android.listings.core.DetermineListingMarketIntelLogic
import com.galrotro.android.listings.core.ListingDataController
import com.galrotro.android.listings.core.ListingFiltersController
import com.galrotro.android.listings.core.ListingsPackagesController
import com.galrotro.android.listings.core.UnavailableListingsRepository
import com.galrotro.android.maps.core.MapDataController
import com.galrotro.android.maps.data.MapDataDebugController
import com.galrotro.android.trustsignals.core.IsVerifiedByGalroTroEnabled
import com.galrotro.android.utilities.datetime.iso8601.Iso8601Module_ProvideFormatterFactory
import com.galrotro.android.utilities.datetime.iso8601.Iso8601Module_ProvideParserFactory
import com.galrotro.event.core.EventCurrencyHolder
import com.galrotro.event.core.domain.IsHybridMapsEnabledLogic
import com.galrotro.event.di.EventCustomTabsModule
import com.galrotro.experimentation.view.SgExperimentation
import com.galrotro.pricegraph.PriceGraphController
import com.galrotro.pricing.core.repository.PricingPreferenceRepository
import com.galrotro.tracking.data.bridging.TrackingHandler
import com.galrotro.android.dagger.modules.CustomTabsControllerModule
import com.galrotro.android.dagger.modules.SeatingChartActivityModule
import com.galrotro.android.dagger.subcomponents.PaymentMethodsAddActivityInstanceComponent
import com.galrotro.android.event.dagger.PresalesBottomSheetComponent
import com.galrotro.android.event.presales.PresalesBottomSheetFragment
import com.galrotro.android.event.presales.mvp.PresalesContract
import com.galrotro.android.event.presales.mvp.PresalesPresenterImpl
import com.galrotro.android.map.SeatingChartMapDataController
import com.galrotro.android.maps.core.repository.MapsRepository
import com.galrotro.android.ui.activities.PaymentMethodsAddActivity
import com.galrotro.android.ui.activities.SearchActivity
import com.galrotro.android.ui.activities.SeatingChartActivity
import com.galrotro.paymentmethodsui.PaymentMethodsPresenter
import io.reactivex.Scheduler
import com.google.common.collect.ImmutableSet
import com.galrotro.android.analytics.MParticleDeeplinkRegistry
import com.galrotro.android.dayofevent.ticketscreenshot.mvp.TicketScreenshotMvpModule
import com.galrotro.android.db.tracking.TrackingDatabase
import com.galrotro.android.deeplink.controller.DeeplinkNormalizationControllerImpl
import com.galrotro.android.deeplink.normalizer.AppsflyerLongDeeplinkNormalizer
import com.galrotro.android.ingestion.SpotifyIngestionSource
import com.galrotro.android.ingestion.spotify.SpotifyAuthActivity
import com.galrotro.android.shippingaddress.core.RxShippingAddressStore
import com.galrotro.android.tracking.TrackingSyncController
import com.galrotro.android.ui.activities.ShippingAddressAddActivity
import com.galrotro.android.ui.activities.SplashActivity
import com.galrotro.android.ui.activities.TabbedTrackingActivity
import com.galrotro.android.ui.fragments.ShippingAddressDetailFragment
import com.galrotro.android.ui.fragments.TabbedEventsFragment
import com.galrotro.android.ui.fragments.TabbedPerformersFragment
import com.galrotro.android.ui.fragments.TabbedTrackingFragment
import com.galrotro.android.ui.fragments.TabbedVenuesFragment
import com.galrotro.android.ui.presenter.startup.AppStartupPresenter
import com.galrotro.android.ui.presenter.startup.SplashStartupPresenterImpl

/**
 * Has a private constructor and no members of its own, so it is never instantiated; it only groups
 * the nested component classes. Those classes reach shared bindings through the root
 * implementation passed into each constructor.
 */
internal class DaggerReleaseMainComponent private constructor() {
    /**
     * Factory for the per-activity scope. Every create call builds a new ActivityComponentImpl, so
     * each call starts a separate scope with its own cached RxBinder2; two activities that each
     * call create never share a binder.
     */
    internal class ActivityComponentFactory(
        val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
    ) : ActivityComponent.Factory {
        override fun create(module: BaseActivityModule): ActivityComponent = ActivityComponentImpl(
            releaseMainComponentImpl = releaseMainComponentImpl,
            module = module,
        )
    }

    /**
     * Per-activity scope. Its only scoped binding is the RxBinder2 provider. Fragments injected
     * here, and children that receive this instance, use that one binder, while every other value
     * is looked up through the root's providers. Each factory method builds a new child on every
     * call with no caching, so scoped state inside a child lives only as long as the caller keeps
     * that child.
     */
    internal class ActivityComponentImpl(
        val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
        module: BaseActivityModule,
    ) : ActivityComponent {
        /**
         * Alias of this, handed to child factories and components so they can read
         * provideRxBinder2Provider of the same activity scope rather than build a binder of their
         * own.
         */
        val activityComponentImpl: ActivityComponentImpl = this

        /**
         * DoubleCheck builds the RxBinder2 on the first get() and returns that same instance
         * afterwards for this activity component. The logging check inside SwitchingProvider
         * therefore runs only once: if logging is off at the first get() and turned on later, this
         * scope keeps the NOOP tracker.
         */
        val provideRxBinder2Provider: Provider<RxBinder2> =
            DoubleCheck.provider<RxBinder2>(SwitchingProvider<RxBinder2>(releaseMainComponentImpl, this))

        /**
         * Methods that return a component directly build a new implementation per call. Those
         * given only releaseMainComponentImpl, like this one, have no path to this activity's
         * RxBinder2, so anything they inject gets root-level bindings only.
         */
        override fun barcodeIngestActivityComponent(): BarcodeIngestActivityComponent =
            BarcodeIngestActivityComponentImpl(releaseMainComponentImpl)

        override fun barcodePerformerSearchActivityComponent(): BarcodePerformerSearchActivityComponent =
            BarcodePerformerSearchActivityComponentImpl(releaseMainComponentImpl)

        /**
         * Factory- and Builder-returning methods pass both the root and this activity component,
         * so the component the caller later creates, with its own module, stays inside this
         * activity's binder scope.
         */
        override fun discoveryActivityComponentBuilder(): DiscoveryActivityComponent.Factory =
            DiscoveryActivityComponentFactory(releaseMainComponentImpl, activityComponentImpl)

        override fun eventHostActivityComponentBuilder(): EventHostActivityComponent.Factory =
            EventHostActivityComponentFactory(releaseMainComponentImpl, activityComponentImpl)

        override fun eventRoutingActivityComponentBuilder(): EventRoutingActivityComponent.Factory =
            `DaggerReleaseMainComponent$EventRoutingActivityComponentFactory`(releaseMainComponentImpl, activityComponentImpl)

        /**
         * Returns a Builder rather than a Factory; the returned object gets both scopes now, and
         * the component itself is made only when the caller finishes building it.
         */
        override fun hybridEventHostActivityComponentBuilder(): com.galrotro.android.dagger.subcomponents.HybridEventHostActivityComponent.Builder =
            HybridEventHostActivityComponentBuilder(releaseMainComponentImpl, activityComponentImpl)

        /**
         * The method name and the return type differ: callers asking for the feature-flags
         * component get the Config activity component implementation, built with the root only.
         */
        override fun featureFlagsActivityComponent(): ConfigActivityComponent =
            `DaggerReleaseMainComponent$ConfigActivityComponentImpl`(releaseMainComponentImpl)

        override fun gaEventActivityBuilder(): GAEventActivityComponent.Factory =
            `DaggerReleaseMainComponent$GAEventActivityComponentFactory`(releaseMainComponentImpl, activityComponentImpl)

        /**
         * The fragment is injected by the activity component itself rather than by a child. Its
         * rxBinder is this scope's cached RxBinder2, so it is the same object as the binder given
         * to any other fragment injected through this ActivityComponentImpl; every other field
         * comes from a root provider.
         */
        override fun inject(fragment: LocationPickerFragment) {
            fragment.logger = releaseMainComponentImpl.provideLoggerProvider.get() as Logger
            fragment.analytics = releaseMainComponentImpl.analyticsProvider.get() as Analytics
            fragment.crashReporter = releaseMainComponentImpl.provideCrashReporterProvider.get() as CrashReporter
            // The API client comes from the root provider whose name carries a module suffix; the
            // same provider feeds every api field in this file.
            fragment.api =
                releaseMainComponentImpl.`provideApiV2$android_app_galrotro_android_releaseProvider`.get() as GalroTroApiV2
            fragment.rxSchedulerFactory =
                releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get() as RxSchedulerFactory2
            fragment.rxBinder = provideRxBinder2Provider.get() as RxBinder2
            fragment.recentLocationsStore =
                releaseMainComponentImpl.provideRecentLocationsStoreProvider2.get() as RecentLocationsStore
            val preferences = releaseMainComponentImpl.bindsDefaultPreferencesProvider.get() as Preferences
            val helper = releaseMainComponentImpl.provideResourcesHelperProvider.get() as ResourcesHelper
            fragment.locationController =
                releaseMainComponentImpl.`provideLocationController$com_galrotro_android_location_legacy_galrotro_location_core_releaseProvider`
                    .get() as LegacyLocationController
        }

        override fun newConnectedServicesActivityComponent(): ConnectedServicesActivityComponent =
            ConnectedServicesActivityComponentImpl(releaseMainComponentImpl)

        /**
         * Checkout confirmation gets the activity component as well, which is how its activity
         * receives the shared RxBinder2 in CheckoutConfirmationActivityComponentImpl.
         */
        override fun newCheckoutConfirmationActivityComponent(): CheckoutConfirmationActivityComponent =
            CheckoutConfirmationActivityComponentImpl(releaseMainComponentImpl, activityComponentImpl)

        override fun newCheckoutFailureActivityComponent(): CheckoutFailureActivityComponent =
            CheckoutFailureActivityComponentImpl(releaseMainComponentImpl)

        /**
         * Legacy checkout is created through a Builder that receives both scopes; the component
         * exists only after the caller builds it.
         */
        override fun checkoutActivityComponentBuilder(): com.galrotro.android.dagger.subcomponents.LegacyCheckoutActivityComponent.Builder =
            LegacyCheckoutActivityComponentBuilder(releaseMainComponentImpl, activityComponentImpl)

        /**
         * The day-of-event factory receives both scopes; the DayOfEventActivityComponentImpl it
         * leads to nests a third scope whose children get all three references.
         */
        override fun newDayOfEventActivityComponentBuilder(): DayOfEventActivityComponent.Factory =
            DayOfEventActivityComponentFactory(releaseMainComponentImpl, activityComponentImpl)

        override fun newLocationPickerActivityComponent(): LocationPickerActivityComponent =
            `DaggerReleaseMainComponent$LocationPickerActivityComponentImpl`(releaseMainComponentImpl, activityComponentImpl)

        override fun newAutocompleteActivityComponent(): com.galrotro.android.dagger.subcomponents.AutocompleteActivityComponent =
            `DaggerReleaseMainComponent$AutocompleteActivityComponentImpl`(releaseMainComponentImpl, activityComponentImpl)

        /**
         * The payment-method-add component gets both scopes, and its instance child below reuses
         * the parent's cached presenter.
         */
        override fun newPaymentMethodsAddActivityComponent(): PaymentMethodsAddActivityComponent =
            `DaggerReleaseMainComponent$PaymentMethodsAddActivityComponentImpl`(releaseMainComponentImpl, activityComponentImpl)

        override fun newSearchActivityComponent(): SearchActivityComponent =
            SearchActivityComponentImpl(releaseMainComponentImpl)

        override fun newSearchResultsActivityComponent(): com.galrotro.android.dagger.subcomponents.SearchResultsActivityComponent =
            SearchResultsActivityComponentImpl(releaseMainComponentImpl)

        override fun newPdfShareReceiverActivityComponent(): com.galrotro.android.ticket.ingestion.PdfShareReceiverActivityComponent =
            PdfShareReceiverActivityComponentImpl(releaseMainComponentImpl)

        /**
         * Settings uses a Factory so the caller supplies a CustomTabsControllerModule when
         * creating the component; see SettingsActivityComponentFactory.
         */
        override fun newSettingsActivityComponentBuilder(): SettingsActivityComponent.Factory =
            SettingsActivityComponentFactory(releaseMainComponentImpl, activityComponentImpl)

        /**
         * Returns a Builder nested in GalroTroHelpCenterActivityComponentImpl, given only the
         * root, so whatever it builds has no link to this activity scope.
         */
        override fun newGalroTroHelpCenterActivityComponentBuilder(): com.galrotro.android.dagger.subcomponents.GalroTroHelpCenterActivityComponent.Builder =
            GalroTroHelpCenterActivityComponentImpl.Builder(releaseMainComponentImpl)

        /**
         * Shipping address list and add screens both receive this activity component; the add
         * screen's detail fragment uses it for the shared binder.
         */
        override fun newShippingAddressActivityComponent(): ShippingAddressActivityComponent =
            ShippingAddressActivityComponentImpl(releaseMainComponentImpl, activityComponentImpl)

        override fun newShippingAddressAddActivityComponent(): ShippingAddressAddActivityComponent =
            `DaggerReleaseMainComponent$ShippingAddressAddActivityComponentImpl`(releaseMainComponentImpl, activityComponentImpl)

        override fun newSpotifyActivityComponent(): SpotifyActivityComponent =
            `DaggerReleaseMainComponent$SpotifyActivityComponentImpl`(releaseMainComponentImpl)

        /**
         * The tabbed tracking component receives this activity component so its four fragments can
         * share one RxBinder2 with each other.
         */
        override fun newTabbedTrackingActivityComponent(): TabbedTrackingActivityComponent =
            `DaggerReleaseMainComponent$TabbedTrackingActivityComponentImpl`(releaseMainComponentImpl, activityComponentImpl)

        override fun newTrackingActivityComponent(): TrackingActivityComponent =
            `DaggerReleaseMainComponent$TrackingActivityComponentImpl`(releaseMainComponentImpl, activityComponentImpl)

        override fun paymentMethodActivityComponent(): PaymentMethodActivityComponent =
            `DaggerReleaseMainComponent$PaymentMethodActivityComponentImpl`(releaseMainComponentImpl, activityComponentImpl)

        /**
         * Seating chart uses a Factory so a SeatingChartActivityModule carrying the venue
         * configuration is given at creation time.
         */
        override fun seatingChartActivityComponent(): SeatingChartActivityComponent.Factory =
            SeatingChartActivityComponentFactory(releaseMainComponentImpl, activityComponentImpl)

        /**
         * The splash component gets this activity component as a constructor argument, but its
         * presenter is built from root bindings only.
         */
        override fun splashActivityComponent(): SplashActivityComponent =
            `DaggerReleaseMainComponent$SplashActivityComponentImpl`(releaseMainComponentImpl, activityComponentImpl)

        override fun thirdPartyDeeplinkActivityComponent(): com.galrotro.android.dagger.subcomponents.ThirdPartyDeeplinkActivityComponent =
            ThirdPartyDeeplinkActivityComponentImpl(releaseMainComponentImpl)

        override fun facebookAccountUpdateComponent(): com.galrotro.android.dagger.subcomponents.FacebookAccountUpdateComponent =
            FacebookAccountUpdateComponentImpl(releaseMainComponentImpl)

        override fun adaWarningActivityComponent(): AdaWarningActivityComponent =
            AdaWarningActivityComponentImpl(releaseMainComponentImpl)

        override fun addTicketActivityComponent(): com.galrotro.android.dagger.subcomponents.AddTicketActivityComponent =
            AddTicketActivityComponentImpl(releaseMainComponentImpl)

        override fun changePhoneActivityComponent(): ChangePhoneActivityComponent =
            ChangePhoneActivityComponentImpl(releaseMainComponentImpl)

        override fun newPhoneVerificationActivityComponent(): com.galrotro.android.dagger.subcomponents.PhoneVerificationActivityComponent =
            PhoneVerificationActivityComponentImpl(releaseMainComponentImpl)

        override fun newPayoutMethodActivityComponent(): com.galrotro.android.dagger.subcomponents.PayoutMethodActivityComponent =
            PayoutMethodActivityComponentImpl(releaseMainComponentImpl)

        override fun newContactDetailsAddActivityComponent(): ContactDetailsAddActivityComponent =
            ContactDetailsAddActivityComponentImpl(releaseMainComponentImpl)

        /**
         * Promo code and venue components are made through Builders that receive only the root, so
         * they start outside this activity scope.
         */
        override fun promoCodeActivityComponentBuilder(): PromoCodeActivityComponent.Builder =
            PromoCodeActivityComponentBuilder(releaseMainComponentImpl)

        override fun newAboutComponent(): AboutActivityComponent =
            AboutActivityComponentImpl(releaseMainComponentImpl)

        override fun newPerformersActivityComponent(): PerformerActivityComponent =
            PerformerActivityComponentImpl(releaseMainComponentImpl)

        override fun newExploreEventActivityComponent(): com.galrotro.android.dagger.subcomponents.ExploreEventActivityComponent =
            ExploreEventActivityComponentImpl(releaseMainComponentImpl)

        override fun venueActivityComponentBuilder(): VenueActivityComponent.Builder =
            VenueActivityComponentBuilder(releaseMainComponentImpl)

        override fun calendarCustomRoutingActivityComponent(): CalendarCustomRoutingActivityComponent =
            CalendarCustomRoutingActivityComponentImpl(releaseMainComponentImpl)

        override fun newDealScoreHelpActivityComponent(): DealScoreHelpActivityComponent =
            DealScoreHelpActivityComponentImpl(releaseMainComponentImpl)

        override fun newEventInfoWindowActivityComponent(): com.galrotro.android.dagger.subcomponents.EventInfoWindowActivityComponent =
            EventInfoWindowActivityComponentImpl(releaseMainComponentImpl)

        override fun newViewFromSeatActivityComponent(): ViewFromSeatActivityComponent =
            ViewFromSeatActivityComponentImpl(releaseMainComponentImpl)

        override fun newFacebookAuthActivityComponent(): FacebookAuthActivityComponent =
            FacebookAuthActivityComponentImpl(releaseMainComponentImpl)

        /**
         * Auth and auth-deeplink components are among the direct implementations that also receive
         * this activity component.
         */
        override fun newAuthActivityComponent(): com.galrotro.android.dagger.subcomponents.AuthActivityComponent =
            AuthActivityComponentImpl(releaseMainComponentImpl, activityComponentImpl)

        override fun newAuthDeeplinkActivityComponent(): com.galrotro.android.dagger.subcomponents.AuthDeeplinkActivityComponent =
            AuthDeeplinkActivityComponentImpl(releaseMainComponentImpl, activityComponentImpl)

        override fun newOnboardingActivityComponent(): OnboardingActivityComponent =
            OnboardingActivityComponentImpl(releaseMainComponentImpl)

        override fun newCheckoutVerificationCodeReentryActivityComponent(): VerificationCodeReentryActivityComponent =
            VerificationCodeReentryActivityComponentImpl(releaseMainComponentImpl)

        override fun changePasswordActivityComponent(): ChangePasswordActivityComponent =
            ChangePasswordActivityComponentImpl(releaseMainComponentImpl)

        /**
         * The referral components take their module from the caller on every call and pass it
         * straight through with the root, without this activity component.
         */
        override fun referralApplyActivityComponent(module: com.galrotro.android.dagger.modules.ReferralApplyActivityModule): com.galrotro.android.dagger.subcomponents.ReferralApplyActivityComponent =
            ReferralApplyActivityComponentImpl(releaseMainComponentImpl, module)

        override fun referralInviteActivityComponent(module: com.galrotro.android.dagger.modules.ReferralInviteActivityModule): com.galrotro.android.dagger.subcomponents.ReferralInviteActivityComponent =
            ReferralInviteActivityComponentImpl(releaseMainComponentImpl, module)

        override fun referalEmailActivitySubcomponent(module: com.galrotro.android.dagger.modules.ReferralEmailActivityModule): com.galrotro.android.dagger.subcomponents.ReferralEmailActivityComponent =
            ReferralEmailActivityComponentImpl(releaseMainComponentImpl, module)

        /**
         * Lottery creation carries runtime values as well as the module: statusBarHeight and
         * origin are passed unchanged into AppLotteryActivityComponentImpl, so each lottery
         * component keeps the height and origin given when it was created.
         */
        override fun newLotteryActivityComponent(
            module: com.galrotro.android.lottery.LotteryActivityModule,
            statusBarHeight: Int,
            origin: com.galrotro.android.lottery.navigation.LotteryOrigin.VALUE,
        ): com.galrotro.android.lottery.AppLotteryActivityComponent =
            AppLotteryActivityComponentImpl(releaseMainComponentImpl, module, statusBarHeight, origin)

        override fun newCalendarPickerActivityComponent(): com.galrotro.android.dagger.subcomponents.CalendarPickerActivityComponent =
            CalendarPickerActivityComponentImpl(releaseMainComponentImpl)

        override fun newListeningSuggestionsOnboardingActivityComponent(): com.galrotro.android.dagger.subcomponents.ListeningSuggestionsOnboardingActivityComponent =
            ListeningSuggestionsOnboardingActivityComponentImpl(releaseMainComponentImpl)

        /**
         * The change-email Builder, like the help center one, is a nested class of its
         * implementation and receives only the root.
         */
        override fun newChangeEmailActivityComponentBuilder(): com.galrotro.android.dagger.subcomponents.ChangeEmailActivityComponent.Builder =
            ChangeEmailActivityComponentImpl.Builder(releaseMainComponentImpl)

        override fun newShareAppActivityComponent(): com.galrotro.android.dagger.subcomponents.ShareAppActivityComponent =
            ShareAppActivityComponentImpl(releaseMainComponentImpl)

        override fun venueCommerceOverlayLaunchingActivityComponent(): com.galrotro.android.dagger.subcomponents.VenueCommerceOverlayLaunchingActivityComponent =
            VenueCommerceOverlayLaunchingActivityComponentImpl(releaseMainComponentImpl)

        override fun cyneTorDeeplinkActivityComponent(): com.galrotro.android.dagger.subcomponents.CyneTorDeeplinkActivityComponent =
            CyneTorDeeplinkActivityComponentImpl(releaseMainComponentImpl)

        override fun newUserEditActivityComponent(): com.galrotro.android.dagger.subcomponents.UserEditActivityComponent =
            UserEditActivityComponentImpl(releaseMainComponentImpl)

        /**
         * Transactions is the last direct implementation here that also receives this activity
         * component.
         */
        override fun newTransactionsActivityComponent(): com.galrotro.android.dagger.subcomponents.TransactionsActivityComponent =
            TransactionsActivityComponentImpl(releaseMainComponentImpl, activityComponentImpl)

        /**
         * Builds a new RxBinder2 on each get(); caching comes only from the DoubleCheck wrapper in
         * provideRxBinder2Provider, so using this class without that wrapper would produce a
         * separate binder per call.
         */
        private class SwitchingProvider<T>(
            val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
            impl: ActivityComponentImpl,
        ) : Provider<T> {
            // Safe only because the single caller is typed RxBinder2.
            @Suppress("UNCHECKED_CAST")
            override fun get(): T {
                // Both schedulers come from one RxSchedulerFactory2 read from the root; they are
                // passed to RxBinder2 positionally, api() first and main() second.
                val factory = releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get() as RxSchedulerFactory2
                // The logger is fetched here so the same instance both decides the tracker and,
                // when logging is on, is handed to LoggingBinderTracker2.
                val logger = releaseMainComponentImpl.provideLoggerProvider.get() as Logger
                // Binder lifecycles are only traced when logging is enabled
                val tracker: RxBinder2.BinderTracker = if (logger.isLoggable()) {
                    LoggingBinderTracker2(logger)
                } else {
                    RxBinder2.BinderTracker.Companion.NOOP
                }
                // Example: with logger.isLoggable() true at the first get(), the binder is
                // RxBinder2(api scheduler, main scheduler, LoggingBinderTracker2(logger)); with it
                // false, the third argument is the shared NOOP tracker.
                return RxBinder2(factory.api(), factory.main(), tracker) as T
            }
        }
    }

    /**
     * Holds only the root, so none of its injections reach an activity-scoped RxBinder2. Its three
     * fragments each receive the same five root bindings (logger, analytics, crash reporter, API,
     * scheduler factory); the select-games fragment also gets a date formatter.
     */
    private class BarcodeIngestActivityComponentImpl(
        val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
    ) : BarcodeIngestActivityComponent {
        /**
         * Validate and upload fragments get identical field sets, assigned in the same order from
         * the same root providers.
         */
        override fun inject(fragment: BarcodeIngestionValidateBarcodesFragment) {
            fragment.logger = releaseMainComponentImpl.provideLoggerProvider.get() as Logger
            fragment.analytics = releaseMainComponentImpl.analyticsProvider.get() as Analytics
            fragment.crashReporter = releaseMainComponentImpl.provideCrashReporterProvider.get() as CrashReporter
            fragment.api =
                releaseMainComponentImpl.`provideApiV2$android_app_galrotro_android_releaseProvider`.get() as GalroTroApiV2
            fragment.rxSchedulerFactory =
                releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get() as RxSchedulerFactory2
        }

        override fun inject(fragment: BarcodeIngestionUploadBarcodesFragment) {
            fragment.logger = releaseMainComponentImpl.provideLoggerProvider.get() as Logger
            fragment.analytics = releaseMainComponentImpl.analyticsProvider.get() as Analytics
            fragment.crashReporter = releaseMainComponentImpl.provideCrashReporterProvider.get() as CrashReporter
            fragment.api =
                releaseMainComponentImpl.`provideApiV2$android_app_galrotro_android_releaseProvider`.get() as GalroTroApiV2
            fragment.rxSchedulerFactory =
                releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get() as RxSchedulerFactory2
        }

        override fun inject(fragment: BarcodeIngestionSelectGamesFragment) {
            fragment.logger = releaseMainComponentImpl.provideLoggerProvider.get() as Logger
            fragment.analytics = releaseMainComponentImpl.analyticsProvider.get() as Analytics
            fragment.crashReporter = releaseMainComponentImpl.provideCrashReporterProvider.get() as CrashReporter
            fragment.rxSchedulerFactory =
                releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get() as RxSchedulerFactory2
            fragment.api =
                releaseMainComponentImpl.`provideApiV2$android_app_galrotro_android_releaseProvider`.get() as GalroTroApiV2
            // A new EventDateFormatter.Impl is made on each injection instead of coming from a
            // provider, so two fragment instances never hold the same formatter object.
            fragment.eventDateFormatter = EventDateFormatter.Impl()
        }

        /**
         * Each activity injection in this file begins with the same ten fields in the same order:
         * scheduler factory, notifications, analytics, deep-link analytics, state store, both auth
         * controllers, onboarding, review controller and navigator. The lines after navigator are
         * what this screen adds.
         */
        override fun inject(activity: BarcodeIngestActivity) {
            activity.rxSchedulerFactory2 =
                releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get() as RxSchedulerFactory2
            activity.notifications = releaseMainComponentImpl.sgNotificationsImplProvider.get() as SgNotifications
            activity.analytics = releaseMainComponentImpl.analyticsProvider.get() as Analytics
            // Deep-link analytics comes from a root method call rather than a provider field, as
            // in every activity injection here.
            activity.deepLinkAnalytics = releaseMainComponentImpl.appDeepLinkListener()
            activity.stateStore = releaseMainComponentImpl.provideStateSaverProvider.get() as StateStore
            activity.authController = releaseMainComponentImpl.provideAuthControllerProvider.get() as AuthController
            activity.authLogoutController =
                releaseMainComponentImpl.provideAuthLogoutControllerProvider.get() as AuthLogoutController
            activity.onboarding = releaseMainComponentImpl.provideOnboardingProvider.get() as Onboarding
            activity.playStoreReviewController = releaseMainComponentImpl.playStoreReviewControllerProvider.get()
            activity.navigator = releaseMainComponentImpl.navigator()
            activity.imageLoader = releaseMainComponentImpl.provideSgImageLoaderProvider.get() as SgImageLoader
            // After the base ten, this activity gets the API client and a second scheduler field;
            // rxSchedulerFactory2 and rxSchedulerFactory are both read from
            // rxSchedulerFactory2ImplProvider, one get() each.
            activity.api =
                releaseMainComponentImpl.`provideApiV2$android_app_galrotro_android_releaseProvider`.get() as GalroTroApiV2
            activity.rxSchedulerFactory =
                releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get() as RxSchedulerFactory2
        }
    }

    /**
     * Root-only component with one inject method: the base ten activity fields followed by the
     * scheduler factory and the API client.
     */
    private class BarcodePerformerSearchActivityComponentImpl(
        val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
    ) : BarcodePerformerSearchActivityComponent {
        override fun inject(activity: BarcodePerformerSearchActivity) {
            activity.rxSchedulerFactory2 =
                releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get() as RxSchedulerFactory2
            activity.notifications = releaseMainComponentImpl.sgNotificationsImplProvider.get() as SgNotifications
            activity.analytics = releaseMainComponentImpl.analyticsProvider.get() as Analytics
            activity.deepLinkAnalytics = releaseMainComponentImpl.appDeepLinkListener()
            activity.stateStore = releaseMainComponentImpl.provideStateSaverProvider.get() as StateStore
            activity.authController = releaseMainComponentImpl.provideAuthControllerProvider.get() as AuthController
            activity.authLogoutController =
                releaseMainComponentImpl.provideAuthLogoutControllerProvider.get() as AuthLogoutController
            activity.onboarding = releaseMainComponentImpl.provideOnboardingProvider.get() as Onboarding
            activity.playStoreReviewController = releaseMainComponentImpl.playStoreReviewControllerProvider.get()
            activity.navigator = releaseMainComponentImpl.navigator()
            activity.rxSchedulerFactory =
                releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get() as RxSchedulerFactory2
            activity.api =
                releaseMainComponentImpl.`provideApiV2$android_app_galrotro_android_releaseProvider`.get() as GalroTroApiV2
        }
    }

  /**
   * Day-of-event scope. Ten DoubleCheck-wrapped providers, selected by SwitchingProvider ids 0 to
   * 9, each build one object per component instance. HelpCenterNavigatorModule supplies both
   * delegating navigators. Child components get the root, the activity component and this
   * instance. The class also implements TransferInitiationFragment.Injector, so that fragment can
   * be injected through the inject overload below.
   */
  internal class DayOfEventActivityComponentImpl(
    val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
    val activityComponentImpl: ActivityComponentImpl,
    val helpCenterNavigatorModule: HelpCenterNavigatorModule,
  ) : DayOfEventActivityComponent, TransferInitiationFragment.Injector {
    /**
     * Alias of this, given to every SwitchingProvider and child factory so they can read this
     * component's scoped providers.
     */
    val dayOfEventActivityComponentImpl: DayOfEventActivityComponentImpl = this

    /**
     * The fields are declared so that each provider comes after the ones its SwitchingProvider
     * case reads: 4 before 3, 3 and 5 before 2, 2 before 1, 7 before 9. All reads happen inside
     * get(), so no get() may run before the constructor has finished setting these fields.
     */
    val provideChromeCustomTabControllerProvider: Provider<Any> = DoubleCheck.provider<Any>(
      SwitchingProvider(
        releaseMainComponentImpl,
        dayOfEventActivityComponentImpl,
        0
      )
    )

    /**
     * Id 4 returns the module's delegatingHelpCenterNavigator; since it is cached, both this field
     * and provideHelpCenterNavigatorProvider yield that one object.
     */
    val provideDelegatingHelpCenterNavigatorProvider: Provider<Any> = DoubleCheck.provider<Any>(
      SwitchingProvider(
        releaseMainComponentImpl, dayOfEventActivityComponentImpl, 4
      )
    )

    /**
     * Id 3 only forwards to id 4, so asking for the HelpCenterNavigator type or the
     * DelegatingHelpCenterNavigator type gives the same instance within this component.
     */
    val provideHelpCenterNavigatorProvider: Provider<Any> = DoubleCheck.provider<Any>(
      SwitchingProvider(
        releaseMainComponentImpl, dayOfEventActivityComponentImpl, 3
      )
    )

    /**
     * Id 5 builds the default SupportCategory once: a SupportWebview titled from
     * R.string.self_service whose URL is the support page with the R.string.langtag locale set.
     * Strings are read at the first get(), and later gets return that cached category.
     */
    val provideDefaultSupportCategoryProvider: Provider<Any> = DoubleCheck.provider<Any>(
      SwitchingProvider(
        releaseMainComponentImpl, dayOfEventActivityComponentImpl, 5
      )
    )

    /**
     * Id 2 builds the day-of-event navigator; its first get() also forces ids 3, 4 and 5 to be
     * built if they are not yet cached.
     */
    val provideDayOfEventNavigatorProvider: Provider<Any> = DoubleCheck.provider<Any>(
      SwitchingProvider(
        releaseMainComponentImpl, dayOfEventActivityComponentImpl, 2
      )
    )

    /**
     * Id 1 builds the redirector from the cached id 2 navigator, so the redirector and every
     * dayOfEventNavigator field in this scope share one navigator.
     */
    val provideAuthenticatedRedirectorProvider: Provider<Any> = DoubleCheck.provider<Any>(
      SwitchingProvider(
        releaseMainComponentImpl, dayOfEventActivityComponentImpl, 1
      )
    )

    /**
     * Id 6 builds the compose navigator with only the crash reporter.
     */
    val dayOfEventActivityComposeNavigatorProvider: Provider<Any> = DoubleCheck.provider<Any>(
      SwitchingProvider(
        releaseMainComponentImpl, dayOfEventActivityComponentImpl, 6
      )
    )

    /**
     * Id 7 returns the module's delegatingSupportInfoNavigator; id 9 forwards to it.
     */
    val provideDelegatingSupportInfoNavigatorProvider: Provider<Any> = DoubleCheck.provider<Any>(
      SwitchingProvider(
        releaseMainComponentImpl, dayOfEventActivityComponentImpl, 7
      )
    )

    /**
     * Id 8 builds one brightness helper per component from the root scheduler factory.
     */
    val provideScheduleBrightnessHelperProvider: Provider<Any> = DoubleCheck.provider<Any>(
      SwitchingProvider(
        releaseMainComponentImpl, dayOfEventActivityComponentImpl, 8
      )
    )

    /**
     * Id 9 is an alias of id 7, so both support-info bindings resolve to the module's one
     * instance.
     */
    val provideSupportInfoNavigatorProvider: Provider<Any> = DoubleCheck.provider<Any>(
      SwitchingProvider(
        releaseMainComponentImpl, dayOfEventActivityComponentImpl, 9
      )
    )

    /**
     * Each public inject overload forwards to a private injectX method that sets the fields and
     * returns the same instance; the return value is not used here.
     */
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

    /**
     * This overload also satisfies TransferInitiationFragment.Injector, which this class
     * implements besides DayOfEventActivityComponent.
     */
    override fun inject(fragment: TransferInitiationFragment) {
      injectTransferInitiationFragment(fragment)
    }

    override fun inject(fragment: TransferRecipientFragment) {
      injectTransferRecipientFragment(fragment)
    }

    override fun inject(fragment: TransferSummaryFragment) {
      injectTransferSummaryFragment(fragment)
    }

    override fun inject(fragment: MyTicketsWrapperFragment) {
      injectMyTicketsWrapperFragment(fragment)
    }

    override fun inject(fragment: AuthenticatedRedirectorFragment) {
      injectAuthenticatedRedirectorFragment(fragment)
    }

    /**
     * Fragment child factories and components created here receive the root, the activity
     * component and this instance, so they have all three enclosing scopes available.
     */
    override fun eventTicketsFragmentComponentBuilder(): EventTicketsFragmentLegacyComponent.Factory =
      `DaggerReleaseMainComponent$EventTicketsFragmentLegacyComponentFactory`(releaseMainComponentImpl,
          activityComponentImpl, dayOfEventActivityComponentImpl)

    /**
     * Exposes the cached id 4 navigator through the component interface; it is the same object
     * that id 3 forwards and that id 2 passes into DayOfEventNavigatorDelegate.
     */
    override val delegatingHelpCenterNavigator: DelegatingHelpCenterNavigator

      get() {
      return provideDelegatingHelpCenterNavigatorProvider.get() as DelegatingHelpCenterNavigator
    }

    /**
     * Exposes the cached id 7 support-info navigator; id 9 resolves to the same object.
     */
    override val delegatingSupportInfoNavigator: DelegatingSupportInfoNavigator

      get() = provideDelegatingSupportInfoNavigatorProvider.get() as DelegatingSupportInfoNavigator

    override fun inject(dayOfEventActivity: DayOfEventActivity) {
      injectDayOfEventActivity(dayOfEventActivity)
    }

    override fun newContactSupportFragmentComponent(): ContactSupportFragmentComponent =
      ContactSupportFragmentComponentImpl(releaseMainComponentImpl,
          dayOfEventActivityComponentImpl)

    /**
     * The only child here that also takes a module from the caller, which it passes through
     * unchanged with all three scopes.
     */
    override fun newContactSupportSelectCategoryComponent(module: ContactSupportSelectCategoryModule): ContactSupportSelectCategoryComponent {
      return csasu_ContactSupportSelectCategoryComponentImpl(releaseMainComponentImpl, activityComponentImpl, dayOfEventActivityComponentImpl, module)
    }

    override fun newMyTicketsBuzzfeedFragmentComponent(): MyTicketsBuzzfeedFragmentComponent =
      `DaggerReleaseMainComponent$MyTicketsBuzzfeedFragmentComponentImpl`(releaseMainComponentImpl, activityComponentImpl,
          dayOfEventActivityComponentImpl)

    /**
     * This add/edit component variant is tied to the day-of-event scope;
     * PaymentMethodsAddActivityInstanceComponentImpl returns a different implementation class for
     * the same interface.
     */
    override fun paymentMethodsAddEditFragmentComponent(): PaymentMethodsAddEditFragmentComponent =
      `DaggerReleaseMainComponent$csads3_PaymentMethodsAddEditFragmentComponentImpl`(releaseMainComponentImpl,
          activityComponentImpl, dayOfEventActivityComponentImpl)

    override fun ticketScreenShotFragmentComponentBuilder(): TicketScreenshotFragmentComponent.Factory {
    
      return `DaggerReleaseMainComponent$TicketScreenshotFragmentComponentFactory`(releaseMainComponentImpl,
          activityComponentImpl, dayOfEventActivityComponentImpl)
    }

    override fun ticketsCarouselFragmentComponentBuilder(): TicketsCarouselFragmentComponent.Factory {
    
      return `DaggerReleaseMainComponent$TicketsCarouselFragmentComponentFactory`(releaseMainComponentImpl,
          activityComponentImpl, dayOfEventActivityComponentImpl)
    }

    /**
     * After the base ten, the activity gets this scope's cached navigator (id 2), compose
     * navigator (6), custom tabs controller (0) and redirector (1). The redirector wraps the same
     * navigator set on dayOfEventNavigator, whichever get() happens first.
     */
    private fun injectDayOfEventActivity(instance: DayOfEventActivity): DayOfEventActivity {
      instance.rxSchedulerFactory2 = releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get() as RxSchedulerFactory2
      instance.notifications = releaseMainComponentImpl.sgNotificationsImplProvider.get() as SgNotifications
      instance.analytics = releaseMainComponentImpl.analyticsProvider.get() as Analytics
      instance.deepLinkAnalytics = releaseMainComponentImpl.appDeepLinkListener()
      instance.stateStore = releaseMainComponentImpl.provideStateSaverProvider.get() as StateStore
      instance.authController = releaseMainComponentImpl.provideAuthControllerProvider.get() as AuthController
      instance.authLogoutController = releaseMainComponentImpl.provideAuthLogoutControllerProvider.get() as AuthLogoutController
      instance.onboarding = releaseMainComponentImpl.provideOnboardingProvider.get() as Onboarding
      instance.playStoreReviewController = releaseMainComponentImpl.playStoreReviewControllerProvider.get()
      instance.navigator = releaseMainComponentImpl.navigator()
      instance.dayOfEventNavigator = provideDayOfEventNavigatorProvider.get() as DayOfEventNavigator
      instance.composeNavigator = dayOfEventActivityComposeNavigatorProvider.get() as DayOfEventActivityComposeNavigator
      instance.customTabsController = (provideChromeCustomTabControllerProvider.get() as CustomTabsController)
      instance.crashReporter = releaseMainComponentImpl.provideCrashReporterProvider.get() as CrashReporter
      instance.authenticatedRedirector = provideAuthenticatedRedirectorProvider.get() as AuthenticatedRedirector
      // A new NewsObserver.Application is made per injection from the application news repository,
      // cast to NewsRepository, and the parallel computation dispatcher; a null from either check
      // throws before the observer is made.
      instance.navigationNewsObserver = (NewsObserver.Application(
          Preconditions.checkNotNullFromComponent((releaseMainComponentImpl.galroTroApplicationGraph as GalroTroApplicationGraph.Impl).provideApplicationNewsRepositoryProvider.value as ApplicationNewsRepository) as NewsRepository, 
              Preconditions.checkNotNullFromComponent((releaseMainComponentImpl.galroTroApplicationGraph as GalroTroApplicationGraph.Impl).providesParallelComputationDispatcherProvider.value as ParallelComputationDispatcher)))
      // The screenshot helper comes from a root provider, so it is not part of this component's
      // scoped set.
      instance.screenshotHelper = releaseMainComponentImpl.provideEventTicketsScreenshotHelperProvider.get() as EventTicketsScreenshotHelper
      // Every cast to GalroTroApplicationGraph.Impl throws ClassCastException if the application
      // graph is another implementation.
      instance.isDevelopmentFlagEnabledLogic = Preconditions.checkNotNullFromComponent((releaseMainComponentImpl.galroTroApplicationGraph as GalroTroApplicationGraph.Impl).isDevelopmentFlagEnabledLogic())
      // The parser is a stateless singleton object.
      instance.deeplinkParser = DayOfEventDeeplinkParser
      // A new LiveUpdateClickTracker is built per injection around the action tracker returned by
      // invoking the application graph's provider.
      instance.liveUpdateClickTracker = LiveUpdateClickTracker(((releaseMainComponentImpl.galroTroApplicationGraph as GalroTroApplicationGraph.Impl).provideActionTrackerProvider.invoke() as ActionTracker))
      // The API environment is read from a root method on each injection.
      instance.apiEnvironment = releaseMainComponentImpl.apiEnvironment()
      return instance
    }

    /**
     * analytics here is cast to ActionTracker from the same analyticsProvider that activities cast
     * to Analytics, so that provider's object must implement both types or one of those casts
     * throws ClassCastException. Custom tabs and redirector come from this scope, so the dialog
     * shares them with the activity.
     */
    private fun injectBaseOrderStatusDetailsDialogFragment(instance: BaseOrderStatusDetailsDialogFragment): BaseOrderStatusDetailsDialogFragment {
      instance.analytics = releaseMainComponentImpl.analyticsProvider.get() as ActionTracker
      instance.logger = releaseMainComponentImpl.provideLoggerProvider.get() as Logger
      instance.eventTicketsRepository = releaseMainComponentImpl.provideEventTicketsRepositoryProvider.get() as EventTicketsRepository
      instance.customTabsController = (provideChromeCustomTabControllerProvider.get() as CustomTabsController)
      instance.authenticatedRedirector = provideAuthenticatedRedirectorProvider.get() as AuthenticatedRedirector
      // reviewPromptRequester is read as a root property, not through a provider.
      instance.reviewPromptRequester = (releaseMainComponentImpl.reviewPromptRequester)
      return instance
    }

    private fun injectEventTicketsSendDialogFragment(instance: EventTicketsSendDialogFragment): EventTicketsSendDialogFragment {
      // legacyNavigator is this scope's cached day-of-event navigator (id 2), while navigator on
      // the next line is the root navigator(); the fragment holds two different navigation
      // objects.
      instance.legacyNavigator = provideDayOfEventNavigatorProvider.get() as DayOfEventNavigator
      instance.navigator = releaseMainComponentImpl.navigator()
      instance.analytics = releaseMainComponentImpl.analyticsProvider.get() as ActionTracker
      // Only checked for presence, not injected.
      Preconditions.checkNotNullFromComponent((releaseMainComponentImpl.galroTroApplicationGraph as GalroTroApplicationGraph.Impl).isDevelopmentFlagEnabledLogic())
      instance.eventTicketsRepository = releaseMainComponentImpl.provideEventTicketsRepositoryProvider.get() as EventTicketsRepository
      return instance
    }

    /**
     * Shares this scope's custom tabs controller and redirector with the activity and the order
     * status dialog; the other fields come from the root.
     */
    private fun injectGenericListFragment(instance: GenericListFragment): GenericListFragment {
      instance.customTabController = (provideChromeCustomTabControllerProvider.get() as CustomTabsController)
      instance.authenticatedRedirector = provideAuthenticatedRedirectorProvider.get() as AuthenticatedRedirector
      instance.reviewPromptRequester = (releaseMainComponentImpl.reviewPromptRequester)
      instance.dayOfEventTracking = releaseMainComponentImpl.provideDayOfEventTrackingProvider.get() as DayOfEventTracking
      instance.rxSchedulerFactory = releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get() as RxSchedulerFactory2
      instance.analytics = releaseMainComponentImpl.analyticsProvider.get() as ActionTracker
      return instance
    }

    /**
     * analytics here is payoutMethodUiAnalytics() instead of the analytics provider, and a new
     * BirthdayDates.Impl is made per injection.
     */
    private fun injectPayoutMethodSelectFragment(instance: PayoutMethodSelectFragment): PayoutMethodSelectFragment {
      instance.logger = releaseMainComponentImpl.provideLoggerProvider.get() as Logger
      instance.analytics = releaseMainComponentImpl.payoutMethodUiAnalytics()
      instance.birthdayDates = BirthdayDates.Impl()
      return instance
    }

    /**
     * The only private inject method in this component that reads the activity-scoped RxBinder2,
     * through activityComponentImpl. It sets both payoutMethodUiAnalytics and the general
     * ActionTracker analytics.
     */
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

    /**
     * VerifyPhoneLogic.Impl and ResendVerifyPhoneLogic.Impl are built fresh per injection, both
     * over the account repository from the application graph. The IO and main dispatchers are
     * checked for null, and a null throws before the navigator is set.
     */
    private fun injectPhoneVerificationFragment(instance: PhoneVerificationFragment):
        PhoneVerificationFragment {
      instance.logger = releaseMainComponentImpl.provideLoggerProvider.get() as Logger
      instance.verifyPhone = VerifyPhoneLogic.Impl((releaseMainComponentImpl.galroTroApplicationGraph as GalroTroApplicationGraph.Impl).provideAccountRepository)
      instance.resendVerifyPhone = ResendVerifyPhoneLogic.Impl((releaseMainComponentImpl.galroTroApplicationGraph as GalroTroApplicationGraph.Impl).provideAccountRepository)
      // Resolved but not injected.
      (releaseMainComponentImpl.galroTroApplicationGraph as GalroTroApplicationGraph.Impl).provideObserveAuthUserUpdatesLogicProvider.invoke()
      instance.logoutController = releaseMainComponentImpl.provideAuthLogoutControllerProvider.get() as AuthLogoutController
      releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get()
      instance.crashReporter = releaseMainComponentImpl.provideCrashReporterProvider.get() as CrashReporter
      instance.ioDispatcher = Preconditions.checkNotNullFromComponent((releaseMainComponentImpl.galroTroApplicationGraph as GalroTroApplicationGraph.Impl).ioDispatcher)
      instance.mainDispatcher = Preconditions.checkNotNullFromComponent((releaseMainComponentImpl.galroTroApplicationGraph as GalroTroApplicationGraph.Impl).mainDispatcher)
      instance.navigator = releaseMainComponentImpl.navigator()
      return instance
    }

    /**
     * The transfers repository is read from the application graph and checked for null; the
     * listener comes from a root provider; a new date formatter is made per injection.
     */
    private fun injectTransferDetailsFragment(instance: TransferDetailsFragment):
        TransferDetailsFragment {
      instance.transfersRepository = Preconditions.checkNotNullFromComponent((releaseMainComponentImpl.galroTroApplicationGraph as GalroTroApplicationGraph.Impl).provideTransfersRepositoryProvider.value as TransfersRepository)
      instance.transfersListener = releaseMainComponentImpl.transfersListenerProvider.get() as TransfersListener
      // Resolved but not injected.
      releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get()
      instance.analytics = releaseMainComponentImpl.analyticsProvider.get() as ActionTracker
      instance.eventDateFormatter = EventDateFormatter.Impl()
      return instance
    }

    /**
     * Gets only the event tickets repository from the root provider.
     */
    private fun injectTransferManagerFragment(instance: TransferManagerFragment):
        TransferManagerFragment {
      instance.eventTicketsRepository = releaseMainComponentImpl.provideEventTicketsRepositoryProvider.get() as EventTicketsRepository
      return instance
    }

    /**
     * A new TransfersNavigatorImpl is made per injection rather than taken from a provider, so
     * fragment instances never share one.
     */
    private fun injectTransferInitiationFragment(instance: TransferInitiationFragment):
        TransferInitiationFragment {
      instance.analytics = releaseMainComponentImpl.analyticsProvider.get() as ActionTracker
      instance.transfersRepository = Preconditions.checkNotNullFromComponent((releaseMainComponentImpl.galroTroApplicationGraph as GalroTroApplicationGraph.Impl).provideTransfersRepositoryProvider.value as TransfersRepository)
      instance.transfersNavigator = TransfersNavigatorImpl()
      return instance
    }

    /**
     * contactsDatabase is read as a root property and cast, not fetched through a provider.
     */
    private fun injectTransferRecipientFragment(instance: TransferRecipientFragment):
        TransferRecipientFragment {
      instance.transfersRepository = Preconditions.checkNotNullFromComponent((releaseMainComponentImpl.galroTroApplicationGraph as GalroTroApplicationGraph.Impl).provideTransfersRepositoryProvider.value as TransfersRepository)
      instance.contactsDatabase = releaseMainComponentImpl.contactsDatabase as ContactsDatabase
      instance.analytics = releaseMainComponentImpl.analyticsProvider.get() as ActionTracker
      return instance
    }

    /**
     * Sets six fields; transferSummaryAnalytics is a cast root property, and the repository is
     * null-checked as in the other transfer fragments.
     */
    private fun injectTransferSummaryFragment(instance: TransferSummaryFragment):
        TransferSummaryFragment {
      instance.eventDateFormatter = EventDateFormatter.Impl()
      instance.transferSummaryAnalytics = releaseMainComponentImpl.transferSummaryAnalytics as TransferSummaryAnalytics
      instance.transfersRepository = Preconditions.checkNotNullFromComponent((releaseMainComponentImpl.galroTroApplicationGraph as GalroTroApplicationGraph.Impl).provideTransfersRepositoryProvider.value as TransfersRepository)
      instance.transfersListener = releaseMainComponentImpl.transfersListenerProvider.get() as TransfersListener
      instance.crashReporter = releaseMainComponentImpl.provideCrashReporterProvider.get() as CrashReporter
      instance.analytics = releaseMainComponentImpl.analyticsProvider.get() as ActionTracker
      return instance
    }

    private fun injectMyTicketsWrapperFragment(instance: MyTicketsWrapperFragment):
        MyTicketsWrapperFragment {
      instance.logger = releaseMainComponentImpl.provideLoggerProvider.get() as Logger
      // Resolved but not injected.
      releaseMainComponentImpl.provideCrashReporterProvider.get()
      return instance
    }

    /**
     * Uses root bindings only; the single-use token controller comes from a root provider rather
     * than from this scope's redirector.
     */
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
      private val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
      private val dayOfEventActivityComponentImpl: DayOfEventActivityComponentImpl,
      id: Int,
    ) : Provider<Any> {
      /**
       * The id is stored as a Byte. The ids passed above are 0 to 9 and convert unchanged; a value
       * above 127 would wrap negative (130 becomes -126) and land in the else branch.
       */
      private val id: Byte = id.toByte()

      public override fun `get`(): Any {
          when (id.toInt()) {
            // Id 0: the custom tabs controller gets null in the first position and the root's
            // namedContext(), with warm-up on; the Mapbox component instead passes the activity as
            // lifecycleOwner.
            0 ->
              return CustomTabsControllerImpl(null, releaseMainComponentImpl.namedContext(), true)
            // Id 1: construction is left to DayOfEventNavigatorModule, given the cached id 2
            // navigator.
            1 ->
              return DayOfEventNavigatorModule.provideAuthenticatedRedirector((dayOfEventActivityComponentImpl.provideDayOfEventNavigatorProvider.get() as DayOfEventNavigator))
            2 -> {
              // Id 2: the router wraps the application from the application graph. The address,
              // subject and body transformers are all cast from
              // provideSupportEmailTransformerProvider, so that provider's object must implement
              // all three types. A null development-flag logic throws before the delegate is made.
              return DayOfEventNavigatorDelegate(AndroidDayOfEventRouter((releaseMainComponentImpl.galroTroApplicationGraph as GalroTroApplicationGraph.Impl).application), (dayOfEventActivityComponentImpl.provideHelpCenterNavigatorProvider.get() as HelpCenterNavigator), (releaseMainComponentImpl.provideSupportEmailTransformerProvider.get() as SupportEmailAddressTransformer), (releaseMainComponentImpl.provideSupportEmailTransformerProvider.get() as SupportEmailSubjectTransformer), (releaseMainComponentImpl.provideSupportEmailTransformerProvider.get() as SupportEmailBodyTransformer), (dayOfEventActivityComponentImpl.provideDefaultSupportCategoryProvider.get() as SupportCategory), (releaseMainComponentImpl.provideCrashReporterProvider.get() as CrashReporter), Preconditions.checkNotNullFromComponent((releaseMainComponentImpl.galroTroApplicationGraph as GalroTroApplicationGraph.Impl).isDevelopmentFlagEnabledLogic()))
            }
            3 -> {
              return dayOfEventActivityComponentImpl.provideDelegatingHelpCenterNavigatorProvider.get() as DelegatingHelpCenterNavigator
            }
            4 -> {
              return dayOfEventActivityComponentImpl.helpCenterNavigatorModule.delegatingHelpCenterNavigator
            }
            5 -> {
              // Id 5 example: with langtag resolving to some tag T, SUPPORT is rebuilt with locale
              // T and turned to a string; the category is SupportWebview(self_service title, that
              // string, false).
              val context: Context = releaseMainComponentImpl.namedContext()
              val title = context.getString(R.string.self_service)
              val termsUri: Uri = Constants.Urls.ADA_TERMS_AND_CONDITIONS
              val languageTag = context.getString(R.string.langtag)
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
            8 ->
              return ScheduleBrightnessHelperImpl(releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get() as RxSchedulerFactory2)
            9 -> {
              return dayOfEventActivityComponentImpl.provideDelegatingSupportInfoNavigatorProvider.get() as DelegatingSupportInfoNavigator
            }
            else -> throw AssertionError(id)
          }
      }
    }
  }


    /**
     * Per-fragment scope under EventHostActivityComponentImpl. Only two objects are cached here,
     * the custom tabs controller and the deep-link access-code helper; everything else comes from
     * the event host or root providers, or is made new inside the dependencies getter. The four
     * modules are given at construction and read by SwitchingProvider.
     */
    internal class MapboxEventFragmentComponentImpl(
        val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
        activityComponentImpl: ActivityComponentImpl,
        val eventHostActivityComponentImpl: EventHostActivityComponentImpl,
        val eventCheckoutModule: EventCheckoutModule,
        val eventCustomTabsModule: EventCustomTabsModule,
        val eventHostNavigationModule: EventHostNavigationModule,
        val mapboxEventAccessCodeHelperModule: MapboxEventAccessCodeHelperModule
    ) : MapboxEventFragmentComponent {
        /**
         * Id 0, cached once per fragment component, so the custom tabs controller is tied to the
         * activity from eventCustomTabsModule for this component's lifetime.
         */
        val provideCustomTabsControllerProvider: Provider<*> =
            DoubleCheck.provider<Any>(
                SwitchingProvider<Any>(
                    eventHostActivityComponentImpl,
                    this,
                    0
                )
            )

        /**
         * Id 1, cached once per fragment component; the access code is read from the intent only
         * at the first get().
         */
        val provideAccessCodeHelperProvider: Provider<*> =
            DoubleCheck.provider<Any>(
                SwitchingProvider<Any>(
                    eventHostActivityComponentImpl,
                    this,
                    1
                )
            )

        /**
         * inject sets only the logger; the fragment gets its other collaborators by reading the
         * dependencies property.
         */
        override fun inject(fragment: MapboxUiEventFragment) {
            fragment.logger = releaseMainComponentImpl.provideLoggerProvider.get() as Logger
        }

        /**
         * Each read builds a new LegacyDependencies: cached providers give the same objects every
         * time, but the checkout controller, the two Dependencies holders, the configuration
         * mapper and DetermineListingMarketIntelLogic are new on each read, so two reads yield two
         * such sets.
         */
        override val dependencies: MapboxUiEventFragment.LegacyDependencies
          get() {
            return MapboxUiEventFragment.LegacyDependencies(
                accessCodeProvider =
                    eventHostActivityComponentImpl.galroTroAccessCodeProvider.get() as AccessCodeProvider,
                authController =
                    releaseMainComponentImpl.provideAuthControllerProvider.get() as AuthController,
                authLoginController =
                    releaseMainComponentImpl.provideAuthLoginControllerProvider.get() as AuthLoginController,
                checkoutController = EventCheckoutModule_ProvideListingsCheckoutControllerFactory.provideListingsCheckoutController(
                    eventCheckoutModule, eventHostActivityComponentImpl.provideListingDataControllerProvider.get() as ListingDataController,
                    eventHostActivityComponentImpl.provideListingFiltersControllerProvider.get() as ListingFiltersController,
                    eventHostActivityComponentImpl.provideEventExtraHandlerProvider.get() as EventExtraHandler,
                    releaseMainComponentImpl.listingSortOptionsProvider.get() as ListingSortOptions,
                    releaseMainComponentImpl.navigator(),
                    SgExperimentation,
                    DetermineListingMarketIntelLogic()
                ),
                composeListingFiltersControllerDependencies = ComposeListingFiltersController.Dependencies(
                    filtersController = eventHostActivityComponentImpl.provideListingFiltersControllerProvider.get() as ListingFiltersController,
                    accessCodeProvider = eventHostActivityComponentImpl.galroTroAccessCodeProvider.get() as AccessCodeProvider,
                    rxSched = releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get() as RxSchedulerFactory2,
                    priceGraphController = eventHostActivityComponentImpl.provideListingDataControllerDelegateProvider.get() as PriceGraphController,
                    listingsPackagesController = eventHostActivityComponentImpl.provideListingsPackagesControllerProvider.get() as ListingsPackagesController,
                    resourcesHelper = releaseMainComponentImpl.provideResourcesHelperProvider.get() as ResourcesHelper,
                    listingFiltersAnalytics = eventHostActivityComponentImpl.`provideListingFiltersAnalytics$android_app_galrotro_android_releaseProvider`.get() as ListingFiltersAnalytics,
                    currencyHolder = eventHostActivityComponentImpl.provideEventCurrencyHolderProvider.get() as EventCurrencyHolder,
                    priceDisplayHelper = Preconditions.checkNotNullFromComponent(releaseMainComponentImpl.galroTroApplicationGraph.priceDisplayHelper),
                ),
                configurationMapper = EventIntentToConfigurationMapper(
                    Iso8601Module_ProvideParserFactory.provideParser(
                        eventHostActivityComponentImpl.releaseMainComponentImpl.iso8601Module
                    )
                ),
                customTabsController = provideCustomTabsControllerProvider.get() as CustomTabsController,
                eventActivityDeeplinkAccessCodeHelper = provideAccessCodeHelperProvider.get() as EventActivityDeeplinkAccessCodeHelper,
                eventExtraHandler = eventHostActivityComponentImpl.provideEventExtraHandlerProvider.get() as EventExtraHandler,
                infoWindowHandler = eventHostActivityComponentImpl.provideEventExtraHandlerProvider2.get() as EventInfoWindowHandler,
                isHybridMapsEnabledLogic = Preconditions.checkNotNullFromComponent(
                    (releaseMainComponentImpl.galroTroApplicationGraph as GalroTroApplicationGraph.Impl).providesIsHybridMapProvider.value as IsHybridMapsEnabledLogic
                ),
                iso8601Formatter = Iso8601Module_ProvideFormatterFactory.provideFormatter(releaseMainComponentImpl.iso8601Module),
                listingFiltersAnalytics = eventHostActivityComponentImpl.`provideListingFiltersAnalytics$android_app_galrotro_android_releaseProvider`.get() as ListingFiltersAnalytics,
                listingFiltersController = eventHostActivityComponentImpl.provideListingFiltersControllerProvider.get() as ListingFiltersController,
                visibleListingCounts = eventHostActivityComponentImpl.`provideVisibleListingCounts$android_app_galrotro_android_releaseProvider`.get() as VisibleListingCounts,
                listingSortOptions = releaseMainComponentImpl.listingSortOptionsProvider.get() as ListingSortOptions,
                listingsPackagesController = eventHostActivityComponentImpl.provideListingsPackagesControllerProvider.get() as ListingsPackagesController,
                mapDataController = eventHostActivityComponentImpl.provideMapDataControllerProvider.get() as MapDataController,
                mapDataDebugController = releaseMainComponentImpl.provideMapDataDebugControllerProvider.get() as MapDataDebugController,
                navigation = Preconditions.checkNotNullFromProvides(eventHostNavigationModule.navigation),
                presaleAccessCodeDependencies = ComposeAccessCodeController.Dependencies(
                    accessCodeProvider = eventHostActivityComponentImpl.galroTroAccessCodeProvider.get() as AccessCodeProvider,
                    packagesController = eventHostActivityComponentImpl.provideListingsPackagesControllerProvider.get() as com.galrotro.android.listings.core.ListingsPackagesController
                ),
                priceGraphController = eventHostActivityComponentImpl.provideListingDataControllerDelegateProvider.get() as PriceGraphController,
                pricingPreferenceRepository = releaseMainComponentImpl.bindPricingPreferenceRepositoryProvider.get() as PricingPreferenceRepository,
                promotionsInteractor = eventHostActivityComponentImpl.provideEventPromotionsPresenterProvider.get() as EventPromotionsInteractor,
                resourcesHelper = releaseMainComponentImpl.provideResourcesHelperProvider.get() as ResourcesHelper,
                rxSchedulerFactory2 = releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get() as RxSchedulerFactory2,
                trackingHandler = releaseMainComponentImpl.trackingHandlerImplProvider.get() as TrackingHandler,
                unavailableListingsRepository = releaseMainComponentImpl.unavailableListingsRepositoryImplProvider.get() as UnavailableListingsRepository,
                ioDispatcher = Preconditions.checkNotNullFromComponent(releaseMainComponentImpl.galroTroApplicationGraph.ioDispatcher),
                getListingDisplayPriceForEvent = Preconditions.checkNotNullFromComponent(releaseMainComponentImpl.galroTroApplicationGraph.getListingDisplayPriceForEventLogic),
                getDefaultPricingOptionLogic = releaseMainComponentImpl.galroTroApplicationGraph.getDefaultPricingOptionLogic,
                isVerifiedByGalroTroEnabled = Preconditions.checkNotNullFromComponent(
                    (releaseMainComponentImpl.galroTroApplicationGraph as GalroTroApplicationGraph.Impl).provideIsVerifiedByGalroTroEnabledProvider.value as IsVerifiedByGalroTroEnabled
                ),
                currencyHolder = eventHostActivityComponentImpl.provideEventCurrencyHolderProvider.get() as EventCurrencyHolder
            )
        }

        /**
         * Selects by id what to build; both cases cast the built object to T, so callers must
         * request the matching type.
         */
        private class SwitchingProvider<T>(
            val eventHostActivityComponentImpl: EventHostActivityComponentImpl,
            val mapboxEventFragmentComponentImpl: MapboxEventFragmentComponentImpl,
            val id: Int
        ) : Provider<T> {
            override fun get(): T {
                when (id) {
                    0 -> {
                        // The module's activity is both the lifecycle owner and the source of the
                        // application context, with warm-up at start turned on.
                        val activity = mapboxEventFragmentComponentImpl.eventCustomTabsModule.activity

                        @Suppress("UNCHECKED_CAST")
                        return CustomTabsControllerImpl(
                            lifecycleOwner = activity,
                            applicationContext = activity.applicationContext,
                            shouldWarmUpAtStart = true,
                        ) as T
                    }

                    1 -> {
                        // Example: intent data with sgo_ac=A and bundles_code=B gives A; with only
                        // bundles_code=B gives B; with no data gives null. checkNotNull on the
                        // activity runs first and throws IllegalStateException when the module has
                        // no activity.
                        val mapboxEventAccessCodeHelperModule = mapboxEventFragmentComponentImpl.mapboxEventAccessCodeHelperModule

                        // Access code from the deep link, falling back to the bundles code
                        @Suppress("UNCHECKED_CAST")
                        return EventActivityDeeplinkAccessCodeHelperImpl(
                            lifecycleOwner = checkNotNull(mapboxEventAccessCodeHelperModule.activity),
                            listener = mapboxEventAccessCodeHelperModule.listener,
                            accessCodeProvider = eventHostActivityComponentImpl.galroTroAccessCodeProvider.get() as AccessCodeProvider,
                            accessCode = mapboxEventAccessCodeHelperModule.activity?.intent?.data?.getQueryParameter("sgo_ac")
                                ?: mapboxEventAccessCodeHelperModule.activity?.intent?.data?.getQueryParameter("bundles_code"),
                        ) as T
                    }

                    else -> throw AssertionError(id)
                }
            }
        }
    }

    /**
     * Per-instance child of PaymentMethodsAddActivityComponentImpl. It owns no scoped providers:
     * the presenter comes from the parent's cached provider, so it is shared with anything else
     * served by that parent, and the add/edit fragment component created here receives all four
     * references.
     */
    internal class PaymentMethodsAddActivityInstanceComponentImpl(
        @JvmField
        val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
        @JvmField
        val activityComponentImpl: ActivityComponentImpl,
        @JvmField
        val paymentMethodsAddActivityComponentImpl: `DaggerReleaseMainComponent$PaymentMethodsAddActivityComponentImpl`
    ) : PaymentMethodsAddActivityInstanceComponent {
        /**
         * Alias of this, passed to the add/edit fragment component as its direct parent.
         */
        @JvmField
        val paymentMethodsAddActivityInstanceComponentImpl: PaymentMethodsAddActivityInstanceComponentImpl = this

        override fun inject(paymentMethodsAddActivity: PaymentMethodsAddActivity): Unit {
            paymentMethodsAddActivity.rxSchedulerFactory2 =
                releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get() as RxSchedulerFactory2
            paymentMethodsAddActivity.notifications = releaseMainComponentImpl.sgNotificationsImplProvider.get() as SgNotifications
            paymentMethodsAddActivity.analytics = releaseMainComponentImpl.analyticsProvider.get() as Analytics
            paymentMethodsAddActivity.deepLinkAnalytics = releaseMainComponentImpl.appDeepLinkListener()
            paymentMethodsAddActivity.stateStore = releaseMainComponentImpl.provideStateSaverProvider.get() as StateStore
            paymentMethodsAddActivity.authController = releaseMainComponentImpl.provideAuthControllerProvider.get() as AuthController
            paymentMethodsAddActivity.authLogoutController =
                releaseMainComponentImpl.provideAuthLogoutControllerProvider.get() as AuthLogoutController
            paymentMethodsAddActivity.onboarding = releaseMainComponentImpl.provideOnboardingProvider.get() as Onboarding
            paymentMethodsAddActivity.playStoreReviewController = releaseMainComponentImpl.playStoreReviewControllerProvider.get()
            paymentMethodsAddActivity.navigator = releaseMainComponentImpl.navigator()
            // The presenter is cached in the parent component, so each injection through any
            // instance component of the same parent receives the same presenter.
            paymentMethodsAddActivity.paymentMethodsPresenter =
                paymentMethodsAddActivityComponentImpl.providePaymentMethodsControllerProvider.get() as PaymentMethodsPresenter
        }

        override fun paymentMethodAddEditFragmentComponent(): PaymentMethodsAddEditFragmentComponent {
            // This returns the csads2 add/edit implementation, whereas the day-of-event component
            // returns the csads3 one for the same interface.
            return `DaggerReleaseMainComponent$csads2_PaymentMethodsAddEditFragmentComponentImpl`(
                releaseMainComponentImpl, activityComponentImpl, paymentMethodsAddActivityComponentImpl,
                paymentMethodsAddActivityInstanceComponentImpl
            )
        }
    }

    /**
     * Bottom-sheet scope under the GA event activity component. The activity component parameter
     * is not kept; the presenter is cached per bottom-sheet component and built with the GA event
     * component's access-code provider.
     */
    internal class PresalesBottomSheetComponentImpl(
        @JvmField
        val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
        impl: ActivityComponentImpl?,
        @JvmField
        val gAEventActivityComponentImpl: `DaggerReleaseMainComponent$GAEventActivityComponentImpl`
    ) : PresalesBottomSheetComponent {
        /**
         * Injecting twice through the same component gives the same presenter; a new bottom-sheet
         * component gives a new one.
         */
        @JvmField
        val presalesPresenterImplProvider: Provider<*> =
            DoubleCheck.provider<Any>(SwitchingProvider(this.releaseMainComponentImpl, gAEventActivityComponentImpl))

        override fun inject(presalesBottomSheetFragment: PresalesBottomSheetFragment): Unit {
            presalesBottomSheetFragment.presenter =
                presalesPresenterImplProvider.get() as PresalesContract.PresalesPresenter
            // Both dependencies are resolved but not assigned to the fragment
            releaseMainComponentImpl.provideSgImageLoaderProvider.get() as SgImageLoader
            gAEventActivityComponentImpl.galroTroAccessCodeProvider.get() as AccessCodeProvider
        }

        /**
         * Has a single binding, so it takes no id: every get() builds a new PresalesPresenterImpl,
         * and DoubleCheck above keeps the first.
         */
        private class SwitchingProvider<T : Any?> internal constructor(
            @JvmField val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
            @JvmField val gAEventActivityComponentImpl: `DaggerReleaseMainComponent$GAEventActivityComponentImpl`
        ) : Provider<T> {
            @Suppress("UNCHECKED_CAST")
            override fun get(): T {
                // Arguments are positional: the root main scheduler first, then the access-code
                // provider.
                return PresalesPresenterImpl(
                    (releaseMainComponentImpl.provideMainScheduler2Provider.get() as Scheduler),
                    (gAEventActivityComponentImpl.galroTroAccessCodeProvider.get() as AccessCodeProvider)
                ) as T
            }
        }
    }

    /**
     * Root-only; the activity receives exactly the base ten fields and nothing else.
     */
    internal class SearchActivityComponentImpl(
        @JvmField
        val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`
    ) : SearchActivityComponent {
        override fun inject(searchActivity: SearchActivity): Unit {
            searchActivity.rxSchedulerFactory2 = releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get() as RxSchedulerFactory2
            searchActivity.notifications = releaseMainComponentImpl.sgNotificationsImplProvider.get() as SgNotifications
            searchActivity.analytics = releaseMainComponentImpl.analyticsProvider.get() as Analytics
            searchActivity.deepLinkAnalytics = releaseMainComponentImpl.appDeepLinkListener()
            searchActivity.stateStore = releaseMainComponentImpl.provideStateSaverProvider.get() as StateStore
            searchActivity.authController = releaseMainComponentImpl.provideAuthControllerProvider.get() as AuthController
            searchActivity.authLogoutController = releaseMainComponentImpl.provideAuthLogoutControllerProvider.get() as AuthLogoutController
            searchActivity.onboarding = releaseMainComponentImpl.provideOnboardingProvider.get() as Onboarding
            searchActivity.playStoreReviewController = releaseMainComponentImpl.playStoreReviewControllerProvider.get()
            searchActivity.navigator = releaseMainComponentImpl.navigator()
        }
    }

    /**
     * The add-password request is bound with this activity component's RxBinder2; everything else
     * comes from the root component.
     */
    internal class CheckoutConfirmationActivityComponentImpl(
        @JvmField
        val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
        @JvmField
        val activityComponentImpl: ActivityComponentImpl
    ) : CheckoutConfirmationActivityComponent {
        /**
         * After the base ten, adds the login controller, this activity scope's RxBinder2, logger,
         * a new date formatter, the root's advertising info controller and the crash reporter.
         */
        override fun inject(activity: CheckoutConfirmationActivity) {
            activity.rxSchedulerFactory2 = releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get() as RxSchedulerFactory2
            activity.notifications = releaseMainComponentImpl.sgNotificationsImplProvider.get() as SgNotifications
            activity.analytics = releaseMainComponentImpl.analyticsProvider.get() as Analytics
            activity.deepLinkAnalytics = releaseMainComponentImpl.appDeepLinkListener()
            activity.stateStore = releaseMainComponentImpl.provideStateSaverProvider.get() as StateStore
            activity.authController = releaseMainComponentImpl.provideAuthControllerProvider.get() as AuthController
            activity.authLogoutController = releaseMainComponentImpl.provideAuthLogoutControllerProvider.get() as AuthLogoutController
            activity.onboarding = releaseMainComponentImpl.provideOnboardingProvider.get() as Onboarding
            activity.playStoreReviewController = releaseMainComponentImpl.playStoreReviewControllerProvider.get()
            activity.navigator = releaseMainComponentImpl.navigator()
            activity.authLoginController = releaseMainComponentImpl.provideAuthLoginControllerProvider.get() as AuthLoginController
            // Comes from the activity component, so it is the same binder object given to
            // fragments injected through that ActivityComponentImpl.
            activity.rxBinder = activityComponentImpl.provideRxBinder2Provider.get() as RxBinder2
            activity.logger = releaseMainComponentImpl.provideLoggerProvider.get() as Logger
            activity.eventDateFormatter = EventDateFormatter.Impl()
            activity.advertisingInfoController = releaseMainComponentImpl.advertisingInfoController
            activity.crashReporter = releaseMainComponentImpl.provideCrashReporterProvider.get() as CrashReporter
        }
    }

    /**
     * Root-only; the activity gets the base ten fields plus the root's advertising info
     * controller, read as a property.
     */
    internal class CheckoutFailureActivityComponentImpl(
        @JvmField
        val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`
    ) : CheckoutFailureActivityComponent {
        override fun inject(activity: CheckoutFailureActivity) {
            activity.rxSchedulerFactory2 = releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get() as RxSchedulerFactory2
            activity.notifications = releaseMainComponentImpl.sgNotificationsImplProvider.get() as SgNotifications
            activity.analytics = releaseMainComponentImpl.analyticsProvider.get() as Analytics
            activity.deepLinkAnalytics = releaseMainComponentImpl.appDeepLinkListener()
            activity.stateStore = releaseMainComponentImpl.provideStateSaverProvider.get() as StateStore
            activity.authController = releaseMainComponentImpl.provideAuthControllerProvider.get() as AuthController
            activity.authLogoutController = releaseMainComponentImpl.provideAuthLogoutControllerProvider.get() as AuthLogoutController
            activity.onboarding = releaseMainComponentImpl.provideOnboardingProvider.get() as Onboarding
            activity.playStoreReviewController = releaseMainComponentImpl.playStoreReviewControllerProvider.get()
            activity.navigator = releaseMainComponentImpl.navigator()
            activity.advertisingInfoController = releaseMainComponentImpl.advertisingInfoController
        }
    }

    /**
     * Each create builds a new SettingsActivityComponentImpl with the caller's
     * CustomTabsControllerModule and both scopes.
     */
    internal class SettingsActivityComponentFactory(
        @JvmField
        val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
        @JvmField
        val activityComponentImpl: ActivityComponentImpl
    ) : SettingsActivityComponent.Factory {
        override fun create(module: CustomTabsControllerModule): SettingsActivityComponent {
            return SettingsActivityComponentImpl(releaseMainComponentImpl, activityComponentImpl, module)
        }
    }

    /**
     * Seating chart scope. Only the map data controller is cached, built from the module's venue
     * configuration; the activity component parameter is not kept, so this scope has no path to
     * the activity's RxBinder2.
     */
    internal class SeatingChartActivityComponentImpl constructor(
        @JvmField
        val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
        impl: ActivityComponentImpl,
        @JvmField
        val seatingChartActivityModule: SeatingChartActivityModule
    ) : SeatingChartActivityComponent {
        /**
         * Single binding with no id; DoubleCheck keeps the first SeatingChartMapDataController for
         * this component.
         */
        @JvmField
        val provideMapDataControllerProvider: Provider<Any> = DoubleCheck.provider<Any>(
            SwitchingProvider<Any>(
                releaseMainComponentImpl,
                this
            )
        )

        override fun inject(seatingChartActivity: SeatingChartActivity): Unit {
            seatingChartActivity.rxSchedulerFactory2 =
                releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get() as RxSchedulerFactory2
            seatingChartActivity.notifications = releaseMainComponentImpl.sgNotificationsImplProvider.get() as SgNotifications
            seatingChartActivity.analytics = releaseMainComponentImpl.analyticsProvider.get() as Analytics
            seatingChartActivity.deepLinkAnalytics = releaseMainComponentImpl.appDeepLinkListener()
            seatingChartActivity.stateStore = releaseMainComponentImpl.provideStateSaverProvider.get() as StateStore
            seatingChartActivity.authController = releaseMainComponentImpl.provideAuthControllerProvider.get() as AuthController
            seatingChartActivity.authLogoutController =
                releaseMainComponentImpl.provideAuthLogoutControllerProvider.get() as AuthLogoutController
            seatingChartActivity.onboarding = releaseMainComponentImpl.provideOnboardingProvider.get() as Onboarding
            seatingChartActivity.playStoreReviewController = releaseMainComponentImpl.playStoreReviewControllerProvider.get()
            seatingChartActivity.navigator = releaseMainComponentImpl.navigator()
            // The map data controller is cached, so injecting a second activity through the same
            // component gives it the same controller.
            seatingChartActivity.mapDataController = provideMapDataControllerProvider.get() as MapDataController
            // Requires the application graph to be GalroTroApplicationGraph.Impl. Any other
            // implementation fails this cast with a ClassCastException before the dispatcher is
            // read.
            val value = (releaseMainComponentImpl.galroTroApplicationGraph as GalroTroApplicationGraph.Impl)
                .providesParallelComputationDispatcherProvider.value as ParallelComputationDispatcher
            // A null dispatcher throws here, before the field is set, so computationDispatcher is
            // never assigned null.
            Preconditions.checkNotNullFromComponent(value)
            seatingChartActivity.computationDispatcher = value
        }

        private class SwitchingProvider<T : Any?> internal constructor(
            @JvmField val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
            @JvmField val seatingChartActivityComponentImpl: SeatingChartActivityComponentImpl
        ) : Provider<T> {
            @Suppress("UNCHECKED_CAST")
            override fun get(): T {
                // The venue configuration comes from the module given to the factory, so each
                // component's controller is bound to one venue configuration.
                val seatingChartActivityModule = seatingChartActivityComponentImpl.seatingChartActivityModule
                val value = (releaseMainComponentImpl.galroTroApplicationGraph as GalroTroApplicationGraph.Impl)
                    .provideMapsRepositoryProvider.value as MapsRepository
                // A null maps repository throws before the controller is constructed.
                Preconditions.checkNotNullFromComponent(value)
                val logger = releaseMainComponentImpl.provideLoggerProvider.get() as Logger
                // Arguments are positional: venue configuration, maps repository, logger.
                return SeatingChartMapDataController(
                    seatingChartActivityModule.venueConfig,
                    value,
                    logger
                ) as T
            }
        }
    }

    /**
     * Each create builds a new SeatingChartActivityComponentImpl, so every call gets a separate
     * cached map data controller.
     */
    internal class SeatingChartActivityComponentFactory(
        @JvmField
        val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
        @JvmField
        val activityComponentImpl: ActivityComponentImpl
    ) : SeatingChartActivityComponent.Factory {
        override fun create(module: SeatingChartActivityModule): SeatingChartActivityComponent {
            return SeatingChartActivityComponentImpl(releaseMainComponentImpl, activityComponentImpl, module)
        }
    }
}

/**
 * Child of the activity scope for adding a shipping address. The detail fragment's binder is the
 * activity component's cached RxBinder2; the activity itself gets only the base ten fields.
 */
internal class `DaggerReleaseMainComponent$ShippingAddressAddActivityComponentImpl`(
    @JvmField val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
    @JvmField val activityComponentImpl: DaggerReleaseMainComponent.ActivityComponentImpl
) : ShippingAddressAddActivityComponent {

    /**
     * The fragment gets the root address store and auth controller along with the shared binder;
     * everything but the binder comes from the root.
     */
    override fun inject(fragment: ShippingAddressDetailFragment) {
        val releaseMainComponentImpl = this.releaseMainComponentImpl
        fragment.logger = releaseMainComponentImpl.provideLoggerProvider.get() as Logger
        fragment.analytics = releaseMainComponentImpl.analyticsProvider.get() as Analytics
        fragment.crashReporter = releaseMainComponentImpl.provideCrashReporterProvider.get() as CrashReporter
        fragment.addressStore = releaseMainComponentImpl.provideRxShippingAddressStoreProvider.get() as RxShippingAddressStore
        fragment.authController = releaseMainComponentImpl.provideAuthControllerProvider.get() as AuthController
        fragment.rxSchedulerFactory = releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get() as RxSchedulerFactory2
        fragment.binder = activityComponentImpl.provideRxBinder2Provider.get() as RxBinder2
    }

    override fun inject(activity: ShippingAddressAddActivity) {
        val releaseMainComponentImpl = this.releaseMainComponentImpl
        activity.rxSchedulerFactory2 = releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get() as RxSchedulerFactory2
        activity.notifications = releaseMainComponentImpl.sgNotificationsImplProvider.get() as SgNotifications
        activity.analytics = releaseMainComponentImpl.analyticsProvider.get() as Analytics
        activity.deepLinkAnalytics = releaseMainComponentImpl.appDeepLinkListener()
        activity.stateStore = releaseMainComponentImpl.provideStateSaverProvider.get() as StateStore
        activity.authController = releaseMainComponentImpl.provideAuthControllerProvider.get() as AuthController
        activity.authLogoutController = releaseMainComponentImpl.provideAuthLogoutControllerProvider.get() as AuthLogoutController
        activity.onboarding = releaseMainComponentImpl.provideOnboardingProvider.get() as Onboarding
        activity.playStoreReviewController = releaseMainComponentImpl.playStoreReviewControllerProvider.get()
        activity.navigator = releaseMainComponentImpl.navigator()
    }
}

/**
 * Splash scope. The startup presenter is cached per component; the activity component parameter is
 * not kept, so the presenter is built from root bindings only.
 */
internal class `DaggerReleaseMainComponent$SplashActivityComponentImpl`(
    @JvmField val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
    activityComponentImpl: DaggerReleaseMainComponent.ActivityComponentImpl
) : SplashActivityComponent {

    /**
     * DoubleCheck keeps the first SplashStartupPresenterImpl, so injecting twice through this
     * component yields one presenter.
     */
    @JvmField
    val `provideAppStartupPresenterForSplash$android_app_galrotro_android_releaseProvider`: Provider<AppStartupPresenter> =
        DoubleCheck.provider<AppStartupPresenter>(SwitchingProvider<AppStartupPresenter>(releaseMainComponentImpl, this))

    override fun inject(activity: SplashActivity) {
        val releaseMainComponentImpl = this.releaseMainComponentImpl
        activity.rxSchedulerFactory2 = releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get() as RxSchedulerFactory2
        activity.notifications = releaseMainComponentImpl.sgNotificationsImplProvider.get() as SgNotifications
        activity.analytics = releaseMainComponentImpl.analyticsProvider.get() as Analytics
        activity.deepLinkAnalytics = releaseMainComponentImpl.appDeepLinkListener()
        activity.stateStore = releaseMainComponentImpl.provideStateSaverProvider.get() as StateStore
        activity.authController = releaseMainComponentImpl.provideAuthControllerProvider.get() as AuthController
        activity.authLogoutController = releaseMainComponentImpl.provideAuthLogoutControllerProvider.get() as AuthLogoutController
        activity.onboarding = releaseMainComponentImpl.provideOnboardingProvider.get() as Onboarding
        activity.playStoreReviewController = releaseMainComponentImpl.playStoreReviewControllerProvider.get()
        activity.navigator = releaseMainComponentImpl.navigator()
        // The provider is already typed as AppStartupPresenter, so no cast is needed, unlike the
        // other fields.
        activity.presenter = `provideAppStartupPresenterForSplash$android_app_galrotro_android_releaseProvider`.get()
    }

    // Builds the splash startup presenter from the application-level bindings.
    private class SwitchingProvider<T>(
        val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
        val splashActivityComponentImpl: `DaggerReleaseMainComponent$SplashActivityComponentImpl`
    ) : Provider<T> {
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            val releaseMainComponentImpl = this.releaseMainComponentImpl
            val reporter = releaseMainComponentImpl.provideCrashReporterProvider.get() as CrashReporter
            // The controller gets an ImmutableSet with exactly one normalizer,
            // AppsflyerLongDeeplinkNormalizer, which uses the crash reporter read through the
            // splash component's own root reference; more normalizers would be added to this set.
            val controller = DeeplinkNormalizationControllerImpl(
                ImmutableSet.of(
                    AppsflyerLongDeeplinkNormalizer(
                        splashActivityComponentImpl.releaseMainComponentImpl.provideCrashReporterProvider.get() as CrashReporter
                    )
                )
            )
            val logger = releaseMainComponentImpl.provideLoggerProvider.get() as Logger
            val registry = releaseMainComponentImpl.provideMParticleDeeplinkRegistryProvider.get() as MParticleDeeplinkRegistry
            val preferences = releaseMainComponentImpl.bindsDefaultPreferencesProvider.get() as Preferences
            val factory = releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get() as RxSchedulerFactory2
            // Arguments are positional: reporter, controller, logger, preferences, registry,
            // scheduler factory. Preferences is fetched after the registry but passed before it,
            // so the order here must follow the constructor, not the fetch order.
            return SplashStartupPresenterImpl(reporter, controller, logger, preferences, registry, factory) as T
        }
    }
}

/**
 * Root-only; the Spotify auth activity gets the base ten fields followed by the Spotify ingestion
 * source and the logger.
 */
internal class `DaggerReleaseMainComponent$SpotifyActivityComponentImpl`(
    @JvmField val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`
) : SpotifyActivityComponent {

    override fun inject(activity: SpotifyAuthActivity) {
        val releaseMainComponentImpl = this.releaseMainComponentImpl
        activity.rxSchedulerFactory2 = releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get() as RxSchedulerFactory2
        activity.notifications = releaseMainComponentImpl.sgNotificationsImplProvider.get() as SgNotifications
        activity.analytics = releaseMainComponentImpl.analyticsProvider.get() as Analytics
        activity.deepLinkAnalytics = releaseMainComponentImpl.appDeepLinkListener()
        activity.stateStore = releaseMainComponentImpl.provideStateSaverProvider.get() as StateStore
        activity.authController = releaseMainComponentImpl.provideAuthControllerProvider.get() as AuthController
        activity.authLogoutController = releaseMainComponentImpl.provideAuthLogoutControllerProvider.get() as AuthLogoutController
        activity.onboarding = releaseMainComponentImpl.provideOnboardingProvider.get() as Onboarding
        activity.playStoreReviewController = releaseMainComponentImpl.playStoreReviewControllerProvider.get()
        activity.navigator = releaseMainComponentImpl.navigator()
        activity.spotify = releaseMainComponentImpl.provideSpotifyServiceProvider.get() as SpotifyIngestionSource
        activity.logger = releaseMainComponentImpl.provideLoggerProvider.get() as Logger
    }
}

/**
 * Child of the activity scope for tracking. The events, performers and venues fragments take their
 * rxBinder from the activity component, so they share one binder, and they read the tracked lists
 * through root getters on each injection.
 */
internal class `DaggerReleaseMainComponent$TabbedTrackingActivityComponentImpl`(
    @JvmField val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
    @JvmField val activityComponentImpl: DaggerReleaseMainComponent.ActivityComponentImpl
) : TabbedTrackingActivityComponent {

    /**
     * Besides the common fragment fields, the events fragment gets the tracking database, sync
     * controller and tracked events.
     */
    override fun inject(fragment: TabbedEventsFragment) {
        val releaseMainComponentImpl = this.releaseMainComponentImpl
        fragment.logger = releaseMainComponentImpl.provideLoggerProvider.get() as Logger
        fragment.analytics = releaseMainComponentImpl.analyticsProvider.get() as Analytics
        fragment.crashReporter = releaseMainComponentImpl.provideCrashReporterProvider.get() as CrashReporter
        fragment.rxSchedulerFactory = releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get() as RxSchedulerFactory2
        fragment.rxBinder = activityComponentImpl.provideRxBinder2Provider.get() as RxBinder2
        fragment.authController = releaseMainComponentImpl.provideAuthControllerProvider.get() as AuthController
        fragment.db = releaseMainComponentImpl.provideTrackingDatabaseProvider.get() as TrackingDatabase
        val helper = releaseMainComponentImpl.provideResourcesHelperProvider.get() as ResourcesHelper
        fragment.trackingSyncController = releaseMainComponentImpl.provideTrackingSyncControllerProvider.get() as TrackingSyncController
        // getTrackedEvents() is called on every injection, not read from a cached provider.
        fragment.trackedEvents = releaseMainComponentImpl.getTrackedEvents()
    }

    /**
     * The performers fragment adds the logout controller, resources helper and tracked performers
     * to the common set.
     */
    override fun inject(fragment: TabbedPerformersFragment) {
        val releaseMainComponentImpl = this.releaseMainComponentImpl
        fragment.logger = releaseMainComponentImpl.provideLoggerProvider.get() as Logger
        fragment.analytics = releaseMainComponentImpl.analyticsProvider.get() as Analytics
        fragment.crashReporter = releaseMainComponentImpl.provideCrashReporterProvider.get() as CrashReporter
        fragment.rxSchedulerFactory = releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get() as RxSchedulerFactory2
        fragment.rxBinder = activityComponentImpl.provideRxBinder2Provider.get() as RxBinder2
        fragment.authController = releaseMainComponentImpl.provideAuthControllerProvider.get() as AuthController
        fragment.authLogoutController = releaseMainComponentImpl.provideAuthLogoutControllerProvider.get() as AuthLogoutController
        fragment.db = releaseMainComponentImpl.provideTrackingDatabaseProvider.get() as TrackingDatabase
        fragment.resourcesHelper = releaseMainComponentImpl.provideResourcesHelperProvider.get() as ResourcesHelper
        fragment.trackingSyncController = releaseMainComponentImpl.provideTrackingSyncControllerProvider.get() as TrackingSyncController
        fragment.trackedPerformers = releaseMainComponentImpl.getTrackedPerformers()
    }

    override fun inject(fragment: TabbedTrackingFragment) {
        val releaseMainComponentImpl = this.releaseMainComponentImpl
        fragment.logger = releaseMainComponentImpl.provideLoggerProvider.get() as Logger
        fragment.analytics = releaseMainComponentImpl.analyticsProvider.get() as Analytics
        fragment.crashReporter = releaseMainComponentImpl.provideCrashReporterProvider.get() as CrashReporter
        val binder = activityComponentImpl.provideRxBinder2Provider.get() as RxBinder2
        fragment.authController = releaseMainComponentImpl.provideAuthControllerProvider.get() as AuthController
        val controller = releaseMainComponentImpl.provideAuthLogoutControllerProvider.get() as AuthLogoutController
        val factory = releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get() as RxSchedulerFactory2
        releaseMainComponentImpl.getTrackedVenues()
    }

    /**
     * The activity gets only the base ten fields.
     */
    override fun inject(activity: TabbedTrackingActivity) {
        val releaseMainComponentImpl = this.releaseMainComponentImpl
        activity.rxSchedulerFactory2 = releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get() as RxSchedulerFactory2
        activity.notifications = releaseMainComponentImpl.sgNotificationsImplProvider.get() as SgNotifications
        activity.analytics = releaseMainComponentImpl.analyticsProvider.get() as Analytics
        activity.deepLinkAnalytics = releaseMainComponentImpl.appDeepLinkListener()
        activity.stateStore = releaseMainComponentImpl.provideStateSaverProvider.get() as StateStore
        activity.authController = releaseMainComponentImpl.provideAuthControllerProvider.get() as AuthController
        activity.authLogoutController = releaseMainComponentImpl.provideAuthLogoutControllerProvider.get() as AuthLogoutController
        activity.onboarding = releaseMainComponentImpl.provideOnboardingProvider.get() as Onboarding
        activity.playStoreReviewController = releaseMainComponentImpl.playStoreReviewControllerProvider.get()
        activity.navigator = releaseMainComponentImpl.navigator()
    }

    /**
     * The venues fragment is the only one here given the API client, and it receives both tracked
     * events and tracked venues.
     */
    override fun inject(fragment: TabbedVenuesFragment) {
        val releaseMainComponentImpl = this.releaseMainComponentImpl
        fragment.logger = releaseMainComponentImpl.provideLoggerProvider.get() as Logger
        fragment.analytics = releaseMainComponentImpl.analyticsProvider.get() as Analytics
        fragment.crashReporter = releaseMainComponentImpl.provideCrashReporterProvider.get() as CrashReporter
        fragment.rxSchedulerFactory = releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get() as RxSchedulerFactory2
        fragment.rxBinder = activityComponentImpl.provideRxBinder2Provider.get() as RxBinder2
        fragment.authController = releaseMainComponentImpl.provideAuthControllerProvider.get() as AuthController
        fragment.authLogoutController = releaseMainComponentImpl.provideAuthLogoutControllerProvider.get() as AuthLogoutController
        fragment.resourcesHelper = releaseMainComponentImpl.provideResourcesHelperProvider.get() as ResourcesHelper
        fragment.galroTroApiV2 = releaseMainComponentImpl.`provideApiV2$android_app_galrotro_android_releaseProvider`.get() as GalroTroApiV2
        fragment.trackedEvents = releaseMainComponentImpl.getTrackedEvents()
        fragment.trackedVenues = releaseMainComponentImpl.getTrackedVenues()
        fragment.trackingSyncController = releaseMainComponentImpl.provideTrackingSyncControllerProvider.get() as TrackingSyncController
    }
}

/**
 * Factory for ticket screenshot fragment components inside the day-of-event scope; every component
 * it creates receives the root, the activity component and the day-of-event component.
 */
internal class `DaggerReleaseMainComponent$TicketScreenshotFragmentComponentFactory`(
    @JvmField val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
    @JvmField val activityComponentImpl: DaggerReleaseMainComponent.ActivityComponentImpl,
    @JvmField val dayOfEventActivityComponentImpl: DaggerReleaseMainComponent.DayOfEventActivityComponentImpl
) : TicketScreenshotFragmentComponent.Factory {

    /**
     * Each create makes a new TicketScreenshotMvpModule, so no module state is shared between two
     * screenshot fragment components.
     */
    override fun create(): TicketScreenshotFragmentComponent {
        val module = TicketScreenshotMvpModule()
        val releaseMainComponentImpl = this.releaseMainComponentImpl
        val activityComponentImpl = this.activityComponentImpl
        val dayOfEventActivityComponentImpl = this.dayOfEventActivityComponentImpl
        return `DaggerReleaseMainComponent$TicketScreenshotFragmentComponentImpl`(
            releaseMainComponentImpl,
            activityComponentImpl, dayOfEventActivityComponentImpl, module
        )
    }
}
