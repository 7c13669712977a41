/*
 * Routes a parsed deep link result inside DayOfEventActivity to the matching screen. When the user
 * is logged out and the result needs auth, it shows the tickets list and parks the result on the
 * view model for later. Otherwise each variant first shows the My Tickets fragment with its own
 * flags. It then, by variant, stacks an event tickets fragment, opens a membership card sheet,
 * loads an authenticated refunds page, or queues navigation routes. Fragment tag checks keep
 * repeated deep links from stacking a second copy of the same screen.
 */
package com.galrotro.android.dayofevent.deeplink

import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.os.bundleOf
import com.galrotro.android.R
import com.galrotro.android.contract.AuthController
import com.galrotro.android.dayofevent.DayOfEventActivity
import com.galrotro.android.dayofevent.membershipcards.MembershipCardBottomSheetFragment
import com.galrotro.android.dayofevent.ui.DayOfEventNavRoute
import com.galrotro.contract.navigation.destination.EventTicketsNavDestination
import com.galrotro.domain.common.identifier.EventId
import com.galrotro.domain.common.model.route.DayOfEventRouteMapper
import com.galrotro.eventtickets.view.legacy.EventTicketsWrapperFragment
import com.galrotro.java.tracker.TsmEnumLiveActivityLiveActivityAction
import com.galrotro.java.tracker.TsmEnumUserTicketsTicketUiOrigin
import com.galrotro.java.tracker.TsmLiveActivityClick
import com.galrotro.networking.di.environment.getOauth2RedirectToFeatureUrl

/**
 * As an extension it reads viewModel, supportFragmentManager, apiEnvironment,
 * authenticatedRedirector and liveUpdateClickTracker from the activity. isInitialLaunch matters
 * only for the two sell activity variants.
 */
