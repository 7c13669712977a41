/*
 * Builds the checkout fragment and, on demand, the graph of dependencies it uses. The component
 * wraps the activity graph in CheckoutFeatureComponentProvider and hands that to the fragment
 * through DependenciesFeatureDependencyGraphProvider. When that provider is asked, it calls
 * checkoutFragmentDependencies with the activity graph's navigator. That function builds the
 * checkout presentation and returns it wrapped in an OolongRuntimeHelper. Within one build, a
 * single memory store and a single logged-in check are shared by several effects and repositories,
 * and each new build creates fresh ones.
 */
package com.galrotro.android.di.application

import com.galrotro.android.auth.core.logic.IsUserLoggedInLogic
import com.galrotro.android.auth.core.logic.ObserveAuthUserLogic
import com.galrotro.android.checkout.shipping.NetworkShippingAddressStore
import com.galrotro.android.di.application.GalroTroApplicationGraph.Impl.GalroTroActivityGraphImpl
import com.galrotro.android.navigation.AppContactInfoNavigable
import com.galrotro.android.navigation.AppPaymentMethodsNavigable
import com.galrotro.android.navigation.AppPromoCodesNavigable
import com.galrotro.android.navigation.AppShippingAddressNavigable
import com.galrotro.android.navigation.AppViewFromSeatNavigable
import com.galrotro.checkout.data.api.CheckoutApi
import com.galrotro.checkout.data.memory.CheckoutDataMemoryStore
import com.galrotro.checkout.data.repository.AffirmRepositoryImpl
import com.galrotro.checkout.data.repository.CheckoutRepositoryImpl
import com.galrotro.checkout.data.repository.PaymentMethodRepositoryImpl
import com.galrotro.checkout.data.repository.ShippingAddressRepositoryImpl
import com.galrotro.checkout.data.shippingaddress.NetworkShippingAddressStoreAdapter
import com.galrotro.checkout.di.CheckoutFragmentDagger_FeatureDependencyGraphComponent
import com.galrotro.checkout.di.CheckoutFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent
import com.galrotro.checkout.di.CheckoutFragment_Component
import com.galrotro.checkout.di.DependenciesFeatureDependencyGraphProvider
import com.galrotro.checkout.presentation.AddPaymentMethodActivityResultContractImpl
import com.galrotro.checkout.presentation.AddPromoCodeActivityResultContractImpl
import com.galrotro.checkout.presentation.CheckoutEffects
import com.galrotro.checkout.presentation.CheckoutPresentation
import com.galrotro.checkout.presentation.CustomTabEffects
import com.galrotro.checkout.presentation.EditCustomerInfoActivityResultContractImpl
import com.galrotro.checkout.presentation.ShippingAddressActivityResultContractImpl
import com.galrotro.checkout.presentation.ShippingAddressEffects
import com.galrotro.checkout.presentation.TrackerEffects
import com.galrotro.checkout.presentation.paymentmethods.PaymentMethodEffects
import com.galrotro.checkout.view.CheckoutFragment
import com.galrotro.contract.navigation.Navigator
import com.galrotro.di.feature.FeatureComponentProvider
import com.galrotro.networking.di.constraint.SgApiFactory
import com.galrotro.networking.di.factory.RetrofitApiFactory
import com.galrotro.oolong.android.OolongRuntimeHelper

/*
 * The Arch2 checkout of the activity graph (AppNavigator opens it for a CheckoutNavDestination):
 * its fragment and the fragment's dependencies, the presentation among them.
 */

/**
 * The Arch2 checkout, built over this activity graph. Its dependency graph is internal to the
 * module, so the activity graph hands it out through a provider of its own.
 */
internal fun GalroTroActivityGraphImpl.checkoutFragmentComponent(): CheckoutFragment_Component =
  object : CheckoutFragment_Component {
    // The fragment is created once per component object. this@checkoutFragmentComponent names the
    // activity graph receiver, because a plain this inside the object expression would refer to
    // the anonymous component instead.
    override val fragment: CheckoutFragment =
      CheckoutFragment(DependenciesFeatureDependencyGraphProvider(CheckoutFeatureComponentProvider(this@checkoutFragmentComponent)))
  }

