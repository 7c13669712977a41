/*
 * Acts as one injection point for the custom views and view holders listed here. It inherits many
 * per-feature injector interfaces, adds its own inject overloads keyed by view type, and exposes a
 * shared date formatter. A view or holder that gets hold of this object calls the overload
 * matching its type. Because the overloads differ only by parameter type, the compiler picks the
 * target at compile time, so a view must be passed as its concrete type to reach its own overload.
 */
package com.galrotro.android.dagger.subcomponents

import com.galrotro.android.checkout.addons.bottomsheet.epoxy.CheckoutAddOnItemView
import com.galrotro.android.dayofevent.history.TicketInfoView
import com.galrotro.android.dayofevent.membershipcards.MembershipCardInjector
import com.galrotro.android.dayofevent.ui.DayOfEventUiViewInjector
import com.galrotro.android.event.presales.RemediationHeaderModelView
import com.galrotro.android.event.presales.RemediationPresaleModelView
import com.galrotro.android.event.promotions.EventPromotionView
import com.galrotro.android.payment.BillingAddressViewInjector
import com.galrotro.android.shippingaddress.view.ShippingAddressItemView
import com.galrotro.android.ticket.ingestion.barcode.ingest.validatebarcode.EventInformationView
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
import com.galrotro.android.ui.views.autocomplete.AutocompleteItemView
import com.galrotro.android.ui.views.autocomplete.SearchItemView
import com.galrotro.android.ui.views.discovery.DiscoverySocialAnnotationView
import com.galrotro.android.ui.views.discovery.content.horizontal.DiscoveryListHorizontalItemNormalView
import com.galrotro.android.ui.views.epoxy.HeadlineHeaderView
import com.galrotro.android.ui.views.referralemail.ReferralProspectSuggestionView
import com.galrotro.android.ui.views.tracking.TrackingEventView
import com.galrotro.android.ui.views.tracking.TrackingVenuesListItemView
import com.galrotro.android.ui.widgets.BrandToolbarHeaderViewInjector
import com.galrotro.android.ui.widgets.GalroTroTextInputLayoutInjector
import com.galrotro.android.utilities.datetime.EventDateFormatter
import com.galrotro.legacy.checkout.view.CheckoutConfirmationPromptView
import com.galrotro.legacy.checkout.view.CheckoutListingItemView
import com.galrotro.paymentmethodsui.PaymentMethodItemView

/**
 * Extending each feature's injector lets this one object be handed to any of them as that
 * interface type, so a feature can be given its own injector type alone. Both the nested
 * DiscoveryListHorizontalView and DiscoveryListHorizontalFeaturedView Injector types and the
 * separately declared DiscoveryListHorizontalViewInjector and
 * DiscoveryListHorizontalFeaturedViewInjector are inherited, so callers of either form are served
 * here.
 */