internal fun DayOfEventActivity.handleDeeplink(
  result: DayOfEventDeeplinkResult,
  intent: Intent,
  authController: AuthController,
  isInitialLaunch: Boolean,
) {
  // A logged-out user with an auth-requiring result sees only the plain list, and nothing past
  // this block runs. A logged-in user, or a result not requiring auth, falls through to the when.
  if (!authController.isLoggedIn && result.requiresAuth()) {
    showMyTicketsFragment(
      focusedWidget = false,
      accountLinkingData = null,
      requestAddTickets = false,
    )

    viewModel.pendingDeeplinkResult = result
    return
  }

  when (result) {
    is DayOfEventDeeplinkResult.EventTickets -> {
      val clickTracker = liveUpdateClickTracker
      // A non-numeric id such as "abc" gives null, which only suppresses click tracking; the
      // string id is still used for the seed and route below.
      val eventIdAsLong = result.eventId.toLongOrNull()

      // Only clicks coming from a live activity with a known action are tracked
      val liveActivityClick = if (result.uiOrigin == TsmEnumUserTicketsTicketUiOrigin.LIVE_ACTIVITY) {
        // Matches the raw liveUpdateAction string against each constant's serializedName, so an
        // unknown or null action yields null and no click is tracked.
        val action = TsmEnumLiveActivityLiveActivityAction.values().firstOrNull {
          it.serializedName == result.liveUpdateAction
        }
        if (action != null && eventIdAsLong != null) {
          TsmLiveActivityClick(eventIdAsLong, action)
        } else {
          null
        }
      } else {
        null
      }

      if (liveActivityClick != null) {
        clickTracker.actionTracker.track(liveActivityClick)
      }

      // focusedWidget is true whenever the result carries any focused widget id.
      showMyTicketsFragment(
        focusedWidget = result.focusedWidget != null,
        accountLinkingData = result.accountLinking,
        requestAddTickets = false,
      )

      // API 33 and later use the typed getParcelableExtra overload, while older versions use the
      // generic one. In both cases a missing extra falls back to createSeed from the event id.
      val seed = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        intent.getParcelableExtra(
          "EventTicketsNavDestination.Seed",
          EventTicketsNavDestination.Seed::class.java,
        )
      } else {
        intent.getParcelableExtra<EventTicketsNavDestination.Seed>(
          "EventTicketsNavDestination.Seed",
        )
      } ?: createSeed(result.eventId)

      val dayOfEventRoute = DayOfEventRouteMapper.toDayOfEventRoute(
        eventId = EventId.fromString(result.eventId),
        destination = result.destination,
        partyId = result.partyId,
        ticketGroupId = result.ticketGroupId,
        accountLinking = result.accountLinking,
      )

      // If an event tickets fragment is already present, no new one is added. The seed and route
      // above are still computed either way.
      if (supportFragmentManager.findFragmentByTag("FRAGMENT_TAG_EVENT_TICKETS") == null) {
        // replace swaps out whatever is in sg_fragment_container, and addToBackStack(null) lets
        // back return to the list shown above.
        supportFragmentManager.beginTransaction()
          .replace(
            R.id.sg_fragment_container,
            EventTicketsWrapperFragment().apply {
              // uiOrigin is stored by its serializedName and may be null, as may
              // focused_widget_id.
              arguments = bundleOf(
                "EventTicketsNavDestination.Seed" to seed,
                "focused_widget_id" to result.focusedWidget,
                "ui_origin" to result.uiOrigin?.serializedName,
                "day_of_event_route" to dayOfEventRoute,
              )
            },
            "FRAGMENT_TAG_EVENT_TICKETS",
          )
          .addToBackStack(null)
          .commit()
      }
    }

    // Differs from None only in passing requestAddTickets as true.
    DayOfEventDeeplinkResult.AddTickets -> {
      showMyTicketsFragment(
        focusedWidget = false,
        accountLinkingData = null,
        requestAddTickets = true,
      )
    }

    DayOfEventDeeplinkResult.None -> {
      showMyTicketsFragment(
        focusedWidget = false,
        accountLinkingData = null,
        requestAddTickets = false,
      )
    }

    is DayOfEventDeeplinkResult.EventTicketPointer -> {
      showMyTicketsFragment(
        focusedWidget = false,
        accountLinkingData = null,
        requestAddTickets = false,
      )

      // Unlike the other branches, this uses setInitialFragment rather than a back-stacked
      // transaction built here.
      if (supportFragmentManager.findFragmentByTag("FRAGMENT_TAG_EVENT_TICKETS") == null) {
        setInitialFragment(
          fragment = EventTicketsWrapperFragment.newInstance(
            data = result.pointerData,
          ),
          tag = "FRAGMENT_TAG_EVENT_TICKETS",
        )
      }
    }

    is DayOfEventDeeplinkResult.MembershipCard -> {
      showMyTicketsFragment(
        focusedWidget = false,
        accountLinkingData = null,
        requestAddTickets = false,
      )

      // be careful not to display multiple membership cards
      if (supportFragmentManager.findFragmentByTag("FRAGMENT_TAG_MEMBERSHIP_CARD") == null) {
        MembershipCardBottomSheetFragment.newInstance(
          membershipCardId = result.membershipCardId,
          membershipCardPointerData = null,
        ).show(
          supportFragmentManager,
          "FRAGMENT_TAG_MEMBERSHIP_CARD",
        )
      }
    }

    is DayOfEventDeeplinkResult.MyTicketsWithAccountLinking -> {
      showMyTicketsFragment(
        focusedWidget = false,
        accountLinkingData = result.accountLinking,
        requestAddTickets = false,
      )
    }

    is DayOfEventDeeplinkResult.VenueLink -> {
      // focusedWidget is true although no widget id is passed; the fragment receives only
      // venue_id.
      showMyTicketsFragment(
        focusedWidget = true,
        accountLinkingData = result.accountLinking,
        requestAddTickets = false,
      )

      if (supportFragmentManager.findFragmentByTag("FRAGMENT_TAG_EVENT_TICKETS") == null) {
        supportFragmentManager.beginTransaction()
          .replace(
            R.id.sg_fragment_container,
            EventTicketsWrapperFragment().apply {
              arguments = bundleOf(
                "venue_id" to result.venueId,
              )
            },
            "FRAGMENT_TAG_EVENT_TICKETS",
          ).run {
            // run applies addToBackStack and commit to the transaction returned by replace, the
            // same as chaining them.
            addToBackStack(null)
            commit()
          }
      }
    }

    is DayOfEventDeeplinkResult.EventRefunds -> {
      showMyTicketsFragment(
        focusedWidget = false,
        accountLinkingData = null,
        requestAddTickets = false,
      )

      // Refunds always build a fresh seed and never read a seed from the intent.
      val seed = createSeed(result.eventId)

      if (supportFragmentManager.findFragmentByTag("FRAGMENT_TAG_EVENT_TICKETS") == null) {
        supportFragmentManager.beginTransaction()
          .replace(
            R.id.sg_fragment_container,
            EventTicketsWrapperFragment().apply {
              // Passes the same keys as the EventTickets branch with explicit nulls, so no widget
              // focus, origin or route is given.
              arguments = bundleOf(
                "EventTicketsNavDestination.Seed" to seed,
                "focused_widget_id" to null,
                "ui_origin" to null,
                "day_of_event_route" to null,
              )
            },
            "FRAGMENT_TAG_EVENT_TICKETS",
          )
          .addToBackStack(null)
          .commit()
      }

      // For event id "123" this appends the path account/tickets/123/refunds to the base URL.
      val redirectUrl = apiEnvironment.galroTroBaseUrl
        .newBuilder()
        .addPathSegment("account")
        .addPathSegment("tickets")
        .addPathSegment(result.eventId)
        .addPathSegment("refunds")
        .build()

      // Wraps the refunds URL in the OAuth2 redirect-to-feature URL, with no single-use token.
      val deepLink = apiEnvironment.getOauth2RedirectToFeatureUrl(
        url = redirectUrl,
        singleUseToken = null,
      )

      // The OkHttp URL is turned into an Android Uri by way of its string form.
      // Arguments in the interface's order: target, uri, query parameter name.
      authenticatedRedirector.loadAuthenticatedUri(
        "order_protection_refunds",
        Uri.parse(deepLink.toString()),
        "jwt",
      )
    }

    is DayOfEventDeeplinkResult.SellActivity -> {
      // On the initial launch the list is not shown here; only the pending routes are set.
      if (!isInitialLaunch) {
        showMyTicketsFragment(
          focusedWidget = false,
          accountLinkingData = null,
          requestAddTickets = false,
        )
      }

      // Queues the list route first and the detail route second, both with the same selectedTab.
      // The assignment replaces any routes already pending.
      viewModel.pendingRoutes = listOf(
        DayOfEventNavRoute.SellActivityList(
          selectedTab = result.selectedTab,
        ),
        DayOfEventNavRoute.SellActivityDetail(
          transactionId = result.transactionId,
          selectedTab = result.selectedTab,
        ),
      )
    }

    is DayOfEventDeeplinkResult.SellActivityList -> {
      if (!isInitialLaunch) {
        showMyTicketsFragment(
          focusedWidget = false,
          accountLinkingData = null,
          requestAddTickets = false,
        )
      }

      // Same as SellActivity, but queues only the list route.
      viewModel.pendingRoutes = listOf(
        DayOfEventNavRoute.SellActivityList(
          selectedTab = result.selectedTab,
        ),
      )
    }
  }
}
