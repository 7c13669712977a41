/*
 * Declares, as read-only properties, the objects an application-scope graph takes from an older
 * singleton graph. These include navigation, auth, tracking, networking, payments, tickets,
 * messaging and storage dependencies. An implementer exposes each one, and consumers read them by
 * property. Some types appear twice: two properties are ReviewPromptTriggerInitializer and two are
 * AppShareNavigable. The share navigables are told apart by Named qualifiers that consumers must
 * repeat. NamedContainer carries a session UUID and the Application, and their getters are
 * themselves named provides bindings.
 */
package com.galrotro.android.di.application

import android.app.Activity
import android.app.Application

import androidx.navigation.NavController

import com.galrotro.android.analytics.AppDeepLinkListener
import com.galrotro.android.androidid.AndroidIdController
import com.galrotro.android.app.ReviewPromptTriggerInitializer
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.AuthLogoutController
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.analytics.DeviceInfoHandler
import com.galrotro.android.contract.Logger
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsApi
import com.galrotro.android.dayofevent.featureswitch.DayOfEventFeatureSwitch
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsBuzzfeedController
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRepository
import com.galrotro.android.dayofevent.repository.eventtickets.GoogleWalletRepositoryImpl
import com.galrotro.android.dayofevent.repository.pdf.PdfRepository
import com.galrotro.android.db.history.search.RecentsDtoStore
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.location.controller.LegacyLocationController
import com.galrotro.android.messaging.MessagingRouter
import com.galrotro.android.messaging.notification.CloudMessaging
import com.galrotro.android.navigation.AppEventNavigable
import com.galrotro.android.navigation.AppGoBackNavigable
import com.galrotro.android.navigation.AppNavigatorFactory
import com.galrotro.android.navigation.AppSearchDiscoveryNavigable
import com.galrotro.android.navigation.AppShareNavigable
import com.galrotro.android.notification.LiveUpdateContentIntentFactoryImpl
import com.galrotro.android.googlepay.view.legacy.GooglePayEnv
import com.galrotro.android.profiling.NullabilityAssessor
import com.galrotro.android.profiling.PerformanceTracker
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.sdk.payout.RxPayoutMethodStore
import com.galrotro.android.payment.RxPaymentMethodsStore
import com.galrotro.api.contract.GalroTroApiV2
import com.galrotro.android.social.contacts.ContactsDatabase
import com.galrotro.android.transfers.presentation.transfersummary.TransferSummaryAnalytics
import com.galrotro.contract.navigation.CustomTabs
import com.galrotro.domain.common.constraint.BuildVersion
import com.galrotro.domain.common.constraint.DeviceInfo
import com.galrotro.domain.common.constraint.IterableSdkVersionProvider
import com.galrotro.java.tracker.ActionTracker
import com.galrotro.navigation.utils.DependencyFunctionCallingQueue
import com.galrotro.navigation.utils.GlobalContextPoolLifecycleAwareScheduler
import com.galrotro.networking.di.environment.ApiEnvironment
import com.galrotro.third_party_deeplink_resolver.presentation.resolver.ThirdPartyDeeplinkResolver
import com.galrotro.networking.di.factory.GalroTroOkHttpClientFactory
import com.galrotro.pricing.core.repository.PricingPreferenceRepository
import com.galrotro.tracking.core.domain.SyncTracking
import com.galrotro.tracking.data.bridging.TrackingHandler

import dev.zacsweers.metro.Named
import dev.zacsweers.metro.Provides

import java.util.UUID

/**
 * Bridge exposing the dependencies of the legacy singleton graph to the application scope.
 */
public interface LegacySingletonToApplicationScopeBridge {

    public val navigatorFactory: AppNavigatorFactory

    public val actionTracker: ActionTracker

    public val authController: AuthController

    public val authLogoutController: AuthLogoutController

    public val deviceInfoHandler: DeviceInfoHandler

    public val deviceInfo: DeviceInfo

    public val logger: Logger

    /**
     * Exposed as the concrete implementation type, so consumers depend on
     * GoogleWalletRepositoryImpl rather than on an abstraction.
     */
    public val googleWalletRepository: GoogleWalletRepositoryImpl

    public val dayOfEventUpdateNotifier: DayOfEventUpdateNotifier