/** Builds the checkout's dependencies over [graph] each time the fragment asks. */
private class CheckoutFeatureComponentProvider(
  private val graph: GalroTroActivityGraphImpl,
) : FeatureComponentProvider, CheckoutFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent {
  /**
   * Each call fetches the navigator from the graph at that moment and builds a new dependency
   * component, so nothing is reused between calls.
   */
  override fun provideCheckoutFragmentDagger_FeatureDependencyGraphComponent(): CheckoutFragmentDagger_FeatureDependencyGraphComponent =
    graph.checkoutFragmentDependencies(graph.navigator())
}

/**
 * The checkout's dependencies: its cart calls go to the checkout API, payment methods and
 * shipping addresses come from the legacy stores, and the screens it opens for a result
 * (address, contact info, payment method, promo code) through the legacy activity queue.
 */
internal fun GalroTroActivityGraphImpl.checkoutFragmentDependencies(navigator: Navigator): CheckoutFragmentDagger_FeatureDependencyGraphComponent {
  val app = galroTroApplicationGraphImpl
  val container = app.legacySingletonBridgeModuleInstance.container
  val essential = app.provideEssentialApiFactorySpecProvider.value as SgApiFactory.Essential
  // The checkout API comes from the essential factory's Retrofit instance and is used only by the
  // checkout repository.
  val checkoutApi = (essential.defaultFactory as RetrofitApiFactory).retrofit.create(CheckoutApi::class.java)
  // One tracker instance fills both parameters of TrackerEffects.
  val tracker = app.provideAnalyticsActionTrackerImplProvider()
  // This one instance is shared by three consumers: the checkout effects, the payment method
  // effects and the shipping address result contract. ObserveAuthUserLogic gets its own call to
  // the auth repository provider instead.
  val isUserLoggedInLogic = IsUserLoggedInLogic.Impl(app.provideAuthRepositoryProvider())
  // The same memory store goes to the checkout effects, the shipping address repository and the
  // shipping address effects, so data one of them writes can be read by the others. A new store is
  // created on every dependency build.
  val memoryStore = CheckoutDataMemoryStore(container.authController, container.crashReporter)
  // The checkout repository uses the restricted failure mapper, while the payment method and
  // shipping address repositories use the general mapper. The contact info and promo code
  // navigables take the legacy activity navigation queue, whereas the shipping address and payment
  // method navigables are built without arguments.
  val presentation = CheckoutPresentation(
    CheckoutEffects(
      container.goBackNavigable,
      container.eventShareNavigable,
      AppViewFromSeatNavigable(container.legacyActivityNavigationQueue),
      CheckoutRepositoryImpl(checkoutApi, app.galroTroRestrictedApiFailureMapperProvider()),
      navigator,
      ObserveAuthUserLogic.Impl(app.provideAuthRepositoryProvider()),
      isUserLoggedInLogic,
      memoryStore,
      container.logger,
    ),
    PaymentMethodEffects(
      PaymentMethodRepositoryImpl(container.rxPaymentMethodsStore, app.galroTroApiFailureMapperProvider()),
      AffirmRepositoryImpl(),
      container.logger,
      isUserLoggedInLogic,
    ),
    TrackerEffects(tracker, tracker),
    CustomTabEffects(container.customTabs),
    ShippingAddressEffects(
      ShippingAddressRepositoryImpl(
        NetworkShippingAddressStoreAdapter(NetworkShippingAddressStore(container.galroTroApiV2)),
        app.galroTroApiFailureMapperProvider(),
        memoryStore,
        container.authController,
      ),
      container.authController,
      memoryStore,
    ),
    container.logger,
    ShippingAddressActivityResultContractImpl(AppShippingAddressNavigable(), isUserLoggedInLogic),
    EditCustomerInfoActivityResultContractImpl(AppContactInfoNavigable(container.legacyActivityNavigationQueue)),
    AddPaymentMethodActivityResultContractImpl(container.authController, AppPaymentMethodsNavigable()),
    AddPromoCodeActivityResultContractImpl(AppPromoCodesNavigable(container.legacyActivityNavigationQueue)),
  )
  return object : CheckoutFragmentDagger_FeatureDependencyGraphComponent {
    // Only the runtime helper is supplied. It runs the presentation on the no-parallelism
    // computation dispatcher together with the main and IO dispatchers.
    override val dependencies = CheckoutFragment.Dependencies(
      runtimeHelper = OolongRuntimeHelper(presentation, app.providesNoParallelismComputationDispatcherProvider(), app.mainDispatcher, app.ioDispatcher),
    )
  }
}
