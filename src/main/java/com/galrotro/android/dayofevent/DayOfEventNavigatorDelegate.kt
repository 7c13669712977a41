/*
 * Turns each DayOfEventScreen into a concrete navigation step using whatever NavigationBindings
 * the host has set. Compose screens become routes on the bound compose navigator, activity screens
 * become intents started from the bound activity, and fragment screens become dialogs or
 * transactions on the bound fragment manager. When bindings are missing, most branches do nothing;
 * a few report through the crash reporter. Some branches re-enter navigation: Send can become
 * Transfer, which in turn becomes the TransferCreation route. Support actions from the API are
 * also converted here into support-platform categories for the help center.
 */
package com.galrotro.android.dayofevent

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController

import com.galrotro.android.R
import com.galrotro.android.authorized_redirector.AuthenticatedRedirectorFragment
import com.galrotro.android.authorized_redirector.AuthenticatedRedirectorFragment.AuthenticatedRedirectAnalytics
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.TransferCreationArgs
import com.galrotro.android.dayofevent.membershipcards.MembershipCardBottomSheetFragment
import com.galrotro.android.dayofevent.ticketscreenshot.TicketScreenshotFragment
import com.galrotro.android.dayofevent.ui.DayOfEventNavRoute
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.android.support.platform.Configuration
import com.galrotro.android.support.platform.HelpCenterNavigator
import com.galrotro.android.support.platform.SupportCategory
import com.galrotro.android.support.platform.SupportEmailAddressTransformer
import com.galrotro.android.support.platform.SupportEmailBodyTransformer
import com.galrotro.android.support.platform.SupportEmailSubjectTransformer
import com.galrotro.android.support.platform.SupportOrigin
import com.galrotro.android.support.platform.Topic
import com.galrotro.android.support.ui.ContactSupportFragment
import com.galrotro.android.ticket.ingestion.barcode.performersearch.BarcodePerformerSearchActivity
import com.galrotro.android.tracker.PageName
import com.galrotro.android.transfers.details.TransferDetailsFragment
import com.galrotro.android.transfers.manager.TransferManagerFragment
import com.galrotro.domain.common.constraint.PageViewId
import com.galrotro.domain.common.identifier.EventId
import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.domain.common.model.widgets.WidgetsResponse
import com.galrotro.eventtickets.view.EventTicketsSendDialogFragment
import com.galrotro.eventtickets.view.legacy.EventTicketsAdditionalInfoFragment
import com.galrotro.eventtickets.view.legacy.EventTicketsWrapperFragment
import com.galrotro.eventtickets.view.legacy.carousel.TicketsCarouselFragment
import com.galrotro.experimentation.core.logic.IsDevelopmentFlagEnabledLogic
import com.galrotro.rally.view.legacy.widgets.directions.google.MapWidgetIntentFactory
import com.galrotro.rally.view.legacy.widgets.generic.GenericContentContext
import com.galrotro.rally.view.legacy.widgets.genericlist.fragment.GenericListFragment
import com.galrotro.android.support.AppSupportEmailTransformer
import com.galrotro.android.support.platform.ContactMethod
import com.galrotro.domain.common.identifier.EmailAddress
import com.galrotro.domain.common.identifier.PhoneNumber
import com.galrotro.domain.common.model.tickets.EventTicketsResponse

/**
 * Performs navigation for [DayOfEventScreen]s, using the currently bound [DayOfEventNavigator.NavigationBindings].
 *
 * Navigations related to [DayOfEventScreen.Compose] are delegated to the bound compose navigator.
 */
