/*
 * Wires the legacy checkout's dependencies in three nested levels: an activity-scoped component
 * built from CheckoutActivityModule, an instance component built from the navigation and
 * custom-tabs modules, and a component per checkout fragment. Control runs from
 * LegacyCheckoutActivityComponentBuilder to LegacyCheckoutActivityComponentImpl, then through
 * checkoutActivityInstanceComponentBuilder() to the instance component, which hands out the
 * fragment component and the bottom-sheet components. The activity component's DoubleCheck
 * providers each build their object once, so the fragment, the activity and every sheet share one
 * interactor, one purchaser, one summary presenter and the same memory stores. Each builder must
 * be given its modules before build(), and the email confirmation sheet needs the checkout
 * fragment as its parent.
 */
package com.galrotro.android.dagger

import android.app.Activity
import com.google.common.collect.ImmutableSet
import com.galrotro.android.R
import com.galrotro.android.analytics.attribution.PurchaseTrackerImpl
import com.galrotro.android.androidid.AndroidIdController
import com.galrotro.android.dagger.modules.CheckoutActivityNavigationModule
import com.galrotro.android.dagger.modules.CustomTabsControllerModule
import com.galrotro.android.dagger.subcomponents.CheckoutAddOnsBottomSheetComponent
import com.galrotro.android.dagger.subcomponents.CheckoutAddOnsQuantityComponent
import com.galrotro.android.dagger.subcomponents.CheckoutPriceTypeBottomSheetComponent
import com.galrotro.android.dagger.subcomponents.EmailConfirmationBottomSheetFragmentComponent
import com.galrotro.android.dagger.subcomponents.LegacyCheckoutActivityComponent
import com.galrotro.android.dagger.subcomponents.LegacyCheckoutActivityInstanceComponent
import com.galrotro.android.dagger.subcomponents.LegacyCheckoutFragmentComponent
import com.galrotro.android.dagger.subcomponents.fragment.CheckoutSellerNotesMoreInfoBottomSheetFragmentComponent
import com.galrotro.android.debug.NoopDebugController
import com.galrotro.android.di.application.GalroTroApplicationGraph
import com.galrotro.android.checkout.shipping.NetworkShippingAddressStore
import com.galrotro.android.experimentation.sevenpack.SevenpackApiService
import com.galrotro.android.experimentation.sevenpack.SevenpackClient
import com.galrotro.android.experimentation.sevenpack.SevenpackClientIdProvider
import com.galrotro.android.experimentation.sevenpack.SevenpackClientImpl
import com.galrotro.android.experimentation.sevenpack.SevenpackPreferencesImpl
import com.galrotro.android.googlepay.GooglePayControllerImpl
import com.galrotro.android.legacy.checkout.ClickTrackerImpl
import com.galrotro.android.legacy.checkout.CheckoutActivityModule
import com.galrotro.android.legacy.checkout.PurchaserImpl
import com.galrotro.android.navigation.AppAuthNavigable
import com.galrotro.android.navigation.AppCheckoutNavigable
import com.galrotro.android.navigation.AppContactInfoNavigable
import com.galrotro.android.navigation.AppPaymentMethodsNavigable
import com.galrotro.android.navigation.AppPromoCodesNavigable
import com.galrotro.android.navigation.AppShippingAddressNavigable
import com.galrotro.android.navigation.AppVerifyCardNavigable
import com.galrotro.android.navigation.AppViewFromSeatNavigable
import com.galrotro.android.payment.PaymentMethodsPresenterImpl
import com.galrotro.android.payment.SpreedlyEnvironment
import com.galrotro.android.rx.DefaultGalroTroAutoDispose
import com.galrotro.android.rx.scheduler.SgSchedulers
import com.galrotro.android.sevenpack.AndroidIdSevenpackClientIdProvider
import com.galrotro.android.ui.activities.LegacyCheckoutActivity
import com.galrotro.android.ui.presenter.checkout.promocode.CheckoutPromoCodePresenterImpl
import com.galrotro.android.utilities.chrome.CustomTabsController
import com.galrotro.android.utilities.chrome.CustomTabsControllerImpl
import com.galrotro.checkout.data.api.CheckoutApi
import com.galrotro.checkout.data.repository.CheckoutRepositoryImpl
import com.galrotro.featureflag.core.logic.IsFeatureFlagEnabledLogic
import com.galrotro.legacy.checkout.data.RxShippingAddressStoreImpl
import com.galrotro.legacy.checkout.data.api.LegacyCheckoutApi
import com.galrotro.legacy.checkout.data.shippingaddress.NetworkShippingAddressStoreAdapter
import com.galrotro.legacy.checkout.presentation.CheckoutAddOnsAnalyticsImpl
import com.galrotro.legacy.checkout.presentation.CheckoutAddOnsInteractorImpl
import com.galrotro.legacy.checkout.presentation.CheckoutAnnouncementsPresenterImpl
import com.galrotro.legacy.checkout.presentation.CheckoutCartAbandonmentControllerImpl
import com.galrotro.legacy.checkout.presentation.CheckoutCtaControllerImpl
import com.galrotro.legacy.checkout.presentation.CheckoutInteractorImpl
import com.galrotro.legacy.checkout.presentation.CheckoutPriceTypeAnalyticsImpl
import com.galrotro.legacy.checkout.presentation.CheckoutRootAddOnsPresenterImpl
import com.galrotro.legacy.checkout.presentation.CheckoutRootPriceTypePresenterImpl
import com.galrotro.legacy.checkout.presentation.CheckoutSummaryPresenterImpl
import com.galrotro.legacy.checkout.presentation.GooglePayPresenterImpl
import com.galrotro.legacy.checkout.presentation.affirm.LegacyAffirmPaymentRepositoryImpl
import com.galrotro.legacy.checkout.presentation.affirm.ValidateAffirmVirtualCardLogicImpl
import com.galrotro.legacy.checkout.view.AddOnsQuantityDialogFragment
import com.galrotro.legacy.checkout.view.CheckoutAddOnsBottomSheetFragment
import com.galrotro.legacy.checkout.view.CheckoutAddOnsBottomSheetPresenterImpl
import com.galrotro.legacy.checkout.view.CheckoutPriceTypeBottomSheetFragment
import com.galrotro.legacy.checkout.view.CheckoutPriceTypeBottomSheetPresenterImpl
import com.galrotro.legacy.checkout.view.CheckoutSellerNotesMoreInfoBottomSheetFragment
import com.galrotro.legacy.checkout.view.EmailConfirmationBottomSheetFragment
import com.galrotro.legacy.checkout.view.EmailConfirmationListener
import com.galrotro.legacy.checkout.view.LegacyCheckoutFragment
import com.galrotro.legacy.checkout.view.ShippingCheckoutCardInnerView
import com.galrotro.maps.mapbox.StaticMapDataBridge
import com.galrotro.maps.mapbox.event.UnavailableListingsControllerImpl
import com.galrotro.navigation.utils.DependencyFunctionCallingQueue
import com.galrotro.networking.di.factory.RetrofitApiFactory
import com.galrotro.networking.di.constraint.SgApiFactory
import com.galrotro.spreedly.DefaultBase64Converter
import com.galrotro.spreedly.Spreedly
import com.galrotro.spreedly.http.OkHttpSpreedlyClient
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import dagger.internal.Provider
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Builds the legacy checkout's ActivityScope component; the CheckoutActivityModule must be given
 * before build().
 */
