/*
 * Gathers the dependencies that legacy scoped bindings provide into one injected object and
 * exposes them as public read-only properties, so other code can reach them from a single place.
 * Dagger builds it through the @Inject constructor. @Named qualifiers tell apart bindings of the
 * same type, such as the default and "checkout" ApiFactoryFactory. Most parameters become
 * properties directly. The ones declared further down are taken under a concrete or mutable type
 * and exposed under a wider interface type.
 */
package com.galrotro.android.anvil.application

import android.app.Application
import androidx.fragment.app.FragmentActivity
import com.galrotro.android.common.ResourcesHelper
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger
import com.galrotro.android.deeplink.CyneTorDeeplinkHandlerImpl
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.location.controller.LegacyLocationController
import com.galrotro.android.navigation.AppNavigatorFactory
import com.galrotro.android.payment.RxPaymentMethodsStore
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.api.contract.ApiFactoryFactory
import com.galrotro.contract.navigation.CustomTabs
import com.galrotro.contract.navigation.NavigatorFactory
import com.galrotro.domain.common.failure.domain.UnknownDomain
import com.galrotro.featureflag.core.repository.FeatureFlagRepository
import com.galrotro.java.tracker.ActionTracker
import com.galrotro.navigation.utils.ContextPoolLifecycleAwareScheduler
import com.galrotro.third_party_deeplink_resolver.presentation.resolver.ThirdPartyDeeplinkResolver
import com.galrotro.third_party_deeplink_resolver.view.CyneTorDeeplinkHandler
import com.galrotro.tracking.data.bridging.CoreTrackingHandler
import okhttp3.HttpUrl
import okhttp3.Interceptor
import java.util.ArrayList
import javax.inject.Inject
import javax.inject.Named

/**
 * A single class construct that represents a bridging container for classes provided by legacy scoped bindings.
 */
public class AnvilLegacyBridgingContainer @Inject constructor(
    application: Application,
    @Named("core") globalFullSpanInterceptors: ArrayList<Interceptor>,
    @Named("globalNetworkInterceptorsList") globalNetworkInterceptors: List<@JvmSuppressWildcards Interceptor>,
    @Named("baseUrl") apiBaseUrl: HttpUrl,
    public val actionTracker: ActionTracker,
    public val authController: AuthController,
    public val crashReporter: CrashReporter,
    public val featureFlagRepository: FeatureFlagRepository,
    public val imageLoader: SgImageLoader,
    public val locationController: LegacyLocationController,
    public val logger: Logger,
    public val resourcesHelper: ResourcesHelper,
    public val rxSchedulerFactory2: RxSchedulerFactory2,
    public val rxPaymentMethodsStore: RxPaymentMethodsStore,
    public val thirdPartyDeeplinkResolvers: Set<@JvmSuppressWildcards ThirdPartyDeeplinkResolver>,
    public val trackingHandler: CoreTrackingHandler,
    cyneTorDeeplinkHandler: CyneTorDeeplinkHandlerImpl,
    @Named("global") public val globalContextPoolLifecycleAwareScheduler: ContextPoolLifecycleAwareScheduler<FragmentActivity, UnknownDomain.Failure>,
    navigatorFactory: AppNavigatorFactory,
    public val apiFactoryFactory: ApiFactoryFactory,
    @Named("checkout") public val checkoutApiFactoryFactory: ApiFactoryFactory,
    public val customTabs: CustomTabs
) {
    /**
     * The "core" binding arrives as an ArrayList but is exposed as a read-only List, so callers
     * get no mutation methods. Assignment keeps the same instance, so changes made through the
     * ArrayList elsewhere still show here.
     */
    public val globalFullSpanInterceptors: List<Interceptor> = globalFullSpanInterceptors
    public val globalNetworkInterceptors: List<Interceptor> = globalNetworkInterceptors
    /**
     * Injected by the concrete Impl type but exposed only as the CyneTorDeeplinkHandler
     * interface, so callers depend on the contract.
     */
    public val cyneTorDeeplinkHandler: CyneTorDeeplinkHandler = cyneTorDeeplinkHandler
    /**
     * Like the deeplink handler above, the concrete AppNavigatorFactory is exposed only as
     * NavigatorFactory. This assignment compiles only while AppNavigatorFactory implements that
     * interface.
     */
    public val navigatorFactory: NavigatorFactory = navigatorFactory
}
