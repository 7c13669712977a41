/*
 * Collects, in one internal interface, the injector and component-provider contracts of the
 * fragments and dialogs shown in the day-of-event flow. It declares nothing itself, so an object
 * implementing it must satisfy every listed supertype, and one component can then serve all of
 * these screens.
 */
package com.galrotro.android.dayofevent

import com.galrotro.android.authorized_redirector.AuthenticatedRedirectorFragment
import com.galrotro.android.dayofevent.orderstatus.BaseOrderStatusDetailsDialogFragment
import com.galrotro.android.dayofevent.ticketscreenshot.TicketScreenshotFragmentComponentProvider
import com.galrotro.android.payoutmethods.PayoutMethodFragment
import com.galrotro.android.support.ui.ContactSupportSelectCategoryFragmentComponentProvider
import com.galrotro.android.support.ui.ContactSupportSelectMethodFragment
import com.galrotro.android.support.ui.ContactSupportSelectMethodFragmentComponentProvider
import com.galrotro.android.support.ui.ContactSupportSelectTopicFragment
import com.galrotro.android.transfers.details.TransferDetailsFragment
import com.galrotro.android.transfers.initiation.TransferInitiationFragment
import com.galrotro.android.transfers.manager.TransferManagerFragment
import com.galrotro.android.transfers.recipient.TransferRecipientFragment
import com.galrotro.android.transfers.summary.TransferSummaryFragment
import com.galrotro.eventtickets.view.EventTicketsSendDialogFragment
import com.galrotro.eventtickets.view.legacy.EventTicketsFragmentLegacyComponentProvider
import com.galrotro.eventtickets.view.legacy.carousel.TicketsCarouselFragmentComponentProvider
import com.galrotro.mytickets.legacy.MyTicketsBuzzfeedFragmentComponentProvider
import com.galrotro.rally.view.legacy.widgets.genericlist.fragment.GenericListFragment

/**
 * A fragment that casts its host component to its own Injector or provider type only succeeds if
 * that type appears in this list. Adding a screen means adding its supertype here, and removing
 * one breaks that screen's injection.
 */
internal interface DayOfEventComponent
    : AuthenticatedRedirectorFragment.Injector,
    BaseOrderStatusDetailsDialogFragment.Injector,
    ContactSupportSelectMethodFragment.Injector,
    ContactSupportSelectMethodFragmentComponentProvider,
    ContactSupportSelectTopicFragment.Injector,
    ContactSupportSelectCategoryFragmentComponentProvider,
    EventTicketsFragmentLegacyComponentProvider,
    EventTicketsSendDialogFragment.Injector,
    GenericListFragment.Companion.Injector,
    MyTicketsBuzzfeedFragmentComponentProvider,
    PayoutMethodFragment.Injector,
    TicketsCarouselFragmentComponentProvider,
    TicketScreenshotFragmentComponentProvider,
    TransferDetailsFragment.Injector,
    TransferManagerFragment.Injector,
    TransferInitiationFragment.Injector,
    TransferRecipientFragment.Injector,
    TransferSummaryFragment.Injector