internal class LegacyCheckoutActivityComponentBuilder(
    val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
    val activityComponentImpl: DaggerReleaseMainComponent.ActivityComponentImpl,
) : LegacyCheckoutActivityComponent.Builder {
    /**
     * Stays null until checkoutActivityModule() is called; build() refuses to go on while it is
     * null.
     */
    private var checkoutActivityModule: CheckoutActivityModule? = null

    override fun checkoutActivityModule(module: CheckoutActivityModule): LegacyCheckoutActivityComponent.Builder {
        // Dagger's Preconditions.checkNotNull throws NullPointerException on a null module, so a
        // bad argument fails here rather than later in build().
        checkoutActivityModule = Preconditions.checkNotNull(module)
        return this
    }

    override fun build(): LegacyCheckoutActivityComponent {
        // A missing module throws IllegalStateException with this message. Calling build() twice
        // gives two independent components, each with its own memoized providers, so they share no
        // checkout state.
        val module = checkNotNull(checkoutActivityModule) { "CheckoutActivityModule must be set" }
        return LegacyCheckoutActivityComponentImpl(releaseMainComponentImpl, activityComponentImpl, module)
    }
}

/**
 * Holds the checkout state shared by the checkout fragment and its bottom sheets: one interactor,
 * one pair of memory stores and the presenters the sheets talk to, each built once per component.
 */