interface ViewComponent :
    BillingAddressViewInjector,
    com.galrotro.android.ui.views.discovery.content.DiscoveryListHorizontalView.Injector,
    com.galrotro.android.ui.views.discovery.content.DiscoveryListHorizontalTallView.Injector,
    com.galrotro.android.ui.views.discovery.content.DiscoveryListHorizontalFeaturedView.Injector,
    com.galrotro.android.dagger.injectors.DiscoveryListHorizontalViewInjector,
    com.galrotro.android.dagger.injectors.DiscoveryListHorizontalFeaturedViewInjector,
    BrandToolbarHeaderViewInjector,
    CheckoutConfirmationPromptView.ViewComponent,
    CheckoutListingItemView.ViewComponent,
    DayOfEventUiViewInjector,
    EventInformationView.Injector,
    EventPromotionView.Injector,
    MembershipCardInjector,
    GalroTroTextInputLayoutInjector,
    PaymentMethodItemView.Injector,
    RemediationHeaderModelView.Injector,
    RemediationPresaleModelView.Injector,
    ShippingAddressItemView.ViewComponent,
    SlantHeaderView.ViewComponent,
    com.galrotro.eventtickets.view.legacy.carousel.TicketsCarouselViewInjector,
    TicketInfoView.Injector,
    UserAvatarView.Injector,
    com.galrotro.android.dayofevent.chat.LiveChatBarViewInjector {

    /**
     * Exposed as a property rather than through inject, so code holding this component can read
     * the formatter directly; its declared type is the nested Impl, not EventDateFormatter itself.
     */
    val eventDateFormatter: EventDateFormatter.Impl

    /**
     * Each overload below takes one type and returns nothing. Adding a view means adding an
     * overload with its exact type; otherwise a call resolves to a supertype overload if one fits,
     * or fails to compile.
     */
    fun inject(view: ConnectedServiceView)
    fun inject(view: RootBottomNavigationView)
    fun inject(view: SettingsConnectCardView)
    fun inject(view: DiscoveryListHorizontalItemNormalView)
    fun inject(view: TrackingEventView)
    fun inject(view: EventListEventItemView)
    fun inject(view: SeatingChartView)
    fun inject(view: SettingsItemView)
    fun inject(view: HeadlineHeaderView)
    fun inject(view: SearchItemView)
    fun inject(view: AutocompleteItemView)
    fun inject(view: ReferralProspectSuggestionView)
    fun inject(view: TrackingVenuesListItemView)
    fun inject(view: CheckoutAddOnItemView)
    fun inject(view: AuthTwoFAUserInfoView)
    fun inject(view: ContactDetailsAddView)
    /**
     * Fully qualified because the imported CheckoutConfirmationPromptView, from the legacy
     * checkout package, is a different class that appears here only as the inherited ViewComponent
     * supertype; this overload covers the ui.views.checkout class.
     */
    fun inject(view: com.galrotro.android.ui.views.checkout.CheckoutConfirmationPromptView)
    /**
     * Same case as above: the imported CheckoutListingItemView from the legacy package is a
     * separate type, so this overload does not cover it.
     */
    fun inject(view: com.galrotro.android.ui.views.checkout.CheckoutListingItemView)
    fun inject(view: com.galrotro.android.ui.views.checkout.CheckoutButtonView)
    fun inject(view: com.galrotro.android.ui.views.checkout.CheckoutPriceView)
    fun inject(view: com.galrotro.android.ui.views.discovery.filter.DiscoveryFilterViewLocation)
    fun inject(view: com.galrotro.android.ui.views.tracking.TrackingVenueView)
    fun inject(view: DiscoverySocialAnnotationView)
    /**
     * The discovery overloads cover vertical, horizontal, featured and tall variants one by one; a
     * variant is reached through another's overload only if it subclasses that type.
     */
    fun inject(view: com.galrotro.android.ui.views.discovery.content.horizontal.DiscoveryListHorizontalVenueNormalView)
    fun inject(view: com.galrotro.android.ui.views.discovery.content.vertical.DiscoveryVenueNormalView)
    fun inject(view: com.galrotro.android.ui.view.eventpromotion.EventPromotionInformationView)
    fun inject(view: com.galrotro.android.ui.views.discovery.content.horizontal.featured.DiscoveryListHorizontalFeaturedVenueFeaturedView)
    fun inject(view: com.galrotro.android.ui.views.discovery.content.vertical.DiscoveryEventNormalView)
    fun inject(view: com.galrotro.android.ui.views.discovery.content.vertical.DiscoveryEventFeaturedView)
    fun inject(view: com.galrotro.android.ui.views.discovery.content.horizontal.DiscoveryListHorizontalEventNormalView)
    fun inject(view: com.galrotro.android.ui.views.discovery.content.horizontal.featured.DiscoveryListHorizontalFeaturedListPointerFeaturedView)
    fun inject(view: com.galrotro.android.ui.views.discovery.content.vertical.DiscoveryPerformerNormalView)
    fun inject(view: com.galrotro.android.ui.views.discovery.content.horizontal.DiscoveryListHorizontalPerformerNormalView)
    fun inject(view: com.galrotro.android.ui.views.discovery.content.horizontal.featured.DiscoveryListHorizontalFeaturedPerformerFeaturedView)
    fun inject(view: com.galrotro.android.ticket.ingestion.barcode.performersearch.NflTeamRowView)
    fun inject(view: com.galrotro.android.ui.views.discovery.content.vertical.DiscoveryPromptView)
    fun inject(view: com.galrotro.android.ui.views.discovery.content.DiscoveryListItemBannerView)
    fun inject(view: com.galrotro.android.ui.views.discovery.content.vertical.DiscoveryPromptPriceDropView)
    fun inject(view: com.galrotro.android.ui.views.discovery.filter.DiscoveryFiltersView)
    fun inject(view: com.galrotro.android.ui.views.discovery.filter.DiscoveryFilterViewDate)
    fun inject(view: com.galrotro.android.ui.views.venue.VenueHeaderView)
    fun inject(view: com.galrotro.android.ui.views.venue.VenueLongHeaderView)
    fun inject(view: com.galrotro.android.ui.views.discovery.content.vertical.DiscoveryItemNormalView)
    fun inject(view: com.galrotro.android.ui.views.discovery.content.horizontal.featured.DiscoveryListHorizontalEventFeaturedView)
    fun inject(view: com.galrotro.android.ui.views.discovery.content.horizontal.tall.DiscoveryListHorizontalTallItemNormalView)
    fun inject(view: com.galrotro.android.ui.views.omnisearch.OmniSearchView)
    /**
     * One of only two overloads whose parameter is named viewHolder; both types come from
     * adapters.viewholders packages, so adapter code reaches this component as well as views.
     */
    fun inject(viewHolder: com.galrotro.android.adapters.viewholders.ViewHolderTicketGroup)
    fun inject(viewHolder: com.galrotro.android.adapters.viewholders.autocomplete.ViewHolderAutocomplete)
    fun inject(view: com.galrotro.android.ui.views.PerformerHeaderImageView)
    fun inject(view: com.galrotro.android.view.GAListingView)
    fun inject(view: com.galrotro.android.view.GAFeaturedListingView)
    fun inject(view: com.galrotro.android.ui.views.VenueEventItemView)
    fun inject(view: com.galrotro.android.ui.views.ErrorTextLayout)
    /**
     * Fully qualified because the imported UserAvatarView from the ui.view package is a different
     * class, reached through the inherited UserAvatarView.Injector. This overload is for the
     * ui.views class, and importing both by simple name would clash.
     */
    fun inject(view: com.galrotro.android.ui.views.UserAvatarView)
    fun inject(view: com.galrotro.android.ui.views.PerformerHeaderView)
    fun inject(view: com.galrotro.android.ui.views.ListingDetailCardView)
    /**
     * If a listing view listed here subclasses BaseListingView, a reference typed as
     * BaseListingView resolves to this overload rather than the subclass's, since overloads are
     * chosen at compile time.
     */
    fun inject(view: com.galrotro.android.ui.views.listing.BaseListingView)
    fun inject(view: com.galrotro.android.ui.views.PayoutMethodSelectPage)
    fun inject(view: com.galrotro.android.ui.views.PayoutMethodInfoEntryPage)
}