public class DayOfEventNavigatorDelegate(
    private val dayOfEventRouter: AndroidDayOfEventRouter,
    private val helpCenterNavigator: HelpCenterNavigator?,
    private val supportEmailAddressTransformer: SupportEmailAddressTransformer,
    private val supportEmailSubjectTransformer: SupportEmailSubjectTransformer,
    private val supportEmailBodyTransformer: SupportEmailBodyTransformer,
    private val defaultSupportCategory: SupportCategory?,
    private val crashReporter: CrashReporter,
    isDevelopmentFlagEnabledLogic: IsDevelopmentFlagEnabledLogic,
) : DayOfEventNavigator {

    /**
     * Set and cleared by the host. Every navigation reads it fresh, so a screen requested while it
     * is null is dropped or, in a few branches, reported.
     */
    override var navigationBindings: DayOfEventNavigator.NavigationBindings? = null

    override fun back() {
        // Going through the back dispatcher runs any registered back callbacks, as a system back
        // press would; nothing happens without a bound activity.
        navigationBindings?.activity?.onBackPressedDispatcher?.onBackPressed()
    }

    override fun navigateAfterBackLogicPrompt(navController: NavController) {
        // popBackStack returns false when the controller has nothing left to pop, and only then
        // does this fall back to activity-level back.
        if (!navController.popBackStack()) {
            back()
        }
    }

    @Suppress("NestedBlockDepth")
    override fun navigate(screen: DayOfEventScreen) {
        when (screen) {
            is DayOfEventScreen.Compose -> handleComposeNavigation(
                composable = screen,
            )
            is DayOfEventScreen.Activity -> {
                // Intents are built with the router's application context, but they are started
                // from the bound activity in startActivity.
                val context: Application = dayOfEventRouter.context
                when (screen) {
                    is DayOfEventScreen.Activity.SpotifyOpenApp -> {
                        // A plain VIEW intent on screen.url lets the system choose the app that
                        // opens it.
                        startActivity(
                            Intent(Intent.ACTION_VIEW)
                                .setData(Uri.parse(screen.url)),
                        )
                    }
                    is DayOfEventScreen.Activity.Pdf -> {
                        val ticketUri = screen.uri
                        // These grants let the receiving app access screen.uri without holding any
                        // permission of its own for it.
                        val flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION

                        val intent = Intent(Intent.ACTION_VIEW)
                        // Data and type are set together because setData clears any earlier type
                        // and setType clears the data.
                        intent.setDataAndType(ticketUri, "application/pdf")
                        intent.addFlags(flags)
                        startActivity(intent)
                    }
                    is DayOfEventScreen.Activity.Directions -> {
                        // The location comes from the action's optional meta; a null anywhere in
                        // the chain gives null.
                        val location = screen.action
                            .meta
                            ?.location

                        // Without a location the directions request is ignored and nothing is
                        // reported.
                        if (location != null) {
                            startActivity(
                                MapWidgetIntentFactory.getMapIntent(context, location),
                            )
                        }
                    }
                    is DayOfEventScreen.Activity.BarcodeIngestion -> {
                        // Explicit intent to the barcode search activity, with no extras.
                        val intent = Intent(context, BarcodePerformerSearchActivity::class.java)
                        startActivity(intent)
                    }
                }
            }
            is DayOfEventScreen.Fragment -> {
                // Copied into a local so the null checks below can smart-cast; the property getter
                // reads the current bindings on each access.
                val fragmentManager = fragmentManager
                when (screen) {
                    is DayOfEventScreen.Fragment.TransferDetails -> {
                        // Like most fragment screens here, this one is skipped without a report
                        // when no fragment manager is bound.
                        if (fragmentManager != null) {
                            val details = screen
                            // Shown with show and a fixed tag rather than through a container
                            // transaction; pageViewId is passed as its raw value.
                            TransferDetailsFragment.create(
                                event = details.event,
                                ticket = details.ticket,
                                pageViewId = details.pageViewId.value,
                            ).show(fragmentManager, "FRAGMENT_TAG_TRANSFER_DETAILS")
                        }
                    }
                    is DayOfEventScreen.Fragment.TransferManager -> {
                        if (fragmentManager != null) {
                            val manager = screen
                            val args = TransferManagerFragment.Args(
                                event = manager.event,
                                pageViewId = manager.pageViewId.value,
                            )
                            TransferManagerFragment().apply {
                                // The fragment receives its Args under the key "args", so
                                // TransferManagerFragment has to read that same key.
                                arguments = bundleOf("args" to args)
                            }.show(fragmentManager, "FRAGMENT_TAG_TRANSFER_MANAGER")
                        }
                    }
                    is DayOfEventScreen.Fragment.Transfer -> {
                        // Transfer is served by Compose. The string event id is parsed into an
                        // EventId and sent on as a TransferCreation route, so this branch needs no
                        // fragment manager.
                        val transferCreationArgs = TransferCreationArgs(
                            eventId = EventId.fromString(screen.mainEventId),
                            selectedTicketId = screen.selectedTicketId,
                        )
                        handleComposeNavigation(DayOfEventScreen.Compose.TransferCreation(transferCreationArgs))
                    }
                    is DayOfEventScreen.Fragment.EventTickets.Home -> {
                        if (fragmentManager != null) {
                            fragmentManager.beginTransaction().apply {
                                // Lets the fragment manager reorder and merge this transaction's
                                // operations with others committed at the same time.
                                setReorderingAllowed(true)
                                // The four animations are enter, exit, pop-enter and pop-exit. The
                                // new screen slides up when added and down on back, while the
                                // screen beneath does not move.
                                setCustomAnimations(
                                    R.anim.sg_animation_appears_from_bottom,
                                    R.anim.sg_nothing,
                                    R.anim.sg_nothing,
                                    R.anim.sg_animation_disappears_to_bottom,
                                )
                                // replace removes whatever is in the container, unlike the
                                // carousel and screenshot screens, which add on top. The back
                                // stack entry brings the previous screen back on back.
                                replace(
                                    R.id.sg_fragment_container,
                                    EventTicketsWrapperFragment.newInstance(screen.pointer.data),
                                    "FRAGMENT_TAG_EVENT_TICKETS",
                                )
                                addToBackStack(null)
                                commit()
                            }
                        }
                    }
                    is DayOfEventScreen.Fragment.EventTickets.AdditionalNotes -> {
                        if (fragmentManager != null) {
                            // A null event id or null notes become empty values, so the dialog
                            // still opens; it is shown without a tag.
                            EventTicketsAdditionalInfoFragment.newInstance(
                                eventId = screen.eventId.orEmpty(),
                                detailItems = screen.ticketGroup.additionalNotes.orEmpty(),
                                ticketGroupId = screen.ticketGroup.id,
                                displayType = screen.ticketGroup.displayMode,
                                pageViewId = screen.pageViewId,
                                trackAndHandleClicks = true,
                            ).show(fragmentManager, null)
                        }
                    }
                    is DayOfEventScreen.Fragment.EventTickets.Carousel -> {
                        if (fragmentManager != null) {
                            fragmentManager.beginTransaction().apply {
                                setReorderingAllowed(true)
                                // Same enter and exit pattern as the tickets home screen, using
                                // the motion surface animations.
                                setCustomAnimations(
                                    R.anim.sg_motion_surface_enter_from_bottom,
                                    R.anim.sg_nothing,
                                    R.anim.sg_nothing,
                                    R.anim.sg_motion_surface_exit_to_bottom,
                                )
                                // add keeps the current fragment in the container, so it keeps its
                                // view while the carousel sits on top of it.
                                add(
                                    R.id.sg_fragment_container,
                                    TicketsCarouselFragment.Wrapper().apply {
                                        // Keys come from the wrapper's own constants; uiOrigin is
                                        // stored by its serialized name, or as null when it is
                                        // absent.
                                        arguments = Bundle().apply {
                                            with(screen.data) {
                                                putString(TicketsCarouselFragment.Wrapper.KEY_PARENT_EVENT_TICKETS_ID, eventId)
                                                putString(TicketsCarouselFragment.Wrapper.KEY_CHILD_EVENT_TICKETS_GROUP_ID, ticketGroupId)
                                                putString(TicketsCarouselFragment.Wrapper.KEY_TICKET_ID, ticketId)
                                                putString(TicketsCarouselFragment.Wrapper.KEY_USER_ID, userId)
                                                putString(TicketsCarouselFragment.Wrapper.KEY_UI_ORIGIN, uiOrigin?.serializedName)
                                            }
                                        }
                                    },
                                    "FRAGMENT_TAG_CAROUSEL",
                                )
                                addToBackStack(null)
                                commit()
                            }
                        }
                    }
                    is DayOfEventScreen.Fragment.EventTickets.Screenshot -> {
                        val ticket = screen.ticket
                        val ticketGroup = screen.ticketGroup
                        // indexOfFirst gives -1 when the ticket is not in the group, and
                        // coerceAtLeast turns that into 0. Example: a ticket at position 2 gives
                        // start_index 2, and a ticket that is not found gives 0.
                        val initialIdx = ticketGroup.tickets.indexOfFirst { ticket.id == it.id }
                            .coerceAtLeast(0)
                        val screenshotFragment = TicketScreenshotFragment().apply {
                            // bundleOf accepts only types a Bundle can hold, so the ticket and
                            // group must be of such a type (for example Parcelable or
                            // Serializable), or this throws IllegalArgumentException.
                            arguments = bundleOf(
                                "start_index" to initialIdx,
                                "arg_ticket" to ticket,
                                "arg_ticket_group" to ticketGroup,
                            )
                        }

                        if (fragmentManager != null) {
                            fragmentManager.beginTransaction()
                                .add(
                                    R.id.sg_fragment_container,
                                    screenshotFragment,
                                    "FRAGMENT_TAG_SCREENSHOT",
                                )
                                .addToBackStack(null)
                                .commit()
                        }
                    }
                    is DayOfEventScreen.Fragment.EventTickets.GenericList -> {
                        val pageName = PageName.EVENT_TICKETS
                        GenericListFragment().apply {
                            arguments = bundleOf(
                                "PAGE_VIEW_ID" to screen.pageViewId,
                                "PAGE_NAME" to pageName,
                            )
                            // The widget must be a GenericList; any other widget type throws
                            // ClassCastException at this cast.
                            val genericList = screen.widget as WidgetsResponse.Widget.GenericList
                            // The content context and view data are set as properties on the
                            // instance, while the page values go into arguments.
                            genericContentContext = GenericContentContext.Widgets(genericList, screen.eventId)
                            viewData = genericList
                        }.also {
                            if (fragmentManager != null) {
                                // Container id 0 adds the fragment without placing its view in any
                                // container. The transaction adds no back stack entry, so back
                                // does not remove it.
                                fragmentManager.beginTransaction()
                                    .add(0, it)
                                    .commit()
                            }
                        }
                    }
                    is DayOfEventScreen.Fragment.EventTickets.HelpfulLinks.Support -> {
                        val supportMeta = screen.meta
                        // The elvis binds tighter than the comparison, so this reads (size ?: 0) >
                        // 1. Example: two topics choose MultipleTopics, while one topic, no topics
                        // or null data choose OnlyCategories.
                        val useContactOnly = supportMeta.data?.size ?: 0 > 1
                        // Both branches force message to be non-null, so a support meta without a
                        // message throws NullPointerException before anything is shown.
                        val supportConfig = when (useContactOnly) {
                            true -> {
                                // Each topic needs a primary title, and its subtitle joins the
                                // secondary prefix and the secondary text with a space, skipping
                                // nulls. Example: prefix "From" and secondary "Box office" give
                                // "From Box office"; a null prefix gives "Box office".
                                Configuration.MultipleTopics(
                                    origin = SupportOrigin.EVENT_TICKETS,
                                    title = supportMeta.message!!,
                                    topics = supportMeta.data!!.map { topic ->
                                        Topic(
                                            title = topic.title?.primary!!,
                                            subtitle = listOfNotNull(
                                                topic.title?.secondaryPrefix,
                                                topic.title?.secondary,
                                            ).joinToString(" "),
                                            supportCategories = ArrayList(
                                                topic.actions.actionsToContactMethods(
                                                    isInApp = supportMeta.useAuthenticatedRedirect,
                                                    emailAddressTransformer = supportEmailAddressTransformer,
                                                    emailSubjectTransformer = supportEmailSubjectTransformer,
                                                    emailBodyTransformer = supportEmailBodyTransformer,
                                                    fallbackCategory = defaultSupportCategory,
                                                )
                                            ),
                                        )
                                    },
                                )
                            }
                            false -> {
                                // Only the first topic's actions are used; with no data the
                                // category list is empty.
                                Configuration.OnlyCategories(
                                    origin = SupportOrigin.EVENT_TICKETS,
                                    title = supportMeta.message!!,
                                    categories = supportMeta.data?.firstOrNull()?.actions?.actionsToContactMethods(
                                        isInApp = supportMeta.useAuthenticatedRedirect,
                                        emailAddressTransformer = supportEmailAddressTransformer,
                                        emailSubjectTransformer = supportEmailSubjectTransformer,
                                        emailBodyTransformer = supportEmailBodyTransformer,
                                        fallbackCategory = defaultSupportCategory,
                                    ).orEmpty(),
                                )
                            }
                        }

                        // A bound help center navigator takes priority; only without one is the
                        // contact support fragment shown as a dialog.
                        val navigator = helpCenterNavigator
                        if (navigator != null) {
                            navigator.showHelpCenter(supportConfig)
                        } else {
                            val fragment = ContactSupportFragment.newInstance(
                                configuration = supportConfig,
                            )

                            // On dismiss it pops back to the entry named BACKSTACK_TAG, and flag 0
                            // keeps that entry. fragment.fragmentManager is null once the fragment
                            // is detached, and then nothing is popped.
                            fragment.listener = object : ContactSupportFragment.Listener {
                                override fun onDismiss() {
                                    fragment.fragmentManager?.popBackStack(ContactSupportFragment.BACKSTACK_TAG, 0)
                                }
                            }

                            // Without a fragment manager the fragment is built but never shown.
                            if (fragmentManager != null) {
                                fragment.show(fragmentManager, "FRAGMENT_TAG_SUPPORT")
                            }
                        }
                    }
                    is DayOfEventScreen.Fragment.MyTickets.Root -> {
                        // A missing fragment manager counts as zero entries, so both cases are
                        // reported and nothing is popped.
                        val entryCount = fragmentManager?.backStackEntryCount ?: 0
                        if (entryCount <= 0) {
                            crashReporter.failsafe(
                                IllegalStateException(
                                    "Attempted to navigate to MyTickets.Root with empty fragment back stack - are you navigating from Compose?",
                                ),
                            )
                            return
                        }

                        val rootIndex = 0
                        if (fragmentManager != null) {
                            // Popping to the id of entry 0 with flag 0 removes every entry above
                            // it and keeps entry 0, so the first back-stacked screen ends up on
                            // top. Example: with three entries, two are popped. Index 0 exists
                            // because the count was checked to be positive.
                            fragmentManager.popBackStack(fragmentManager.getBackStackEntryAt(rootIndex)?.id!!, 0)
                        }
                    }
                    is DayOfEventScreen.Fragment.AuthenticatedRedirect -> {
                        if (fragmentManager != null) {
                            // Added on top with the back stack name AuthenticatedUrlRedirect, so
                            // the redirect can be popped by that name.
                            fragmentManager.beginTransaction()
                                .add(
                                    R.id.sg_fragment_container,
                                    AuthenticatedRedirectorFragment.newInstance(
                                        config = AuthenticatedRedirectorFragment.Config(
                                            analyticsOrigin = AuthenticatedRedirectAnalytics.Origin.EVENT_TICKETS,
                                            analyticsTarget = AuthenticatedRedirectAnalytics.Target.ApiProvidedTarget(screen.analyticsTarget),
                                            uri = screen.uri,
                                            requireAuthentication = true,
                                            queryParamName = screen.queryParamName,
                                        ),
                                    ).apply {
                                        // Runs when the redirector resumes after launching its
                                        // target. The bound fragment's enter transition is
                                        // postponed, then started just before its view next draws,
                                        // so it animates only once it can be drawn.
                                        this.onResumeAfterLaunch = {
                                            this@DayOfEventNavigatorDelegate.navigationBindings?.fragment?.let {
                                                // special handling to return back to the CarouselPager
                                                val fragment = it
                                                fragment.postponeEnterTransition()
                                                fragment.view?.doOnPreDraw {
                                                    fragment.startPostponedEnterTransition()
                                                }
                                            }
                                        }
                                    },
                                )
                                .addToBackStack("AuthenticatedUrlRedirect")
                                .commit()
                        }
                    }
                    is DayOfEventScreen.Fragment.Send -> {
                        // Local helper that passes the same ids back through navigate as a
                        // Transfer screen, which becomes the TransferCreation compose route.
                        fun useTransferNavigation() {
                            navigate(
                                DayOfEventScreen.Fragment.Transfer(
                                    mainEventId = screen.mainEventId,
                                    pageViewId = screen.pageViewId,
                                    selectedTicketId = screen.selectedTicketId,
                                ),
                            )
                        }
                        // Without party creation the send dialog is skipped entirely, and this
                        // path needs no fragment manager.
                        if (!screen.canCreateParty) return useTransferNavigation()

                        if (fragmentManager != null) {
                            fun show(
                                mainEventId: String,
                                ticketGroup: EventTicketGroup,
                                tickets: List<EventTicket>,
                                pageViewId: PageViewId,
                                performerImageUrl: String?,
                                selectedTicketId: String?,
                            ) {
                                val tag = "EventTicketsSendDialogFragment"

                                // A dialog already registered under the tag is reused, and the
                                // isAdded check stops it from being shown twice, so repeated Send
                                // requests open one dialog. A reused dialog keeps its original
                                // arguments.
                                val sendDialogFragment = (fragmentManager.findFragmentByTag(tag) as? EventTicketsSendDialogFragment)
                                    ?: EventTicketsSendDialogFragment()
                                        .apply {
                                            // tickets is copied into an ArrayList, which bundleOf
                                            // stores as Serializable; the other values must also
                                            // be types a Bundle accepts.
                                            arguments = bundleOf(
                                                "mainEventId" to mainEventId,
                                                "ticketGroup" to ticketGroup,
                                                "tickets" to ArrayList(tickets),
                                                "pageViewId" to pageViewId,
                                                "performerImageUrl" to performerImageUrl,
                                                "selectedTicketId" to selectedTicketId,
                                            )
                                        }

                                if (!sendDialogFragment.isAdded) {
                                    sendDialogFragment.show(fragmentManager, tag)
                                }
                            }

                            val mainEventId = screen.mainEventId
                            // With no ticket groups nothing is shown; only the first group and its
                            // tickets reach the dialog.
                            val ticketGroup = screen.allTicketGroups.firstOrNull() ?: return
                            val tickets = screen.allTicketGroups.firstOrNull()?.tickets ?: emptyList()
                            val performerImageUrl = screen.performerImageUrl
                            val pageViewId = screen.pageViewId
                            val selectedTicketId = screen.selectedTicketId

                            show(
                                mainEventId,
                                ticketGroup,
                                tickets,
                                pageViewId,
                                performerImageUrl,
                                selectedTicketId,
                            )
                        }
                    }
                    is DayOfEventScreen.Fragment.MembershipCard -> {
                        if (fragmentManager != null) {
                            // The sheet gets the card id and the pointer data from the screen,
                            // under a fixed tag.
                            MembershipCardBottomSheetFragment.newInstance(
                                membershipCardId = screen.cardId,
                                membershipCardPointerData = screen.myTicketsCard,
                            ).show(fragmentManager, "FRAGMENT_TAG_MEMBERSHIP_CARD")
                        }
                    }
                }
            }
        }
    }

    @Suppress("LongMethod", "CyclomaticComplexMethod")
    fun handleComposeNavigation(
        composable: DayOfEventScreen.Compose,
    ) {
        // Each compose screen maps one to one onto a DayOfEventNavRoute. With no bindings or no
        // compose navigator, the request is dropped without a report.
        when (composable) {
            is DayOfEventScreen.Compose.GlowupTicketsCarousel -> {
                navigationBindings
                    ?.composeNavigator
                    ?.navigate(DayOfEventNavRoute.GlowupTicketsCarousel(composable.args))
            }

            is DayOfEventScreen.Compose.TransferCreation -> {
                navigationBindings
                    ?.composeNavigator
                    ?.navigate(DayOfEventNavRoute.TransferCreation(composable.args))
            }
            is DayOfEventScreen.Compose.BulkTicketSale -> {
                navigationBindings
                    ?.composeNavigator
                    ?.navigate(DayOfEventNavRoute.BulkTicketSale(composable.args))
            }
            is DayOfEventScreen.Compose.SellActivityList -> {
                // SellActivityList builds a new route object on each call, while Transactions is
                // referenced without a constructor call.
                navigationBindings
                    ?.composeNavigator
                    ?.navigate(DayOfEventNavRoute.SellActivityList())
            }
            is DayOfEventScreen.Compose.Transactions -> {
                navigationBindings
                    ?.composeNavigator
                    ?.navigate(DayOfEventNavRoute.Transactions)
            }
        }
    }

    private fun startActivity(intent: Intent?) {
        // The elvis tests the package manager itself, because also returns its receiver, so this
        // returns early only when no activity or package manager is bound.
        navigationBindings
            ?.activity
            ?.packageManager
            ?.also { intent?.resolveActivity(it) }
            ?: return
        // A null intent is ignored without a report.
        if (intent == null) {
            return
        }
        // The activity is read again; if the bindings have lost it in the meantime, the drop is
        // reported through the crash reporter instead of thrown.
        navigationBindings?.activity?.startActivity(intent)
            ?: crashReporter.failsafe(IllegalStateException("No activity/fragment context; dropping startActivity for $intent"))
    }

    /**
     * Read through the current bindings on each access, so no fragment manager from earlier
     * bindings is kept.
     */
    val fragmentManager: FragmentManager?
        get() = navigationBindings?.fragmentManager
}