internal class LegacyCheckoutActivityComponentImpl(
    val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
    val activityComponentImpl: DaggerReleaseMainComponent.ActivityComponentImpl,
    val checkoutActivityModule: CheckoutActivityModule,
) : LegacyCheckoutActivityComponent {
    /**
     * The getter runs on every access and casts the application graph to its Impl class; any other
     * graph implementation fails here with ClassCastException.
     */
    val graph: GalroTroApplicationGraph.Impl
        get() = releaseMainComponentImpl.galroTroApplicationGraph as GalroTroApplicationGraph.Impl

    /**
     * Read through the graph on each access; the instance component takes the share-event
     * navigable from it when it builds the navigation.
     */
    val container
        get() = graph.legacySingletonBridgeModuleInstance.container

    /**
     * Both checkout APIs go through the essential API factory, as the newer checkout's CheckoutApi
     * does.
     */
    fun <T> checkoutApi(service: Class<T>): T =
        ((graph.provideEssentialApiFactorySpecProvider.value as SgApiFactory.Essential).defaultFactory as RetrofitApiFactory)
            .retrofit.create(service)

    /**
     * The event-click API is served from the website's host (the base url AnalyticsModule's
     * event-click endpoint names), not the API's.
     */
    fun eventClickApi(): com.galrotro.api.contract.GalroTroApiServiceEventClick =
        ((graph.provideEssentialApiFactorySpecProvider.value as SgApiFactory.Essential).defaultFactory as RetrofitApiFactory)
            .retrofit.newBuilder()
            .baseUrl(releaseMainComponentImpl.apiEnvironment().galroTroBaseUrl)
            .build()
            .create(com.galrotro.api.contract.GalroTroApiServiceEventClick::class.java)

    /**
     * DoubleCheck builds the interactor from the module's initialData on the first get() and
     * returns that same object afterwards. The activity, the fragment, the root presenters and
     * every sheet presenter receive it, which is how they all see one checkout state.
     */
    val provideCheckoutInteractorProvider: Provider<CheckoutInteractorImpl> = DoubleCheck.provider<CheckoutInteractorImpl>(Provider<CheckoutInteractorImpl> {
        CheckoutInteractorImpl(checkoutActivityModule.initialData)
    })

    /**
     * Built once per component from the environment key string resource; the fragment's card
     * vault, its Google Pay presenter and the Affirm repository all receive this one instance.
     */
    val provideSpreedlyProvider: Provider<Spreedly> = DoubleCheck.provider<Spreedly>(Provider<Spreedly> {
        Spreedly(
            graph.application.getString(R.string.spreedly_environment_key),
            OkHttpSpreedlyClient(),
            DefaultBase64Converter(),
            releaseMainComponentImpl.provideLoggerProvider.get(),
        )
    })

    /**
     * The Retrofit service is created lazily and only once, so the purchaser and the
     * cart-abandonment controller share it.
     */
    val provideLegacyCheckoutApiProvider: Provider<LegacyCheckoutApi> = DoubleCheck.provider<LegacyCheckoutApi>(Provider<LegacyCheckoutApi> {
        checkoutApi(LegacyCheckoutApi::class.java)
    })

    /**
     * The legacy memory store is held once per component and goes to both the summary presenter
     * and each Google Pay presenter, so they read and write the same data.
     */
    val provideLegacyCheckoutDataMemoryStoreProvider: Provider<com.galrotro.legacy.checkout.data.memory.CheckoutDataMemoryStore> =
        DoubleCheck.provider<com.galrotro.legacy.checkout.data.memory.CheckoutDataMemoryStore>(Provider<com.galrotro.legacy.checkout.data.memory.CheckoutDataMemoryStore> {
            com.galrotro.legacy.checkout.data.memory.CheckoutDataMemoryStore(
                releaseMainComponentImpl.provideAuthControllerProvider.get(),
                releaseMainComponentImpl.provideCrashReporterProvider.get(),
            )
        })

    /**
     * A second store from the newer checkout package, built with the same two arguments and also
     * memoized; only the fragment's checkoutDataMemoryStore field receives it.
     */
    val provideCheckoutDataMemoryStoreProvider: Provider<com.galrotro.checkout.data.memory.CheckoutDataMemoryStore> =
        DoubleCheck.provider<com.galrotro.checkout.data.memory.CheckoutDataMemoryStore>(Provider<com.galrotro.checkout.data.memory.CheckoutDataMemoryStore> {
            com.galrotro.checkout.data.memory.CheckoutDataMemoryStore(
                releaseMainComponentImpl.provideAuthControllerProvider.get(),
                releaseMainComponentImpl.provideCrashReporterProvider.get(),
            )
        })

    /**
     * Reads the same environment key string that Spreedly uses. The fragment gets this one
     * controller both directly and inside its Google Pay presenter, and the summary presenter
     * holds it too.
     */
    val provideGooglePayControllerProvider: Provider<GooglePayControllerImpl> = DoubleCheck.provider<GooglePayControllerImpl>(Provider<GooglePayControllerImpl> {
        GooglePayControllerImpl(
            graph.application,
            SpreedlyEnvironment(graph.application.getString(R.string.spreedly_environment_key)),
        )
    })

    /**
     * The ClickTrackerImpl is built inside the memoized lambda, so eventClickApi() runs once and
     * there is one click tracker per component. The purchaser posts through the same legacy
     * checkout API instance as the rest of this component.
     */
    val providePurchaserProvider: Provider<PurchaserImpl> = DoubleCheck.provider<PurchaserImpl>(Provider<PurchaserImpl> {
        PurchaserImpl(
            ClickTrackerImpl(
                eventClickApi(),
                releaseMainComponentImpl.provideAuthControllerProvider.get(),
                releaseMainComponentImpl.provideDeviceInfoHandlerProvider.get(),
                releaseMainComponentImpl.`provideLocationController$com_galrotro_android_location_legacy_galrotro_location_core_releaseProvider`.get(),
                releaseMainComponentImpl.provideNetworkStatusServiceProvider.get(),
                releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get(),
                releaseMainComponentImpl.provideLoggerProvider.get(),
                releaseMainComponentImpl.analyticsProvider.get(),
            ),
            provideLegacyCheckoutApiProvider.get(),
            NoopDebugController,
            ImmutableSet.of(PurchaseTrackerImpl()),
            releaseMainComponentImpl.provideCrashReporterProvider.get(),
        )
    })

    /**
     * The first get() also forces the interactor, the legacy memory store, the Google Pay
     * controller and the purchaser into existence. The fragment and every add-ons sheet presenter
     * receive this one summary presenter.
     */
    val provideCheckoutSummaryPresenterProvider: Provider<CheckoutSummaryPresenterImpl> = DoubleCheck.provider<CheckoutSummaryPresenterImpl>(Provider<CheckoutSummaryPresenterImpl> {
        CheckoutSummaryPresenterImpl(
            releaseMainComponentImpl.analyticsProvider.get(),
            releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get(),
            releaseMainComponentImpl.provideLoggerProvider.get(),
            provideLegacyCheckoutDataMemoryStoreProvider.get(),
            provideCheckoutInteractorProvider.get(),
            checkoutActivityModule.initialData,
            releaseMainComponentImpl.provideDeviceInfoHandlerProvider.get(),
            provideGooglePayControllerProvider.get(),
            releaseMainComponentImpl.provideCrashReporterProvider.get(),
            providePurchaserProvider.get(),
        )
    })

    /**
     * One add-ons interactor per component, shared by the root add-ons presenter, each add-ons
     * sheet presenter and the quantity dialog.
     */
    val provideAddOnsInteractorProvider: Provider<CheckoutAddOnsInteractorImpl> = DoubleCheck.provider<CheckoutAddOnsInteractorImpl>(Provider<CheckoutAddOnsInteractorImpl> {
        CheckoutAddOnsInteractorImpl()
    })

    /**
     * Not wrapped in DoubleCheck, so every get() returns a new analytics object; the root add-ons
     * presenter and each sheet presenter therefore hold different instances.
     */
    val provideAddOnsAnalyticsProvider: Provider<CheckoutAddOnsAnalyticsImpl> = Provider<CheckoutAddOnsAnalyticsImpl> {
        CheckoutAddOnsAnalyticsImpl(releaseMainComponentImpl.analyticsProvider.get())
    }

    /**
     * Likewise unscoped: the root price-type presenter and each price-type sheet presenter get
     * separate instances.
     */
    val providePriceTypeAnalyticsProvider: Provider<CheckoutPriceTypeAnalyticsImpl> = Provider<CheckoutPriceTypeAnalyticsImpl> {
        CheckoutPriceTypeAnalyticsImpl(releaseMainComponentImpl.analyticsProvider.get())
    }

    /**
     * Memoized so the fragment and the add-ons sheet hold the same root presenter; it is built
     * over the shared checkout and add-ons interactors.
     */
    val provideRootAddOnsPresenterProvider: Provider<CheckoutRootAddOnsPresenterImpl> = DoubleCheck.provider<CheckoutRootAddOnsPresenterImpl>(Provider<CheckoutRootAddOnsPresenterImpl> {
        CheckoutRootAddOnsPresenterImpl(
            provideCheckoutInteractorProvider.get(),
            provideAddOnsInteractorProvider.get(),
            provideAddOnsAnalyticsProvider.get(),
            releaseMainComponentImpl.provideCrashReporterProvider.get(),
            releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get(),
        )
    })

    /**
     * Memoized; the fragment receives it. It shares the checkout interactor with the price-type
     * sheet presenter.
     */
    val provideRootPriceTypePresenterProvider: Provider<CheckoutRootPriceTypePresenterImpl> = DoubleCheck.provider<CheckoutRootPriceTypePresenterImpl>(Provider<CheckoutRootPriceTypePresenterImpl> {
        CheckoutRootPriceTypePresenterImpl(
            provideCheckoutInteractorProvider.get(),
            providePriceTypeAnalyticsProvider.get(),
            releaseMainComponentImpl.provideCrashReporterProvider.get(),
            releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get(),
        )
    })

    /**
     * Each call returns a new builder bound to this component, so every instance component built
     * from it reuses these activity-scope providers.
     */
    override fun checkoutActivityInstanceComponentBuilder(): LegacyCheckoutActivityInstanceComponent.Builder =
        LegacyCheckoutActivityInstanceComponentBuilder(releaseMainComponentImpl, activityComponentImpl, this)
}

