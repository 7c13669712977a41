package com.galrotro.android.dagger.subcomponents

import com.galrotro.android.dayofevent.membershipcards.MembershipCardInjector
import com.galrotro.android.dayofevent.ui.DayOfEventUiViewInjector
import com.galrotro.android.event.promotions.EventPromotionView
import com.galrotro.android.payment.BillingAddressViewInjector
import com.galrotro.android.shippingaddress.view.ShippingAddressItemView
import com.galrotro.android.ui.view.UserAvatarView
import com.galrotro.android.ui.view.brand.SlantHeaderView
import com.galrotro.android.ui.views.ConnectedServiceView
import com.galrotro.android.ui.views.RootBottomNavigationView
import com.galrotro.android.ui.views.SeatingChartView
import com.galrotro.android.ui.views.SettingsItemView
import com.galrotro.android.ui.views.SettingsConnectCardView
import com.galrotro.android.ui.views.discovery.content.horizontal.DiscoveryListHorizontalItemNormalView
import com.galrotro.android.ui.views.tracking.TrackingEventView
import com.galrotro.android.ui.widgets.BrandToolbarHeaderViewInjector
import com.galrotro.android.ui.widgets.GalroTroTextInputLayoutInjector
import com.galrotro.android.utilities.datetime.EventDateFormatter
import com.galrotro.paymentmethodsui.PaymentMethodItemView

/**
 * Views get their members from here, either through the inherited per-view injectors or through
 * the inject overloads below.
 */
interface ViewComponent :
    BillingAddressViewInjector,
    BrandToolbarHeaderViewInjector,
    DayOfEventUiViewInjector,
    EventPromotionView.Injector,
    MembershipCardInjector,
    GalroTroTextInputLayoutInjector,
    PaymentMethodItemView.Injector,
    ShippingAddressItemView.ViewComponent,
    SlantHeaderView.ViewComponent,
    UserAvatarView.Injector {

    /**
     * Exposed as a property so callers read the formatter directly rather than having it injected.
     */
    val eventDateFormatter: EventDateFormatter.Impl

    /**
     * Overloads are chosen by the argument's compile-time type, so pass the exact view type.
     */
    fun inject(view: ConnectedServiceView)
    fun inject(view: RootBottomNavigationView)
    fun inject(view: SettingsConnectCardView)
    fun inject(view: DiscoveryListHorizontalItemNormalView)
    fun inject(view: TrackingEventView)
    fun inject(view: SeatingChartView)
    fun inject(view: SettingsItemView)
}