    public val deepLinkListener: AppDeepLinkListener

    public val messagingRouter: MessagingRouter

    /**
     * A set, so any number of resolvers may be exposed, including none.
     */
    public val thirdPartyDeeplinkResolvers: Set<ThirdPartyDeeplinkResolver>

    public val goBackNavigable: AppGoBackNavigable

    public val eventByEventNavigable: AppEventNavigable

    public val searchDiscoveryNavigable: AppSearchDiscoveryNavigable

    public val dayOfEventFeatureSwitch: DayOfEventFeatureSwitch

    /**
     * Has the same type as signInObserver below and no qualifier; callers choose between the two
     * by property name.
     */
    public val reviewPromptRequester: ReviewPromptTriggerInitializer

    public val signInObserver: ReviewPromptTriggerInitializer

    public val recentsDtoStore: RecentsDtoStore

    public val contactsDatabase: ContactsDatabase

    /**
     * Qualified as "application", so a consumer must request the client factory with that same
     * name.
     */
    @Named("application")
    public val clientFactory: GalroTroOkHttpClientFactory

    /**
     * Shares its type with performerShareNavigable; only the Named qualifier distinguishes the two
     * bindings.
     */
    @Named("eventShareNavigable")
    public val eventShareNavigable: AppShareNavigable

    @Named("performerShareNavigable")
    public val performerShareNavigable: AppShareNavigable

    public val imageLoader: SgImageLoader

    public val locationController: LegacyLocationController

    public val buildVersion: BuildVersion

    /**
     * Also a concrete implementation type rather than an interface.
     */
    public val liveUpdateContentIntentFactory: LiveUpdateContentIntentFactoryImpl

    public val cloudMessaging: CloudMessaging

    /**
     * A function rather than a value, so each invocation reads the environment afresh instead of
     * fixing it once.
     */
    public val apiEnvironmentProvider: () -> ApiEnvironment
    public val globalContextPoolLifecycleAwareScheduler: GlobalContextPoolLifecycleAwareScheduler

    public val rxPayoutMethodStore: RxPayoutMethodStore

    /** The user's stored payment methods, which the Arch2 checkout lists. */
    public val rxPaymentMethodsStore: RxPaymentMethodsStore

    /** The legacy API, over which the Arch2 checkout keeps the user's shipping addresses. */
    public val galroTroApiV2: GalroTroApiV2

    public val googlePayEnv: GooglePayEnv

    public val rxSchedulerFactory2: RxSchedulerFactory2

    public val iterableSdkVersionProvider: IterableSdkVersionProvider

    public val performanceTracker: PerformanceTracker

    /**
     * Holds the named session id and context bindings described on NamedContainer.
     */
    public val namedContainer: NamedContainer

    public val nullabilityAssessor: NullabilityAssessor

    public val eventTicketsApi: EventTicketsApi

    public val myTicketsBuzzfeedController: MyTicketsBuzzfeedController

    public val customTabs: CustomTabs

    public val eventTicketsRepository: EventTicketsRepository

    /**
     * The two queues differ only in type parameter: this one for NavController, the next for
     * Activity.
     */
    public val navigationControllerNavigationQueue: DependencyFunctionCallingQueue<NavController>

    public val legacyActivityNavigationQueue: DependencyFunctionCallingQueue<Activity>

    public val pdfRepository: PdfRepository

    public val trackingHandler: TrackingHandler

    public val crashReporter: CrashReporter

    public val syncTracking: SyncTracking

    public val androidIdController: AndroidIdController

    /**
     * Typed Set<Any>, so entries share no common type and consumers must check each element's type
     * themselves.
     */
    public val developmentFlags: Set<Any>

    public val pricingPreferenceRepository: PricingPreferenceRepository

    public val transferSummaryAnalytics: TransferSummaryAnalytics

    /**
     * Both getters are provides bindings under distinct names: the UUID serves as
     * networkSessionId, and the Application serves as activityScopeContext even though it is the
     * application instance.
     */
    public class NamedContainer(
        @get:Provides
        @get:Named("networkSessionId")
        public val sessionId: UUID,
        @get:Provides
        @get:Named("activityScopeContext")
        public val applicationContext: Application,
    )
}