/**
 * Both modules are instances made by the activity, so build() fails until each is given.
 */
internal class LegacyCheckoutActivityInstanceComponentBuilder(
    val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
    val activityComponentImpl: DaggerReleaseMainComponent.ActivityComponentImpl,
    val legacyCheckoutActivityComponentImpl: LegacyCheckoutActivityComponentImpl,
) : LegacyCheckoutActivityInstanceComponent.Builder {
    /**
     * Both fields stay null until their setters run; build() checks each one separately.
     */
    private var checkoutActivityNavigationModule: CheckoutActivityNavigationModule? = null
    private var customTabsControllerModule: CustomTabsControllerModule? = null

    override fun checkoutActivityNavigationModule(module: CheckoutActivityNavigationModule): LegacyCheckoutActivityInstanceComponent.Builder {
        checkoutActivityNavigationModule = Preconditions.checkNotNull(module)
        return this
    }

    override fun customTabsModule(module: CustomTabsControllerModule): LegacyCheckoutActivityInstanceComponent.Builder {
        customTabsControllerModule = Preconditions.checkNotNull(module)
        return this
    }

    override fun build(): LegacyCheckoutActivityInstanceComponent {
        // Either missing module throws IllegalStateException naming that module, checked in
        // argument order: navigation first.
        return LegacyCheckoutActivityInstanceComponentImpl(
            releaseMainComponentImpl,
            activityComponentImpl,
            legacyCheckoutActivityComponentImpl,
            checkNotNull(checkoutActivityNavigationModule) { "CheckoutActivityNavigationModule must be set" },
            checkNotNull(customTabsControllerModule) { "CustomTabsControllerModule must be set" },
        )
    }
}