/**
 * Maps API support actions to the shared support-platform model. Actions without a type fall back to
 * [fallbackCategory].
 */

internal fun List<EventTicketsResponse.Action.Meta.ContactSupportTopic.Action>.actionsToContactMethods(
    isInApp: Boolean,
    emailAddressTransformer: SupportEmailAddressTransformer,
    emailSubjectTransformer: SupportEmailSubjectTransformer,
    emailBodyTransformer: SupportEmailBodyTransformer,
    fallbackCategory: SupportCategory?,
): List<SupportCategory> {
    // One category per action, in the same order. A null type maps to fallbackCategory, and is
    // left out when there is none.
    return mapNotNull { action ->
        when (action.type) {
            EventTicketsResponse.Action.Meta.ContactSupportTopic.Action.Type.CONTACT_CATEGORY -> {
                // A contact category keeps the action text as its title and turns each nested
                // action into one contact method, in the same order.
                SupportCategory.SupportContactMethods(
                    title = action.text,
                    contactMethods = ArrayList(action.meta.actions.map {
                        // Each nested action needs a type, text and meta, plus the phone number or
                        // email for its kind. Any missing value throws NullPointerException and
                        // fails the whole mapping.
                        when (it.type!!) {
                            EventTicketsResponse.Action.Meta.ContactSupportTopic.Action.Meta.Action.Type.CALL ->
                                ContactMethod.CallContactMethod(
                                    text = it.text!!,
                                    phoneNumber = PhoneNumber(it.meta!!.phoneNumber!!),
                                )

                            // An address equal to the generic feedback address, ignoring case, is
                            // replaced by the app feedback address; any other address is kept as
                            // given. The subject and body transformers are cast to
                            // AppSupportEmailTransformer, so any other implementation throws
                            // ClassCastException.
                            EventTicketsResponse.Action.Meta.ContactSupportTopic.Action.Meta.Action.Type.EMAIL ->
                                ContactMethod.EmailContactMethod(
                                    text = it.text!!,
                                    emailAddress = EmailAddress(it.meta!!.email!!).let { email ->
                                        if (email.rawValue.equals(other = AppSupportEmailTransformer.GENERIC_FEEDBACK_EMAIL.rawValue, ignoreCase = true)) {
                                            AppSupportEmailTransformer.APP_FEEDBACK_EMAIL
                                        } else {
                                            email
                                        }
                                    },
                                    // Missing subjects get the default feedback subject
                                    subject = it.meta!!.emailSubject
                                        ?: (emailSubjectTransformer as AppSupportEmailTransformer).context.getString(R.string.sg_feedback_subject),
                                    body = (emailBodyTransformer as AppSupportEmailTransformer).transformBody(it.meta!!.emailBody),
                                )

                            // Chat carries the notes from the action's meta, which may be null,
                            // and no initial message.
                            EventTicketsResponse.Action.Meta.ContactSupportTopic.Action.Meta.Action.Type.CHAT ->
                                ContactMethod.ChatContactMethod(
                                    text = it.text!!,
                                    initialZendeskNotes = it.meta!!.zendeskNotes,
                                    initialChatMessage = null,
                                )
                        }
                    }),
                )
            }

            // A webview category needs meta.url, and isInApp is passed through as its
            // useAuthenticatedRedirect flag.
            EventTicketsResponse.Action.Meta.ContactSupportTopic.Action.Type.WEBVIEW ->
                SupportCategory.SupportWebview(
                    title = action.text,
                    url = action.meta.url!!,
                    useAuthenticatedRedirect = isInApp,
                )

            null -> fallbackCategory
        }
    }
}
