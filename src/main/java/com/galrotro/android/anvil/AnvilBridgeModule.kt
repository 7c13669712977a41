/*
 * A Dagger module contributed to the ApplicationScope component whose constructor is injected with
 * navigation queues, stores, trackers and app-side navigable implementations. Queues, stores and
 * trackers are exposed directly as properties. The app-side types arrive as plain constructor
 * parameters and are re-exposed as properties typed by the shared contract interfaces, so code
 * reading these properties depends only on the contracts.
 */
package com.galrotro.android.anvil

import android.app.Activity
import androidx.navigation.NavController
import com.galrotro.android.analytics.AppDeepLinkListener
import com.galrotro.android.navigation.AppContactInfoNavigable
import com.galrotro.android.navigation.AppEventNavigable
import com.galrotro.android.navigation.AppGoBackNavigable
import com.galrotro.android.navigation.AppNavigatorFactory
import com.galrotro.android.navigation.AppPaymentMethodsNavigable
import com.galrotro.android.navigation.AppPromoCodesNavigable
import com.galrotro.android.navigation.AppShareNavigable
import com.galrotro.android.navigation.AppShippingAddressNavigable
import com.galrotro.android.navigation.AppViewFromSeatNavigable
import com.galrotro.android.profiling.PerformanceTracker
import com.galrotro.android.sdk.payout.RxPayoutMethodStore
import com.galrotro.android.tracker.DeepLinkListener
import com.galrotro.android.di.application.ApplicationScope
import com.galrotro.checkout.data.memory.CheckoutDataMemoryStore
import com.galrotro.checkout.data.shippingaddress.ShippingAddressStore
import com.galrotro.contract.navigation.ContactInfoNavigable
import com.galrotro.contract.navigation.EventByEventNavigable
import com.galrotro.contract.navigation.EventShareNavigable
import com.galrotro.contract.navigation.GoBackNavigable
import com.galrotro.contract.navigation.NavigatorFactory
import com.galrotro.contract.navigation.PaymentMethodsNavigable
import com.galrotro.contract.navigation.PerformerShareNavigable
import com.galrotro.contract.navigation.PromoCodeNavigable
import com.galrotro.contract.navigation.ShippingAddressNavigable
import com.galrotro.contract.navigation.ViewFromSeatNavigable
import com.galrotro.navigation.utils.DependencyFunctionCallingQueue
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module
import javax.inject.Inject

/**
 * This module provides dependencies required by modules contributed through Anvil.
 *
 * All the objects provided are on application scope.
 */
@ContributesTo(ApplicationScope::class)
@Module
internal class AnvilBridgeModule @Inject constructor(

    public val legacyActivityNavigationQueue: DependencyFunctionCallingQueue<Activity>,

    public val navigationControllerNavigationQueue: DependencyFunctionCallingQueue<NavController>,

    // region forward dagger 2 objects to be able to inject into kotlin
    eventByEventNavigable: AppEventNavigable,

    goBackNavigable: AppGoBackNavigable,

    eventShareNavigable: AppShareNavigable,

    viewFromSeatNavigable: AppViewFromSeatNavigable,

    performerShareNavigable: AppShareNavigable,

    navigatorFactory: AppNavigatorFactory,

    internal val shippingAddressStore: ShippingAddressStore,

    shippingAddressNavigable: AppShippingAddressNavigable,

    paymentMethodsNavigable: AppPaymentMethodsNavigable,

    public val checkoutDataMemoryStore: CheckoutDataMemoryStore,

    deepLinkListener: AppDeepLinkListener,

    promoCodeNavigable: AppPromoCodesNavigable,

    contactInfoNavigable: AppContactInfoNavigable,

    public val rxPayoutMethodStore: RxPayoutMethodStore,

    public val performanceTracker: PerformanceTracker

    // endregion
) {
    /**
     * Typed as the contract, so holders of this module see EventByEventNavigable rather than
     * AppEventNavigable; the assignment compiles only because the app type is a subtype of it.
     */
    public val eventByEventNavigable: EventByEventNavigable = eventByEventNavigable

    /**
     * Exposes AppGoBackNavigable only through the GoBackNavigable contract.
     */
    public val goBackNavigable: GoBackNavigable = goBackNavigable

    /**
     * The same AppShareNavigable type backs both this and performerShareNavigable, so it must
     * implement EventShareNavigable as well as PerformerShareNavigable.
     */
    public val eventShareNavigable: EventShareNavigable = eventShareNavigable

    /**
     * Exposes AppViewFromSeatNavigable only as ViewFromSeatNavigable.
     */
    public val viewFromSeatNavigable: ViewFromSeatNavigable = viewFromSeatNavigable

    /**
     * Filled from a separate parameter; whether it is the same instance as eventShareNavigable
     * depends on how AppShareNavigable is bound.
     */
    public val performerShareNavigable: PerformerShareNavigable = performerShareNavigable

    /**
     * Exposes AppNavigatorFactory as NavigatorFactory.
     */
    public val navigatorFactory: NavigatorFactory = navigatorFactory

    public val shippingAddressNavigable: ShippingAddressNavigable = shippingAddressNavigable

    public val paymentMethodsNavigable: PaymentMethodsNavigable = paymentMethodsNavigable

    /**
     * The analytics-side AppDeepLinkListener is exposed here as the tracker's DeepLinkListener
     * contract.
     */
    public val deepLinkListener: DeepLinkListener = deepLinkListener

    public val promoCodeNavigable: PromoCodeNavigable = promoCodeNavigable

    /**
     * Like the others, upcasts AppContactInfoNavigable to ContactInfoNavigable.
     */
    public val contactInfoNavigable: ContactInfoNavigable = contactInfoNavigable
}
