/*
 * Dagger subcomponent for the day-of-event activity. Because it extends each fragment's Injector
 * or component-provider interface, those screens get their dependencies from this one
 * activity-level graph. It also exposes a child subcomponent for payment method editing, the two
 * delegating support navigators, and injection into the activity itself. It is created only
 * through its Factory, which must be given a HelpCenterNavigatorModule object.
 */
package com.galrotro.android.dayofevent

import com.galrotro.android.authorized_redirector.AuthenticatedRedirectorFragment
import com.galrotro.android.dagger.subcomponents.PaymentMethodsAddEditFragmentComponent
import com.galrotro.android.dayofevent.orderstatus.BaseOrderStatusDetailsDialogFragment
import com.galrotro.android.dayofevent.ticketscreenshot.TicketScreenshotFragmentComponentProvider
import com.galrotro.android.payoutmethods.PayoutMethodFragment
import com.galrotro.android.support.ui.ContactSupportFragmentComponentProvider
import com.galrotro.android.support.ui.ContactSupportSelectCategoryComponentProvider
import com.galrotro.android.support.ui.DelegatingHelpCenterNavigator
import com.galrotro.android.support.ui.DelegatingSupportInfoNavigator
import com.galrotro.android.transfers.details.TransferDetailsFragment
import com.galrotro.android.transfers.manager.TransferManagerFragment
import com.galrotro.android.transfers.recipient.TransferRecipientFragment
import com.galrotro.android.transfers.summary.TransferSummaryFragment
import com.galrotro.eventtickets.view.EventTicketsSendDialogFragment
import com.galrotro.eventtickets.view.legacy.EventTicketsFragmentLegacyComponentProvider
import com.galrotro.eventtickets.view.legacy.carousel.TicketsCarouselFragmentComponentProvider
import com.galrotro.mytickets.legacy.MyTicketsBuzzfeedFragmentComponentProvider
import com.galrotro.rally.view.legacy.widgets.genericlist.fragment.GenericListFragment
import dagger.BindsInstance
import dagger.Subcomponent

/**
 * Bindings marked DayOfEventActivityScope exist once per instance of this component, so their
 * lifetime follows the component's.
 */
@DayOfEventActivityScope
@Subcomponent
interface DayOfEventActivityComponent :
    BaseOrderStatusDetailsDialogFragment.Injector,
    TransferDetailsFragment.Injector,
    PayoutMethodFragment.Injector,
    MyTicketsWrapperFragment.Injector,
    GenericListFragment.Companion.Injector,
    AuthenticatedRedirectorFragment.Injector,
    TransferManagerFragment.Injector,
    TransferRecipientFragment.Injector,
    TransferSummaryFragment.Injector,
    EventTicketsSendDialogFragment.Injector,
    TicketScreenshotFragmentComponentProvider,
    ContactSupportFragmentComponentProvider,
    ContactSupportSelectCategoryComponentProvider,
    EventTicketsFragmentLegacyComponentProvider,
    TicketsCarouselFragmentComponentProvider,
    MyTicketsBuzzfeedFragmentComponentProvider {

    // Subcomponents
    fun paymentMethodsAddEditFragmentComponent(): PaymentMethodsAddEditFragmentComponent

    // Navigator delegates
    val delegatingHelpCenterNavigator: DelegatingHelpCenterNavigator
    val delegatingSupportInfoNavigator: DelegatingSupportInfoNavigator

    // Injectors
    fun inject(target: DayOfEventActivity)

    @Subcomponent.Factory
    interface Factory {
        // The argument is bound with BindsInstance, so anything in this graph can inject
        // HelpCenterNavigatorModule itself to reach the navigators it carries.
        fun create(
            @BindsInstance helpCenterNavigatorModule: HelpCenterNavigatorModule,
        ): DayOfEventActivityComponent
    }
}