internal class LegacyCheckoutActivityInstanceComponentImpl(
    val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
    val activityComponentImpl: DaggerReleaseMainComponent.ActivityComponentImpl,
    val legacyCheckoutActivityComponentImpl: LegacyCheckoutActivityComponentImpl,
    val checkoutActivityNavigationModule: CheckoutActivityNavigationModule,
    val customTabsControllerModule: CustomTabsControllerModule,
) : LegacyCheckoutActivityInstanceComponent {
    /**
     * Alias for this object, passed into each fragment component that
     * checkoutFragmentComponentBuilder() creates.
     */
    val instanceComponentImpl: LegacyCheckoutActivityInstanceComponentImpl = this

    /**
     * The getter asks the main component's provider on each access; whether that yields one shared
     * queue depends on that provider's scope.
     */
    override val legacyActivityNavigationQueue: DependencyFunctionCallingQueue<Activity>
        get() = releaseMainComponentImpl.legacyActivityNavigationQueueImplProvider.get()

    /**
     * Built once per instance component from the module's activity and warm-up flag. The
     * application context goes through checkNotNull first, and every seller-notes sheet receives
     * this same controller.
     */
    val provideCustomTabsControllerProvider: Provider<CustomTabsController> = DoubleCheck.provider<CustomTabsController>(Provider<CustomTabsController> {
        CustomTabsControllerImpl(
            customTabsControllerModule.activity,
            Preconditions.checkNotNull(customTabsControllerModule.activity.applicationContext),
            customTabsControllerModule.shouldWarmUpAtStart,
        )
    })

    /**
     * The screens the checkout opens go through the legacy activity queue; the three screen
     * callbacks come from the activity's navigation module.
     */
    val provideNavigationProvider: Provider<LegacyCheckoutFragment.Navigation> = DoubleCheck.provider<LegacyCheckoutFragment.Navigation>(Provider<LegacyCheckoutFragment.Navigation> {
        // The queue is read once so that every navigable built in this lambda is handed the same
        // object.
        val queue = legacyActivityNavigationQueue
        // Built once per instance component. Only the activity's inject() assigns it here, and
        // verifyCard, paymentMethods and shippingAddress are built without the queue.
        LegacyCheckoutFragment.Navigation(
            viewFromSeat = AppViewFromSeatNavigable(queue),
            shareEvent = legacyCheckoutActivityComponentImpl.container.eventShareNavigable,
            auth = AppAuthNavigable(queue),
            checkout = AppCheckoutNavigable(queue, releaseMainComponentImpl.navigator()),
            verifyCard = AppVerifyCardNavigable(),
            paymentMethods = AppPaymentMethodsNavigable(),
            shippingAddress = AppShippingAddressNavigable(),
            promoCode = AppPromoCodesNavigable(queue),
            contactInfo = AppContactInfoNavigable(queue),
            endCheckoutScreen = checkoutActivityNavigationModule.endCheckoutScreen,
            restartCheckoutScreen = checkoutActivityNavigationModule.restartCheckoutScreen,
            backButtonPressed = checkoutActivityNavigationModule.backButtonPressed,
        )
    })

    /**
     * The activity receives the same memoized interactor that the fragment and the sheets get.
     */
    override fun inject(activity: LegacyCheckoutActivity) {
        activity.navigation = provideNavigationProvider.get()
        activity.checkoutInteractor = legacyCheckoutActivityComponentImpl.provideCheckoutInteractorProvider.get()
    }

    override fun checkoutFragmentComponentBuilder(): LegacyCheckoutFragmentComponent.Builder =
        object : LegacyCheckoutFragmentComponent.Builder {
            // Every build() creates a new fragment component. A recreated fragment still gets the
            // same interactor and presenters, because those come from the activity scope.
            override fun build(): LegacyCheckoutFragmentComponent =
                LegacyCheckoutFragmentComponentImpl(releaseMainComponentImpl, activityComponentImpl, legacyCheckoutActivityComponentImpl, instanceComponentImpl)
        }

    /**
     * A new anonymous component is returned per call, but it injects the instance component's
     * memoized custom tabs controller.
     */
    override fun newSellerNotesMoreInfoComponent(): CheckoutSellerNotesMoreInfoBottomSheetFragmentComponent =
        object : CheckoutSellerNotesMoreInfoBottomSheetFragmentComponent {
            override fun inject(target: CheckoutSellerNotesMoreInfoBottomSheetFragment) {
                target.customTabsController = provideCustomTabsControllerProvider.get()
            }
        }

    override fun newAddOnsComponent(): CheckoutAddOnsBottomSheetComponent =
        object : CheckoutAddOnsBottomSheetComponent {
            override fun inject(fragment: CheckoutAddOnsBottomSheetFragment) {
                // The sheet presenter is built fresh on every inject, yet its interactors and
                // summary presenter come from the activity scope, so it works on the fragment's
                // objects.
                val scope = legacyCheckoutActivityComponentImpl
                fragment.presenter = CheckoutAddOnsBottomSheetPresenterImpl(
                    releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get(),
                    scope.provideCheckoutInteractorProvider.get(),
                    scope.provideAddOnsInteractorProvider.get(),
                    scope.provideCheckoutSummaryPresenterProvider.get(),
                    scope.provideAddOnsAnalyticsProvider.get(),
                    releaseMainComponentImpl.provideLoggerProvider.get(),
                )
                // The same root add-ons presenter the fragment holds.
                fragment.rootPresenter = scope.provideRootAddOnsPresenterProvider.get()
            }
        }

    override fun newAddOnsQuantityComponent(): CheckoutAddOnsQuantityComponent =
        object : CheckoutAddOnsQuantityComponent {
            override fun inject(fragment: AddOnsQuantityDialogFragment) {
                // The dialog gets the add-ons interactor held by the root and sheet presenters, so
                // all three reference one object.
                fragment.addOnsInteractor = legacyCheckoutActivityComponentImpl.provideAddOnsInteractorProvider.get()
            }
        }

    override fun newPriceTypeComponent(): CheckoutPriceTypeBottomSheetComponent =
        object : CheckoutPriceTypeBottomSheetComponent {
            override fun inject(fragment: CheckoutPriceTypeBottomSheetFragment) {
                // A new presenter on each inject over the shared checkout interactor, with its own
                // fresh analytics object.
                fragment.presenter = CheckoutPriceTypeBottomSheetPresenterImpl(
                    releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get(),
                    legacyCheckoutActivityComponentImpl.provideCheckoutInteractorProvider.get(),
                    legacyCheckoutActivityComponentImpl.providePriceTypeAnalyticsProvider.get(),
                )
            }
        }

    /**
     * The sheet is shown from the checkout fragment's child fragment manager, so its parent is the
     * checkout fragment whose memory store the confirmed email goes to.
     */
    override fun newEmailConfirmationComponent(): EmailConfirmationBottomSheetFragmentComponent =
        object : EmailConfirmationBottomSheetFragmentComponent {
            override fun inject(fragment: EmailConfirmationBottomSheetFragment) {
                // The shared analytics object serves as the sheet's action tracker.
                fragment.actionTracker = releaseMainComponentImpl.analyticsProvider.get()
                // requireParentFragment() throws IllegalStateException when the sheet has no
                // parent fragment, and the cast throws ClassCastException if the parent is not a
                // LegacyCheckoutFragment.
                fragment.listener = EmailConfirmationListener(fragment.requireParentFragment() as LegacyCheckoutFragment)
            }
        }
}

