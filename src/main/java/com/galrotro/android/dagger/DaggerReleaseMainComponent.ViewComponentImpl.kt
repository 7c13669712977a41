/*
 * Fills the injectable members of many views and view holders, one bottom-sheet fragment and the
 * live chat bar, taking almost every value from the root component impl passed in. Most methods
 * call a root provider's get() on each injection and assign the result to a field. Others build
 * small objects on the spot, such as date formatters, all-in pricing helpers and credit-card date
 * formatters, or hand lambdas to a view's MembersInjector, which resolves them when it injects.
 * The two lazy properties, picassoCompat and sevenpackClient, are the only objects this class
 * builds and keeps, and each is shared by every view it is handed to. A view's fields are set only
 * when its inject call runs, so it must be injected before it reads them.
 */
package com.galrotro.android.dagger

import com.galrotro.android.ui.utilities.MarkwonMarkdownTextProcessor
import com.galrotro.android.ui.view.MarkdownTextViewLayout
import com.galrotro.android.ClientIdImpl
import com.galrotro.android.checkout.addons.bottomsheet.epoxy.CheckoutAddOnItemView
import com.galrotro.android.common.ResourcesHelper
import com.galrotro.android.dagger.subcomponents.ViewComponent
import com.galrotro.android.dayofevent.history.TicketInfoView
import com.galrotro.android.dayofevent.membershipcards.MembershipCardBottomSheetFragment
import com.galrotro.android.dayofevent.membershipcards.view.MembershipCardHeaderView
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketMsv
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsImageBackgroundCustomTicketsView
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsImageBackgroundView
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsLargeCardBackgroundView
import com.galrotro.android.dayofevent.ui.view.shared.RotatingBarcode
import com.galrotro.android.di.application.GalroTroApplicationGraph
import com.galrotro.android.event.presales.RemediationHeaderModelView
import com.galrotro.android.event.presales.RemediationPresaleModelView
import com.galrotro.android.event.promotions.EventPromotionView
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.mapbox.MapboxInitializer
import com.galrotro.android.payment.view.BillingAddressView
import com.galrotro.android.ticket.ingestion.barcode.ingest.selectgame.GameRowView
import com.galrotro.android.ticket.ingestion.barcode.ingest.validatebarcode.EventInformationView
import com.galrotro.android.ticket.secureentry.AndroidSecureEntryFeatureProviderImpl
import com.galrotro.android.transfers.initiation.TransferInitiationEventView
import com.galrotro.android.ui.view.UserAvatarView
import com.galrotro.android.ui.view.brand.SlantHeaderView
import com.galrotro.android.ui.views.EventListEventItemView
import com.galrotro.android.ui.views.ConnectedServiceView
import com.galrotro.android.ui.views.RootBottomNavigationView
import com.galrotro.android.ui.views.SeatingChartView
import com.galrotro.android.ui.views.SettingsItemView
import com.galrotro.android.ui.views.SettingsConnectCardView
import com.galrotro.android.ui.views.auth.AuthTwoFAUserInfoView
import com.galrotro.android.ui.views.ContactDetailsAddView
import com.galrotro.android.ui.views.discovery.DiscoverySocialAnnotationView
import com.galrotro.android.ui.views.autocomplete.AutocompleteItemView
import com.galrotro.android.ui.views.autocomplete.SearchItemView
import com.galrotro.android.ui.views.discovery.content.horizontal.DiscoveryListHorizontalItemNormalView
import com.galrotro.android.ui.views.epoxy.HeadlineHeaderView
import com.galrotro.android.ui.views.referralemail.ReferralProspectSuggestionView
import com.galrotro.android.ui.views.tracking.TrackingEventView
import com.galrotro.android.ui.views.tracking.TrackingVenuesListItemView
import com.galrotro.android.ui.widgets.BrandToolbarHeaderView
import com.galrotro.android.ui.widgets.GalroTroTextInputLayout
import com.galrotro.android.utilities.datetime.CreditCardDates
import com.galrotro.android.utilities.datetime.EventDateFormatter
import com.galrotro.maps.mapbox.view.FixedMotionEventMapView
import com.galrotro.paymentmethodsui.PaymentMethodItemView
import com.sebchlan.picassocompat.PicassoBridge
import com.sebchlan.picassocompat.PicassoCompat
import java.util.Calendar
import dagger.internal.Preconditions

  /**
   * Injects views and one fragment using only bindings from the root component. It holds no state
   * beyond that one reference and the lazily built PicassoCompat. The injectors of the internal
   * views (FixedMotionEventMapView, GameRowView, TransferInitiationEventView) and of
   * MarkdownTextViewLayout are implemented here
   * rather than by ViewComponent; their casts of the view component still succeed.
   */
  internal class `DaggerReleaseMainComponent$ViewComponentImpl`(
    @JvmField val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
  ) : ViewComponent,
    FixedMotionEventMapView.Injector,
    GameRowView.Injector,
    TransferInitiationEventView.Injector,
    MarkdownTextViewLayout.Injector,
    com.galrotro.android.event.ui.hybrid.listing.vertical.HybridVerticalListingListView.Injector,
    com.galrotro.android.dayofevent.history.dagger.TransactionsInjector {
    /**
     * Reads the root's provider on every call, so whether callers share one ResourcesHelper
     * depends on that provider's scope, not on this class.
     */
    override fun resourcesHelper(): ResourcesHelper =
        releaseMainComponentImpl.provideResourcesHelperProvider.get()

    // The hybrid page's vertical listing list has no members to inject.
    override fun inject() {
    }

    /**
     * Builds a new AppChatFeatureDelegate for each bar. The controller, its Zendesk config and its
     * chat user-info delegate all come from the root's single liveChatControllerImpl, so every bar
     * shares that controller. The router receives the same rxSchedulerFactory2 that the view
     * itself gets below.
     */
    override fun inject(view: com.galrotro.android.dayofevent.chat.LiveChatBar) {
      val liveChatControllerImpl = releaseMainComponentImpl.liveChatControllerImpl
      view.chatFeatureDelegate = com.galrotro.android.support.chat.AppChatFeatureDelegate(
        liveChatControllerImpl,
        liveChatControllerImpl.zendeskConfig,
        com.galrotro.android.dayofevent.AppDayOfEventChatRouter(
          liveChatControllerImpl.chatUserInfoDelegate,
          releaseMainComponentImpl.rxSchedulerFactory2,
          com.galrotro.android.support.chat.ZendeskChatFactoryImpl,
        ),
      )
      view.rxSchedulerFactory = releaseMainComponentImpl.rxSchedulerFactory2
    }

    /**
     * A getter without a backing field: each read returns a new EventDateFormatter.Impl, so two
     * reads never yield the same instance.
     */
    override val eventDateFormatter: EventDateFormatter.Impl
      get() {
        releaseMainComponentImpl.javaClass
        return EventDateFormatter.Impl()
      }

    /**
     * The older views load through PicassoCompat; they share one, built on first use over the
     * application context.
     */
    private val picassoCompat: PicassoCompat by lazy {
      // Kotlin's default lazy is synchronized, so views injected on different threads still get
      // one instance. It is built over the application, never over a view's context.
      PicassoBridge.builder(releaseMainComponentImpl.galroTroApplicationGraph.application).build()
    }

    /**
     * The older views take the sevenpack client of com.galrotro.android.sevenpack. It is built on
     * first use over the experimentation client, wired the way the hybrid event page builds its own.
     */
    internal val sevenpackClient: com.galrotro.android.sevenpack.SevenpackClient by lazy {
      // Casts the graph to GalroTroApplicationGraph.Impl, so any other graph throws
      // ClassCastException on the first read. Because lazy stores nothing when its initializer
      // throws, the next read runs the initializer again.
      val graph = releaseMainComponentImpl.galroTroApplicationGraph as GalroTroApplicationGraph.Impl
      // Wraps the Android ID controller; the cast throws if the root's provider returns any other
      // type.
      val clientIdProvider = com.galrotro.android.sevenpack.AndroidIdSevenpackClientIdProvider(
        releaseMainComponentImpl.provideAndroidIdControllerProvider.get() as com.galrotro.android.androidid.AndroidIdController
      )
      // The API service is created from the Retrofit held by the default API factory, which must
      // be a RetrofitApiFactory or the cast throws.
      val client = com.galrotro.android.experimentation.sevenpack.SevenpackClientImpl(
        (graph.standardApiFactory.defaultFactory as com.galrotro.networking.di.factory.RetrofitApiFactory).retrofit
          .create(com.galrotro.android.experimentation.sevenpack.SevenpackApiService::class.java),
        object : com.galrotro.android.experimentation.sevenpack.SevenpackClientIdProvider {
          // Forwards every call, so the id is asked of the Android ID provider each time rather
          // than captured once.
          override fun provideClientId() = clientIdProvider.provideClientId()
        },
        releaseMainComponentImpl.provideNetworkStatusServiceProvider.get() as com.galrotro.android.contract.NetworkStatusService,
        releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get(),
        releaseMainComponentImpl.provideCrashReporterProvider.get(),
        releaseMainComponentImpl.provideLoggerProvider.get(),
        releaseMainComponentImpl.analyticsProvider.get(),
        com.galrotro.android.experimentation.sevenpack.SevenpackPreferencesImpl(graph.application),
      )
      // Adapts the experimentation client to the sevenpack interface the older views take; every
      // view and search controller given sevenpackClient sees this one adapter.
      object : com.galrotro.android.sevenpack.SevenpackClient {
        // Returns the client's bucket only when the experiment name is a key of
        // resolvedExperimentBuckets; otherwise it returns defaultBucket. For example, if
        // "checkout_test" is not a key, getBucket("checkout_test", "control") returns "control"
        // whatever client.getBucket("checkout_test") gives.
        override fun getBucket(experimentName: String, defaultBucket: String): String =
          client.getBucket(experimentName).takeIf { client.resolvedExperimentBuckets.containsKey(experimentName) } ?: defaultBucket
        // Participation and refresh go straight to the client, with no check against the resolved
        // buckets.
        override fun participate(experimentName: String) = client.participate(experimentName)
        override fun refreshBuckets() = client.refreshBuckets()
      }
    }

    /**
     * This is the same provider that the views below read directly for their imageLoader fields.
     */
    override fun imageLoader(): SgImageLoader =
        releaseMainComponentImpl.provideSgImageLoaderProvider.get()

    // Transaction rows look this component up to fill their ticket group and history holders.
    override fun inject(target: com.galrotro.android.dayofevent.history.viewholder.ViewHolderTicketGroup) {
      // The field named picasso receives the root's SgImageLoader, not a PicassoCompat.
      target.picasso = releaseMainComponentImpl.provideSgImageLoaderProvider.get()
    }

    override fun inject(target: com.galrotro.android.dayofevent.history.viewholder.history.ViewHolderHistory) {
      target.crashReporter = releaseMainComponentImpl.provideCrashReporterProvider.get()
    }

    /**
     * Takes the crash reporter twice, once for the secure-entry provider built here and once for
     * the field. The two are one object only if the root's provider returns a shared instance.
     */
    override fun inject(msv: EventTicketMsv) {
      msv.barcodeRequestHandler = releaseMainComponentImpl.`provideBarcodeRequestHandler$com_galrotro_barcode_barcode_releaseProvider`.get()
      msv.buildVersion = releaseMainComponentImpl.provideBuildVersionProvider.get()
      val reporter = releaseMainComponentImpl.provideCrashReporterProvider.get()
      releaseMainComponentImpl.dayOfEventAndroidModule.javaClass
      msv.secureEntryFeature = AndroidSecureEntryFeatureProviderImpl(reporter)
      msv.crashReporter = releaseMainComponentImpl.provideCrashReporterProvider.get()
      releaseMainComponentImpl.galroTroApplicationModule.javaClass
      // A new ClientIdImpl per ticket view, built without any root binding.
      msv.clientId = ClientIdImpl()
    }

    override fun inject(barcode: RotatingBarcode) {
      // The scheduler factory is resolved but not handed to the barcode
      releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get()
      // The barcode's generated members injector fills no fields (its loader comes through the
      // constructor), so the reporter and module are resolved without being handed over.
      releaseMainComponentImpl.provideCrashReporterProvider.get()
      releaseMainComponentImpl.dayOfEventAndroidModule.javaClass
    }

    override fun inject(view: EventTicketsImageBackgroundView) {
      view.imageLoader = releaseMainComponentImpl.provideSgImageLoaderProvider.get()
    }

    override fun inject(view: EventTicketsImageBackgroundCustomTicketsView) {
      view.imageLoader = releaseMainComponentImpl.provideSgImageLoaderProvider.get()
      view.crashReporter = releaseMainComponentImpl.provideCrashReporterProvider.get()
    }

    override fun inject(view: EventTicketsLargeCardBackgroundView) {
      view.crashReporter = releaseMainComponentImpl.provideCrashReporterProvider.get()
    }

    override fun inject(view: EventPromotionView) {
      view.logger = releaseMainComponentImpl.provideLoggerProvider.get()
      view.imageLoader = releaseMainComponentImpl.provideSgImageLoaderProvider.get()
    }

    /**
     * The image loader here comes from the day-of-event provider, not from
     * provideSgImageLoaderProvider. reviewPromptRequester is read as a root field rather than
     * through a provider.
     */
    override fun inject(fragment: MembershipCardBottomSheetFragment) {
      fragment.analytics = releaseMainComponentImpl.analyticsProvider.get()
      fragment.repository = releaseMainComponentImpl.provideMembershipCardsRepositoryProvider.get()
      fragment.schedulerFactory = releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get()
      fragment.reviewPromptRequester = releaseMainComponentImpl.reviewPromptRequester
      fragment.imageLoader = releaseMainComponentImpl.`provideDayOfEventImageLoader$android_app_galrotro_android_releaseProvider`.get()
    }

    /**
     * Uses the same day-of-event image loader binding as MembershipCardBottomSheetFragment.
     */
    override fun inject(view: MembershipCardHeaderView) {
      view.imageLoader = releaseMainComponentImpl.`provideDayOfEventImageLoader$android_app_galrotro_android_releaseProvider`.get()
      view.resourcesHelper = releaseMainComponentImpl.provideResourcesHelperProvider.get()
    }

    override fun inject(layout: GalroTroTextInputLayout) {
      layout.logger = releaseMainComponentImpl.provideLoggerProvider.get()
    }

    /**
     * The slant header only gets a date formatter, built fresh for each view.
     */
    override fun inject(view: SlantHeaderView) {
      releaseMainComponentImpl.javaClass
      view.dateFormatter = EventDateFormatter.Impl()
    }

    override fun inject(view: BillingAddressView) {
      view.logger = releaseMainComponentImpl.provideLoggerProvider.get()
    }

    /**
     * A new CreditCardDates.Impl per item view, following the app's locale changes; each format
     * call starts from the current date.
     */
    override fun inject(paymentMethodItemView: PaymentMethodItemView) {
      paymentMethodItemView.creditCardDates = CreditCardDates.Impl(
        releaseMainComponentImpl.galroTroApplicationGraph.application,
        releaseMainComponentImpl.localeChangeReceiver.registry,
      ) { Calendar.getInstance() }
    }

    /**
     * This is com.galrotro.android.ui.view.UserAvatarView, imported by its simple name. The
     * ui.views class of the same name is injected further down through its MembersInjector.
     */
    override fun inject(view: UserAvatarView) {
      view.imageLoader = releaseMainComponentImpl.provideSgImageLoaderProvider.get()
    }

    /**
     * The scheduler factory comes from rxSchedulerFactory2ImplProvider, not from the
     * rxSchedulerFactory2 field that the live chat bar receives.
     */
    override fun inject(view: ConnectedServiceView) {
      view.performerIngestionManager = releaseMainComponentImpl.providePerformerIngestionManagerImplProvider.get()
      view.rxSchedulerFactory = releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get()
    }

    override fun inject(view: BrandToolbarHeaderView) {
      view.resourcesHelper = releaseMainComponentImpl.provideResourcesHelperProvider.get()
    }

    /**
     * Each view gets a new date formatter, while the price helper is the graph's single
     * priceDisplayHelper.
     */
    override fun inject(view: DiscoveryListHorizontalItemNormalView) {
      view.imageLoader = releaseMainComponentImpl.provideSgImageLoaderProvider.get()
      view.eventDateFormatter = EventDateFormatter.Impl()
      // The cast throws ClassCastException if the application graph is any
      // GalroTroApplicationGraph other than Impl.
      val priceDisplayHelper = (releaseMainComponentImpl.galroTroApplicationGraph as GalroTroApplicationGraph.Impl)
          .priceDisplayHelper
      // The check throws NullPointerException when the graph's helper is null, so the view never
      // receives a null priceHelper.
      Preconditions.checkNotNullFromComponent(priceDisplayHelper)
      view.priceHelper = priceDisplayHelper
    }

    override fun inject(view: RootBottomNavigationView) {
      view.analytics = releaseMainComponentImpl.analyticsProvider.get()
      // The tickets repository comes from a root method, not a provider field.
      view.myTicketsRepository = releaseMainComponentImpl.myTicketsRepository()
      view.rxSchedulerFactory2 = releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get()
      view.crashReporter = releaseMainComponentImpl.provideCrashReporterProvider.get()
    }

    override fun inject(view: SettingsConnectCardView) {
      view.performerIngestionManager = releaseMainComponentImpl.providePerformerIngestionManagerImplProvider.get()
      view.authController = releaseMainComponentImpl.provideAuthControllerProvider.get()
      view.analytics = releaseMainComponentImpl.analyticsProvider.get()
      view.rxSchedulerFactory = releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get()
      view.networkStatusService = releaseMainComponentImpl.provideNetworkStatusServiceProvider.get()
    }

    override fun inject(view: TrackingEventView) {
      releaseMainComponentImpl.javaClass
      view.eventDateFormatter = EventDateFormatter.Impl()
      // Same cast and null check as for DiscoveryListHorizontalItemNormalView. Both views require
      // the graph to be GalroTroApplicationGraph.Impl.
      val priceDisplayHelper = (releaseMainComponentImpl.galroTroApplicationGraph as GalroTroApplicationGraph.Impl)
          .priceDisplayHelper
      Preconditions.checkNotNullFromComponent(priceDisplayHelper)
      view.priceHelper = priceDisplayHelper
    }

    override fun inject(view: EventListEventItemView) {
      view.eventDateFormatter = EventDateFormatter.Impl()
      view.imageLoader = releaseMainComponentImpl.provideSgImageLoaderProvider.get()
    }

    override fun inject(view: SeatingChartView) {
      view.imageLoader = releaseMainComponentImpl.provideSgImageLoaderProvider.get()
    }

    override fun inject(view: SettingsItemView) {
      view.imageLoader = releaseMainComponentImpl.provideSgImageLoaderProvider.get()
    }

    override fun inject(view: HeadlineHeaderView) {
      // The header declares no @Inject members (its generated members injector fills nothing), so
      // there is nothing to hand over.
    }

    /**
     * Search items and autocomplete items take the same two bindings.
     */
    override fun inject(view: SearchItemView) {
      view.resourcesHelper = releaseMainComponentImpl.provideResourcesHelperProvider.get()
      view.imageLoader = releaseMainComponentImpl.provideSgImageLoaderProvider.get()
    }

    override fun inject(view: AutocompleteItemView) {
      view.resourcesHelper = releaseMainComponentImpl.provideResourcesHelperProvider.get()
      view.imageLoader = releaseMainComponentImpl.provideSgImageLoaderProvider.get()
    }
  

    /**
     * Every view that takes picasso from picassoCompat shares one instance; whichever of them is
     * injected first builds it.
     */
    override fun inject(view: ReferralProspectSuggestionView) {
      view.picasso = picassoCompat
    }
  

    override fun inject(view: TrackingVenuesListItemView) {
      view.picasso = picassoCompat
    }
  

    override fun inject(view: CheckoutAddOnItemView) {
      view.picasso = picassoCompat
    }
  

    override fun inject(layout: MarkdownTextViewLayout) {
      // Needs no root binding. Each layout gets a new Markwon processor over the layout's own
      // application context, which an Android View always has.
      layout.markdownTextProcessor = MarkwonMarkdownTextProcessor(layout.context.applicationContext)
    }

    override fun inject(gameRowView: GameRowView) {
      releaseMainComponentImpl.javaClass
      // A fresh formatter per row, as for the other views that take an EventDateFormatter.
      gameRowView.eventDateFormatter = EventDateFormatter.Impl()
    }

    override fun inject(eventInformationLayout: EventInformationView) {
      releaseMainComponentImpl.javaClass
      eventInformationLayout.eventDateFormatter = EventDateFormatter.Impl()
    }
  

    override fun inject(view: RemediationHeaderModelView) {
      view.imageLoader = releaseMainComponentImpl.provideSgImageLoaderProvider.get()
    }

    override fun inject(view: RemediationPresaleModelView) {
      view.imageLoader = releaseMainComponentImpl.provideSgImageLoaderProvider.get()
    }

    override fun inject(view: TicketInfoView) {
      releaseMainComponentImpl.javaClass
      view.eventDateFormatter = EventDateFormatter.Impl()
    }
  

    override fun inject(view: DiscoverySocialAnnotationView) {
      view.imageLoader = releaseMainComponentImpl.provideSgImageLoaderProvider.get()
    }

    override fun inject(view: AuthTwoFAUserInfoView) {
      view.imageLoader = releaseMainComponentImpl.provideSgImageLoaderProvider.get()
      view.resourcesHelper = releaseMainComponentImpl.provideResourcesHelperProvider.get()
    }

    override fun inject(view: ContactDetailsAddView) {
      view.analytics = releaseMainComponentImpl.analyticsProvider.get()
    }

    override fun inject(view: com.galrotro.android.ui.views.checkout.CheckoutConfirmationPromptView) {
      view.picasso = picassoCompat
    }

    override fun inject(view: com.galrotro.android.ui.views.checkout.CheckoutListingItemView) {
      view.picasso = picassoCompat
    }

    override fun inject(view: com.galrotro.android.ui.views.checkout.CheckoutButtonView) {
      view.logger = releaseMainComponentImpl.provideLoggerProvider.get()
      // Reading sevenpackClient here builds it on the first injection of any view that needs it,
      // so the casts in its initializer run at that moment.
      view.sevenpackClient = sevenpackClient
    }

    /**
     * The price is the all-in or base price by the user's pricing option in the default
     * preferences, priced by the hybrid event page's pricing helper.
     */
    override fun inject(view: com.galrotro.android.ui.views.checkout.CheckoutPriceView) {
      // Each call builds a new anonymous helper that implements AllInPricingHelper and delegates
      // every PricingHelper member to a pricing helper over the default preferences read now. This
      // compiles only while AllInPricingHelper adds no abstract member beyond PricingHelper's.
      view.allInPricingHelper = object : com.galrotro.android.utilities.aip.AllInPricingHelper,
        com.galrotro.maps.helper.PricingHelper by HybridEventHostActivityComponentImpl.EventUserPreferencesPricingHelper(
          HybridEventHostActivityComponentImpl.MapsEventUserPreferences(releaseMainComponentImpl.bindsDefaultPreferencesProvider.get())
        ) {}
      view.resourcesHelper = releaseMainComponentImpl.provideResourcesHelperProvider.get()
      // userPreferences comes from provideDefaultUserPreferencesProvider, a different binding from
      // the bindsDefaultPreferencesProvider that the pricing helper above wraps.
      view.userPreferences = releaseMainComponentImpl.provideDefaultUserPreferencesProvider.get()
    }

    override fun inject(view: com.galrotro.android.ui.views.discovery.filter.DiscoveryFilterViewLocation) {
      // The location controller is a root field rather than a provider.
      view.locationController = releaseMainComponentImpl.locationController
      view.rxSchedulerFactory = releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get()
      view.analytics = releaseMainComponentImpl.analyticsProvider.get()
    }

    override fun inject(view: com.galrotro.android.ui.views.discovery.filter.DiscoveryFiltersView) {
      view.resourcesHelper = releaseMainComponentImpl.provideResourcesHelperProvider.get()
      view.analytics = releaseMainComponentImpl.analyticsProvider.get()
    }

    override fun inject(view: com.galrotro.android.ui.views.discovery.filter.DiscoveryFilterViewDate) {
      view.analytics = releaseMainComponentImpl.analyticsProvider.get()
      // Of the discovery filter views here, only the date filter is given the Play Store review
      // controller.
      view.playStoreReviewController = releaseMainComponentImpl.playStoreReviewControllerProvider.get()
    }

    override fun inject(view: com.galrotro.android.ui.views.venue.VenueHeaderView) {
      view.imageLoader = releaseMainComponentImpl.provideSgImageLoaderProvider.get()
      // On this view the formatter field is _eventDateFormatter, unlike the eventDateFormatter
      // field the other views use.
      view._eventDateFormatter = EventDateFormatter.Impl()
      view.resourcesHelper = releaseMainComponentImpl.provideResourcesHelperProvider.get()
    }

    override fun inject(view: com.galrotro.android.ui.views.venue.VenueLongHeaderView) {
      view.imageLoader = releaseMainComponentImpl.provideSgImageLoaderProvider.get()
      view._eventDateFormatter = EventDateFormatter.Impl()
      view.resourcesHelper = releaseMainComponentImpl.provideResourcesHelperProvider.get()
    }

    /**
     * The lambda serves as the injector's provider. A SearchControllerImpl is built only when the
     * injector asks for one, and each ask builds a new one over the shared sevenpackClient.
     */
    override fun inject(view: com.galrotro.android.ui.views.omnisearch.OmniSearchView) {
      com.galrotro.android.ui.views.omnisearch.OmniSearchView_MembersInjector
          .create { com.galrotro.android.navigation.omnisearch.SearchControllerImpl(sevenpackClient) }.injectMembers(view)
    }

    override fun inject(viewHolder: com.galrotro.android.adapters.viewholders.ViewHolderTicketGroup) {
      // Reads the root's own picasso property, not the picassoCompat held by this class; the
      // lambda defers that read until the injector calls it.
      com.galrotro.android.adapters.viewholders.ViewHolderTicketGroup_MembersInjector
          .create { releaseMainComponentImpl.picasso }.injectMembers(viewHolder)
    }

    override fun inject(viewHolder: com.galrotro.android.adapters.viewholders.autocomplete.ViewHolderAutocomplete) {
      // Passes two providers in the order the injector's create takes them: picasso first, then
      // the resources helper.
      com.galrotro.android.adapters.viewholders.autocomplete.ViewHolderAutocomplete_MembersInjector
          .create({ releaseMainComponentImpl.picasso }, { releaseMainComponentImpl.provideResourcesHelperProvider.get() }).injectMembers(viewHolder)
    }

    /**
     * Priced like CheckoutPriceView: all-in or base price by the user's pricing option.
     */
    override fun inject(view: com.galrotro.android.view.GAListingView) {
      // Builds the helper the same way as for CheckoutPriceView, but this view takes no resources
      // helper or user preferences.
      view.allInPricingHelper = object : com.galrotro.android.utilities.aip.AllInPricingHelper,
        com.galrotro.maps.helper.PricingHelper by HybridEventHostActivityComponentImpl.EventUserPreferencesPricingHelper(
          HybridEventHostActivityComponentImpl.MapsEventUserPreferences(releaseMainComponentImpl.bindsDefaultPreferencesProvider.get())
        ) {}
    }

    /**
     * This view also gets a new pricing helper, so no two listing views share one.
     */
    override fun inject(view: com.galrotro.android.view.GAFeaturedListingView) {
      view.allInPricingHelper = object : com.galrotro.android.utilities.aip.AllInPricingHelper,
        com.galrotro.maps.helper.PricingHelper by HybridEventHostActivityComponentImpl.EventUserPreferencesPricingHelper(
          HybridEventHostActivityComponentImpl.MapsEventUserPreferences(releaseMainComponentImpl.bindsDefaultPreferencesProvider.get())
        ) {}
    }

    /**
     * As with the other MembersInjector calls here, the root picasso is read lazily through the
     * lambda.
     */
    override fun inject(view: com.galrotro.android.ui.views.VenueEventItemView) {
      com.galrotro.android.ui.views.VenueEventItemView_MembersInjector
          .create { releaseMainComponentImpl.picasso }.injectMembers(view)
    }

    override fun inject(view: com.galrotro.android.ui.views.PerformerHeaderImageView) {
      // The argument order follows this injector's create parameters and differs from
      // PerformerHeaderView's below. Each lambda's return type is inferred from its position, so
      // swapping two of them fails to compile unless their types happen to match.
      com.galrotro.android.ui.views.PerformerHeaderImageView_MembersInjector.create(
          { com.galrotro.android.navigation.omnisearch.SearchControllerImpl(sevenpackClient) },
          { releaseMainComponentImpl.picasso },
          { releaseMainComponentImpl.provideResourcesHelperProvider.get() }
      ).injectMembers(view)
    }

    override fun inject(view: com.galrotro.android.ui.views.tracking.TrackingVenueView) {
      view.imageLoader = releaseMainComponentImpl.provideSgImageLoaderProvider.get()
    }

    override fun inject(view: com.galrotro.android.ui.views.discovery.content.horizontal.DiscoveryListHorizontalVenueNormalView) {
      com.galrotro.android.ui.views.discovery.content.horizontal.DiscoveryListHorizontalVenueNormalView_MembersInjector
          .create { releaseMainComponentImpl.picasso }.injectMembers(view)
    }

    override fun inject(view: com.galrotro.android.ui.views.discovery.content.vertical.DiscoveryVenueNormalView) {
      com.galrotro.android.ui.views.discovery.content.vertical.DiscoveryVenueNormalView_MembersInjector
          .create { releaseMainComponentImpl.picasso }.injectMembers(view)
    }

    /**
     * Shares the lazily built picassoCompat with the checkout and referral views.
     */
    override fun inject(view: com.galrotro.android.ui.view.eventpromotion.EventPromotionInformationView) {
      view.picasso = picassoCompat
    }

    override fun inject(view: com.galrotro.android.ui.views.discovery.content.horizontal.featured.DiscoveryListHorizontalFeaturedVenueFeaturedView) {
      com.galrotro.android.ui.views.discovery.content.horizontal.featured.DiscoveryListHorizontalFeaturedVenueFeaturedView_MembersInjector
          .create { releaseMainComponentImpl.picasso }.injectMembers(view)
    }

    override fun inject(view: com.galrotro.android.ui.views.discovery.content.vertical.DiscoveryEventNormalView) {
      com.galrotro.android.ui.views.discovery.content.vertical.DiscoveryEventNormalView_MembersInjector
          .create { releaseMainComponentImpl.picasso }.injectMembers(view)
    }

    override fun inject(view: com.galrotro.android.ui.views.discovery.content.vertical.DiscoveryEventFeaturedView) {
      com.galrotro.android.ui.views.discovery.content.vertical.DiscoveryEventFeaturedView_MembersInjector
          .create { releaseMainComponentImpl.picasso }.injectMembers(view)
    }

    override fun inject(view: com.galrotro.android.ui.views.discovery.content.horizontal.DiscoveryListHorizontalEventNormalView) {
      com.galrotro.android.ui.views.discovery.content.horizontal.DiscoveryListHorizontalEventNormalView_MembersInjector
          .create { releaseMainComponentImpl.picasso }.injectMembers(view)
    }

    override fun inject(view: com.galrotro.android.ui.views.discovery.content.horizontal.featured.DiscoveryListHorizontalFeaturedListPointerFeaturedView) {
      com.galrotro.android.ui.views.discovery.content.horizontal.featured.DiscoveryListHorizontalFeaturedListPointerFeaturedView_MembersInjector
          .create { releaseMainComponentImpl.picasso }.injectMembers(view)
    }

    override fun inject(view: com.galrotro.android.ui.views.discovery.content.vertical.DiscoveryPerformerNormalView) {
      com.galrotro.android.ui.views.discovery.content.vertical.DiscoveryPerformerNormalView_MembersInjector
          .create { releaseMainComponentImpl.picasso }.injectMembers(view)
    }

    override fun inject(view: com.galrotro.android.ui.views.discovery.content.horizontal.DiscoveryListHorizontalPerformerNormalView) {
      com.galrotro.android.ui.views.discovery.content.horizontal.DiscoveryListHorizontalPerformerNormalView_MembersInjector
          .create { releaseMainComponentImpl.picasso }.injectMembers(view)
    }

    override fun inject(view: com.galrotro.android.ui.views.discovery.content.horizontal.featured.DiscoveryListHorizontalFeaturedPerformerFeaturedView) {
      com.galrotro.android.ui.views.discovery.content.horizontal.featured.DiscoveryListHorizontalFeaturedPerformerFeaturedView_MembersInjector
          .create { releaseMainComponentImpl.picasso }.injectMembers(view)
    }
  

    /**
     * One of the injectors this class implements directly; each view gets a fresh formatter.
     */
    override fun inject(view: TransferInitiationEventView) {
      releaseMainComponentImpl.javaClass
      view.eventDateFormatter = EventDateFormatter.Impl()
    }

    override fun inject(view: com.galrotro.android.ticket.ingestion.barcode.performersearch.NflTeamRowView) {
      view.imageLoader = releaseMainComponentImpl.provideSgImageLoaderProvider.get()
    }

    override fun inject(view: com.galrotro.android.ui.views.discovery.content.vertical.DiscoveryPromptView) {
      view.resourcesHelper = releaseMainComponentImpl.provideResourcesHelperProvider.get()
      view.imageLoader = releaseMainComponentImpl.provideSgImageLoaderProvider.get()
    }

    override fun inject(view: com.galrotro.android.ui.views.discovery.content.DiscoveryListItemBannerView) {
      view.imageLoader = releaseMainComponentImpl.provideSgImageLoaderProvider.get()
    }

    override fun inject(view: com.galrotro.android.ui.views.discovery.content.vertical.DiscoveryPromptPriceDropView) {
      view.resourcesHelper = releaseMainComponentImpl.provideResourcesHelperProvider.get()
      view.imageLoader = releaseMainComponentImpl.provideSgImageLoaderProvider.get()
    }

    override fun inject(view: com.galrotro.android.ui.views.discovery.content.vertical.DiscoveryItemNormalView) {
      view.imageLoader = releaseMainComponentImpl.provideSgImageLoaderProvider.get()
      view.eventDateFormatter = EventDateFormatter.Impl()
      // Same cast and null check as the other priced discovery views, so a graph other than Impl
      // makes this injection throw.
      val priceDisplayHelper = (releaseMainComponentImpl.galroTroApplicationGraph as GalroTroApplicationGraph.Impl)
          .priceDisplayHelper
      Preconditions.checkNotNullFromComponent(priceDisplayHelper)
      view.priceHelper = priceDisplayHelper
    }

    /**
     * Unlike DiscoveryItemNormalView, this featured view gets no image loader here.
     */
    override fun inject(view: com.galrotro.android.ui.views.discovery.content.horizontal.featured.DiscoveryListHorizontalEventFeaturedView) {
      view.eventDateFormatter = EventDateFormatter.Impl()
      val priceDisplayHelper = (releaseMainComponentImpl.galroTroApplicationGraph as GalroTroApplicationGraph.Impl)
          .priceDisplayHelper
      Preconditions.checkNotNullFromComponent(priceDisplayHelper)
      view.priceHelper = priceDisplayHelper
    }

    override fun inject(view: com.galrotro.android.ui.views.discovery.content.DiscoveryListHorizontalView) {
      // Each provider call builds a new GetDisplayPriceLogic.Impl over the pricing preference
      // repository. The cast throws ClassCastException if that binding is of any other type.
      com.galrotro.android.ui.views.discovery.content.DiscoveryListHorizontalView_MembersInjector.create {
        com.galrotro.pricing.core.logic.GetDisplayPriceLogic.Impl(
          releaseMainComponentImpl.bindPricingPreferenceRepositoryProvider.get() as com.galrotro.pricing.core.repository.PricingPreferenceRepository
        )
      }.injectMembers(view)
    }

    override fun inject(view: com.galrotro.android.ui.views.discovery.content.DiscoveryListHorizontalTallView) {
      // Built the same way as for DiscoveryListHorizontalView: one new price logic per provider
      // call.
      com.galrotro.android.ui.views.discovery.content.DiscoveryListHorizontalTallView_MembersInjector.create {
        com.galrotro.pricing.core.logic.GetDisplayPriceLogic.Impl(
          releaseMainComponentImpl.bindPricingPreferenceRepositoryProvider.get() as com.galrotro.pricing.core.repository.PricingPreferenceRepository
        )
      }.injectMembers(view)
    }

    override fun inject(view: com.galrotro.android.ui.views.discovery.content.DiscoveryListHorizontalFeaturedView) {
      // Again one new price logic per provider call, with the same cast of the pricing preference
      // binding.
      com.galrotro.android.ui.views.discovery.content.DiscoveryListHorizontalFeaturedView_MembersInjector.create {
        com.galrotro.pricing.core.logic.GetDisplayPriceLogic.Impl(
          releaseMainComponentImpl.bindPricingPreferenceRepositoryProvider.get() as com.galrotro.pricing.core.repository.PricingPreferenceRepository
        )
      }.injectMembers(view)
    }

    /**
     * Gets the same date formatter, image loader and null-checked price helper as
     * DiscoveryItemNormalView.
     */
    override fun inject(view: com.galrotro.android.ui.views.discovery.content.horizontal.tall.DiscoveryListHorizontalTallItemNormalView) {
      view.imageLoader = releaseMainComponentImpl.provideSgImageLoaderProvider.get()
      view.eventDateFormatter = EventDateFormatter.Impl()
      val priceDisplayHelper = (releaseMainComponentImpl.galroTroApplicationGraph as GalroTroApplicationGraph.Impl)
          .priceDisplayHelper
      Preconditions.checkNotNullFromComponent(priceDisplayHelper)
      view.priceHelper = priceDisplayHelper
    }

    override fun inject(view: com.galrotro.android.ui.views.ErrorTextLayout) {
      // Passes the root's logger provider itself rather than a lambda, so the injector calls that
      // provider's get directly.
      com.galrotro.android.ui.views.ErrorTextLayout_MembersInjector
          .create(releaseMainComponentImpl.provideLoggerProvider).injectMembers(view)
    }

    override fun inject(view: com.galrotro.android.ui.views.UserAvatarView) {
      // This ui.views UserAvatarView, unlike the ui.view class above, takes a logger, the root
      // picasso and a resources helper through its injector.
      com.galrotro.android.ui.views.UserAvatarView_MembersInjector.create(
          releaseMainComponentImpl.provideLoggerProvider,
          { releaseMainComponentImpl.picasso },
          { releaseMainComponentImpl.provideResourcesHelperProvider.get() }
      ).injectMembers(view)
    }

    override fun inject(view: com.galrotro.android.ui.views.PerformerHeaderView) {
      // Here picasso comes first and the search controller second; the injector's own create
      // parameters fix this order.
      com.galrotro.android.ui.views.PerformerHeaderView_MembersInjector.create(
          { releaseMainComponentImpl.picasso },
          { com.galrotro.android.navigation.omnisearch.SearchControllerImpl(sevenpackClient) },
          { releaseMainComponentImpl.provideResourcesHelperProvider.get() }
      ).injectMembers(view)
    }

    override fun inject(view: com.galrotro.android.ui.views.ListingDetailCardView) {
      // Mixes a root provider passed as it is with lambdas. The sevenpackClient lambda reads the
      // lazy property only when the injector calls it.
      com.galrotro.android.ui.views.ListingDetailCardView_MembersInjector.create(
          { releaseMainComponentImpl.picasso },
          releaseMainComponentImpl.provideLoggerProvider,
          {
            // An AipHelper rather than an AllInPricingHelper, built on each provider call with the
            // same PricingHelper delegation. The default preferences are read each time the lambda
            // runs.
            object : com.galrotro.android.utilities.aip.AipHelper,
              com.galrotro.maps.helper.PricingHelper by HybridEventHostActivityComponentImpl.EventUserPreferencesPricingHelper(
                HybridEventHostActivityComponentImpl.MapsEventUserPreferences(releaseMainComponentImpl.bindsDefaultPreferencesProvider.get())
              ) {}
          },
          { releaseMainComponentImpl.provideDefaultUserPreferencesProvider.get() },
          { sevenpackClient }
      ).injectMembers(view)
    }

    override fun inject(view: com.galrotro.android.ui.views.listing.BaseListingView) {
      view.picasso = picassoCompat
      // Gets both the shared picassoCompat and a fresh all-in pricing helper.
      view.allInPricingHelper = object : com.galrotro.android.utilities.aip.AllInPricingHelper,
        com.galrotro.maps.helper.PricingHelper by HybridEventHostActivityComponentImpl.EventUserPreferencesPricingHelper(
          HybridEventHostActivityComponentImpl.MapsEventUserPreferences(releaseMainComponentImpl.bindsDefaultPreferencesProvider.get())
        ) {}
    }

    override fun inject(view: com.galrotro.android.ui.views.PayoutMethodSelectPage) {
      // Both arguments are root providers handed over as they are, logger then analytics, in the
      // injector's parameter order.
      com.galrotro.android.ui.views.PayoutMethodSelectPage_MembersInjector.create(
          releaseMainComponentImpl.provideLoggerProvider,
          releaseMainComponentImpl.analyticsProvider
      ).injectMembers(view)
    }

    override fun inject(view: com.galrotro.android.ui.views.PayoutMethodInfoEntryPage) {
      // Passes four root providers in the injector's parameter order: logger, auth controller,
      // scheduler factory, analytics.
      com.galrotro.android.ui.views.PayoutMethodInfoEntryPage_MembersInjector.create(
          releaseMainComponentImpl.provideLoggerProvider,
          releaseMainComponentImpl.provideAuthControllerProvider,
          releaseMainComponentImpl.rxSchedulerFactory2ImplProvider,
          releaseMainComponentImpl.analyticsProvider
      ).injectMembers(view)
    }

    override fun inject(view: FixedMotionEventMapView) {
      // MapboxInitializer has an @Inject constructor and no scope, so each map view gets its own.
      view.mapboxInitializer = MapboxInitializer()
    }
  }
