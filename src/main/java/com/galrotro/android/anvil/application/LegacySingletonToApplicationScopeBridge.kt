/*
 * Declares how legacy-singleton code reads application-wide dependencies, and adds a small holder
 * for the session id and the application Context. The interface exposes only read-only properties,
 * so whatever implements it decides how each object is built and shared. The sibling
 * LegacySingletonToApplicationScopeBridgeModule takes a provider of this bridge and resolves it
 * lazily, so these properties are read only after that first resolution. Two set properties carry
 * JvmSuppressWildcards so their Java-visible element types stay exact.
 */
package com.galrotro.android.anvil.application

import android.app.Activity
import android.content.Context
import androidx.navigation.NavController
import com.galrotro.android.analytics.AppDeepLinkListener
import com.galrotro.android.androidid.AndroidIdController
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.AuthLogoutController
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger
import com.galrotro.android.dayofevent.featureswitch.DayOfEventFeatureSwitch
import com.galrotro.android.experimentation.Flagging
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsBuzzfeedController
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRepository
import com.galrotro.android.dayofevent.repository.eventtickets.GoogleWalletRepositoryImpl
import com.galrotro.android.dayofevent.repository.pdf.PdfRepository
import com.galrotro.android.dayofevent.tracking.DayOfEventTracking
import com.galrotro.android.db.history.filters.SavedFiltersDtoStore
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.location.controller.LegacyLocationController
import com.galrotro.android.messaging.notification.CloudMessaging
import com.galrotro.android.navigation.AppEventNavigable
import com.galrotro.android.navigation.AppGoBackNavigable
import com.galrotro.android.navigation.AppNavigatorFactory
import com.galrotro.android.navigation.AppShareNavigable
import com.galrotro.android.profiling.NullabilityAssessor
import com.galrotro.android.profiling.PerformanceTracker
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.sdk.payout.RxPayoutMethodStore
import com.galrotro.android.social.contacts.ContactsDatabase
import com.galrotro.android.transfers.presentation.transfersummary.TransferSummaryAnalytics
import com.galrotro.android.userpreferences.PricingPreferenceRepositoryImpl
import com.galrotro.contract.navigation.CustomTabs
import com.galrotro.dagger.scope.LegacySingleton
import com.galrotro.domain.common.constraint.BuildVersion
import com.galrotro.domain.common.constraint.DeviceInfo
import com.galrotro.java.tracker.ActionTracker
import com.galrotro.navigation.utils.DependencyFunctionCallingQueue
import com.galrotro.navigation.utils.GlobalContextPoolLifecycleAwareScheduler
import com.galrotro.networking.di.environment.ApiEnvironmentProvider
import com.galrotro.networking.di.factory.GalroTroOkHttpClientFactory
import com.galrotro.experimentation.core.model.DevelopmentFlag
import com.galrotro.third_party_deeplink_resolver.presentation.resolver.ThirdPartyDeeplinkResolver
import com.galrotro.tracking.core.domain.SyncTracking
import com.galrotro.tracking.data.bridging.TrackingHandler
import java.util.UUID

/**
 * Every member is an abstract val with no default, so an implementation must supply all of them;
 * adding a property here forces every implementer to provide it as well.
 */
interface LegacySingletonToApplicationScopeBridge {
    val authController: AuthController
    val logger: Logger
    val imageLoader: SgImageLoader
    val crashReporter: CrashReporter
    val locationController: LegacyLocationController
    val navigatorFactory: AppNavigatorFactory
    val trackingHandler: TrackingHandler
    val customTabs: CustomTabs
    val buildVersion: BuildVersion
    val dayOfEventFeatureSwitch: DayOfEventFeatureSwitch
    val actionTracker: ActionTracker
    val syncTracking: SyncTracking
    /**
     * Hands out the NamedContainer declared below, which keeps the session UUID and the
     * application Context together as one value.
     */
    val namedContainer: NamedContainer
    val globalContextPoolLifecycleAwareScheduler: GlobalContextPoolLifecycleAwareScheduler
    val dayOfEventTracking: DayOfEventTracking
    val authLogoutController: AuthLogoutController
    val myTicketsBuzzfeedController: MyTicketsBuzzfeedController
    val dayOfEventUpdateNotifier: DayOfEventUpdateNotifier
    /**
     * Typed as the concrete GoogleWalletRepositoryImpl rather than an interface, as
     * pricingPreferenceRepository is further down, so callers depend on that class itself and any
     * change to it reaches them directly.
     */
    val googleWalletRepository: GoogleWalletRepositoryImpl
    val pdfRepository: PdfRepository
    val eventTicketsRepository: EventTicketsRepository
    val performanceTracker: PerformanceTracker
    val nullabilityAssessor: NullabilityAssessor
    val rxSchedulerFactory2: RxSchedulerFactory2
    val cloudMessaging: CloudMessaging
    val rxPayoutMethodStore: RxPayoutMethodStore
    val contactsDatabase: ContactsDatabase
    val pricingPreferenceRepository: PricingPreferenceRepositoryImpl
    val savedFiltersDtoStore: SavedFiltersDtoStore
    val goBackNavigable: AppGoBackNavigable
    val transferSummaryAnalytics: TransferSummaryAnalytics
    val eventByEventNavigable: AppEventNavigable
    val deviceInfo: DeviceInfo
    /**
     * eventShareNavigable and performerShareNavigable share the AppShareNavigable type, so callers
     * tell them apart only by property name; mixing the two up would still compile.
     */
    val eventShareNavigable: AppShareNavigable
    val performerShareNavigable: AppShareNavigable
    val deepLinkListener: AppDeepLinkListener
    val clientFactory: GalroTroOkHttpClientFactory
    val apiEnvironmentProvider: ApiEnvironmentProvider
    val androidIdController: AndroidIdController
    val flagging: Flagging
    /**
     * This queue is parameterised by NavController and the one below by Activity, so the compiler
     * keeps the two from being swapped.
     */
    val navigationControllerNavigationQueue: DependencyFunctionCallingQueue<NavController>
    val legacyActivityNavigationQueue: DependencyFunctionCallingQueue<Activity>
    /**
     * JvmSuppressWildcards asks the compiler to expose Set<DevelopmentFlag> with no wildcard in
     * the Java signature, which is the exact form Dagger matches set bindings against; the same
     * applies to the resolver set below.
     */
    val developmentFlags: Set<@JvmSuppressWildcards DevelopmentFlag>
    val thirdPartyDeeplinkResolvers: Set<@JvmSuppressWildcards ThirdPartyDeeplinkResolver>

    /**
     * Plain holder marked with LegacySingleton. Both values are fixed at construction and exposed
     * read-only, and the Context passed in is stored as given.
     */
    @LegacySingleton
    class NamedContainer(
        val sessionId: UUID,
        val applicationContext: Context,
    )
}