/**
 * One per checkout fragment: the fragment's own presenters are built here, the state shared with
 * the bottom sheets comes from the activity component.
 */
internal class LegacyCheckoutFragmentComponentImpl(
    val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
    val activityComponentImpl: DaggerReleaseMainComponent.ActivityComponentImpl,
    val legacyCheckoutActivityComponentImpl: LegacyCheckoutActivityComponentImpl,
    val instanceComponentImpl: LegacyCheckoutActivityInstanceComponentImpl,
) : LegacyCheckoutFragmentComponent {
    /**
     * Builds nothing shared of its own. Fields come either from the activity scope (memoized,
     * shared with sheets) or are constructed fresh on every call, for example the payment methods
     * presenter, the card vault, the sevenpack client, the promo code presenter and the Google Pay
     * presenter.
     */
    override fun inject(fragment: LegacyCheckoutFragment) {
        val main = releaseMainComponentImpl
        val scope = legacyCheckoutActivityComponentImpl
        // Each dependency used more than once is fetched into a local once, so all its consumers
        // in this call receive the same instance even if the main provider is unscoped.
        val checkoutInteractor = scope.provideCheckoutInteractorProvider.get()
        val authController = main.provideAuthControllerProvider.get()
        val rxSchedulerFactory2 = main.rxSchedulerFactory2ImplProvider.get()
        val logger = main.provideLoggerProvider.get()
        val crashReporter = main.provideCrashReporterProvider.get()
        // Comes from the enclosing activity component; the shipping card dependencies below reuse
        // the same binder.
        val rxBinder = activityComponentImpl.provideRxBinder2Provider.get()
        // Only the sevenpack preferences use the application here.
        val application = main.galroTroApplicationGraph.application

        fragment.rxBinder = rxBinder
        fragment.navigator = main.navigator()
        fragment.checkoutInteractor = checkoutInteractor
        fragment.authController = authController
        fragment.authLogoutController = main.provideAuthLogoutControllerProvider.get()
        // Assigned the SgSchedulers object directly, while the presenters built below take
        // rxSchedulerFactory2.
        fragment.rxSchedulerFactory = SgSchedulers
        fragment.purchaser = scope.providePurchaserProvider.get()
        // Built fresh on each inject, with an auto-dispose object that wraps the application
        // instance.
        fragment.paymentMethodsPresenter = PaymentMethodsPresenterImpl(
            rxSchedulerFactory2,
            authController,
            main.`providePaymentMethods$android_app_galrotro_android_releaseProvider`.get(),
            logger,
            DefaultGalroTroAutoDispose(main.provideGalroTroApplicationProvider.get()),
        )
        // The Rx vault wraps a Spreedly-backed vault built over the component's single Spreedly
        // instance.
        fragment.rxPaymentCardVault = com.galrotro.android.payment.vault.RxPaymentCardVault_Factory.newInstance(
            com.galrotro.android.payment.vault.spreedly.SpreedlyPaymentCardVault_Factory.newInstance(scope.provideSpreedlyProvider.get())
        )
        fragment.flagging = main.optimizelyFlagging
        // The cast throws ClassCastException if the provider yields some other type of controller.
        val sevenpackClientIdProvider = AndroidIdSevenpackClientIdProvider(main.provideAndroidIdControllerProvider.get() as AndroidIdController)
        // Its service comes from the standard API factory's Retrofit, unlike the checkout
        // services, which use the essential factory.
        fragment.sevenpackClient = SevenpackClientImpl(
            (main.galroTroApplicationGraph.standardApiFactory.defaultFactory as RetrofitApiFactory).retrofit.create(SevenpackApiService::class.java),
            object : SevenpackClientIdProvider {
                // Passes each request straight to the Android-id based provider built above.
                override fun provideClientId(): Single<String> = sevenpackClientIdProvider.provideClientId()
            },
            main.provideNetworkStatusServiceProvider.get(),
            rxSchedulerFactory2,
            crashReporter,
            logger,
            main.analyticsProvider.get(),
            SevenpackPreferencesImpl(application),
        )
        // Reuses the preferences wrapper nested in HybridEventHostActivityComponentImpl, over the
        // default preferences.
        fragment.preferences = HybridEventHostActivityComponentImpl.MapsEventUserPreferences(main.bindsDefaultPreferencesProvider.get())
        fragment.playStoreReviewController = main.playStoreReviewControllerProvider.get()
        fragment.checkoutAnalytics = main.analyticsProvider.get()
        // A new CTA controller per inject over the shared interactor.
        fragment.checkoutCtaController = CheckoutCtaControllerImpl(checkoutInteractor)
        fragment.checkoutPromoCodePresenter = CheckoutPromoCodePresenterImpl(
            main.analyticsProvider.get(),
            checkoutInteractor,
            crashReporter,
            rxSchedulerFactory2,
        )
        // Uses the memoized legacy checkout API, the same instance the purchaser posts through.
        fragment.checkoutCartAbandonmentController = CheckoutCartAbandonmentControllerImpl(
            scope.provideLegacyCheckoutApiProvider.get(),
            rxSchedulerFactory2,
            logger,
        )
        fragment.resourcesHelper = main.provideResourcesHelperProvider.get()
        // The user signed in at injection time; the fragment keeps it current afterwards.
        fragment.currentUser = authController.authUser().blockingGet().orNull()
        // The same summary presenter the add-ons sheet presenters receive.
        fragment.checkoutSummaryPresenter = scope.provideCheckoutSummaryPresenterProvider.get()
        // Fresh on each inject. It shares the Google Pay controller, Spreedly and the legacy
        // memory store with the summary presenter, and it is given the main-thread scheduler
        // directly.
        fragment.googlePayPresenter = GooglePayPresenterImpl(
            scope.provideGooglePayControllerProvider.get(),
            checkoutInteractor,
            scope.provideSpreedlyProvider.get(),
            scope.provideLegacyCheckoutDataMemoryStoreProvider.get(),
            AndroidSchedulers.mainThread(),
            logger,
        )
        // Identical to the controller inside the Google Pay presenter above.
        fragment.googlePayController = scope.provideGooglePayControllerProvider.get()
        fragment.paymentMethodsStore = main.`providePaymentMethods$android_app_galrotro_android_releaseProvider`.get()
        fragment.checkoutRootPriceTypePresenter = scope.provideRootPriceTypePresenterProvider.get()
        fragment.checkoutRootAddOnsPresenter = scope.provideRootAddOnsPresenterProvider.get()
        // The address store is a chain: the network store over the v2 API, an adapter around it,
        // then the Rx store on top. It uses the same auth controller, binder and logger as the
        // fragment.
        fragment.shippingCardInnerViewDependencies = ShippingCheckoutCardInnerView.Dependencies(
            RxShippingAddressStoreImpl(
                NetworkShippingAddressStoreAdapter(
                    NetworkShippingAddressStore(main.`provideApiV2$android_app_galrotro_android_releaseProvider`.get()),
                ),
            ),
            authController,
            main.provideAuthLogoutControllerProvider.get(),
            logger,
            rxBinder,
            main.analyticsProvider.get(),
        )
        fragment.deviceInfoHandler = main.provideDeviceInfoHandlerProvider.get()
        fragment.crashReporter = crashReporter
        // New per inject; it takes only the scheduler factory.
        fragment.checkoutAnnouncementsPresenter = CheckoutAnnouncementsPresenterImpl(rxSchedulerFactory2)
        // checkoutApi() is not memoized, so each inject creates a new Retrofit service for the
        // newer checkout repository, through the same essential factory as the legacy API.
        fragment.checkoutArch2Repository = CheckoutRepositoryImpl(
            scope.checkoutApi(CheckoutApi::class.java),
            scope.graph.galroTroRestrictedApiFailureMapperProvider(),
        )
        // The newer-package memory store, shared through the activity scope; the legacy store goes
        // to the presenters instead.
        fragment.checkoutDataMemoryStore = scope.provideCheckoutDataMemoryStoreProvider.get()
        fragment.staticMapDataBridge = StaticMapDataBridge()
        // Backed by the default shared preferences.
        fragment.unavailableListingsController = UnavailableListingsControllerImpl(main.provideDefaultSharedPreferencesProvider.get())
        fragment.isFeatureFlagEnabled = IsFeatureFlagEnabledLogic.Impl(main.featureFlagRepository)
        // The Affirm repository is built over the component's single Spreedly instance, and the
        // logger is passed to both layers.
        fragment.affirmPaymentOrError = ValidateAffirmVirtualCardLogicImpl(
            LegacyAffirmPaymentRepositoryImpl(scope.provideSpreedlyProvider.get(), logger),
            logger,
        )
    }
}
