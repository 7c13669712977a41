/*
 * Maps one argument to one result by switching on classId, so one class can stand in for many
 * small functions. These include id selectors, casts that only check an argument's type and return
 * Unit, a loading check on combined props, and animation specs for content changes. Others are
 * fragment callbacks that sync or dismiss bottom sheets and show messages. Each branch casts p1 to
 * the type it expects, so an argument of another type throws ClassCastException.
 */
package com.galrotro.eventtickets.view

import android.content.Context
import android.content.res.Resources
import android.os.Parcelable

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween
import androidx.compose.ui.text.TextLayoutResult
import androidx.core.content.ContextCompat

import com.galrotro.android.dayofevent.repository.shared.DayOfEventData
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketMsv
import com.galrotro.android.dayofevent.ui.view.shared.compose.TicketsActionBarComposables
import com.galrotro.android.rx.Request
import com.galrotro.android.rx.RequestImpl
import com.galrotro.android.rx.asObservable
import com.galrotro.android.ui.fragments.FragmentUtils
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.ui.utilities.getThemeColorCompat
import com.galrotro.api.model.tickets.PartnerCode
import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.domain.common.model.tickets.EventTicketsResponse
import com.galrotro.eventtickets.presentation.EventTicketsPresentation
import com.galrotro.eventtickets.view.compose.EventTicketsScreenComposables
import com.galrotro.eventtickets.view.compose.GoogleWalletBottomSheetProps
import com.galrotro.eventtickets.view.legacy.carousel.Model
import com.galrotro.eventtickets.view.legacy.carousel.TicketsCarouselFragment
import com.galrotro.eventtickets.view.legacy.carousel.TicketsCarouselView
import com.galrotro.eventtickets.view.legacy.mvp.EventTicketsView
import com.galrotro.android.dayofevent.ticketsale.TicketSaleEditMarketplaceBottomSheetDialog
import com.galrotro.presentation.props.AsyncProps

import kotlinx.collections.immutable.toPersistentSet

import oolong.effect.none

/**
 * Shared lambda bodies of the event tickets screens; [classId] selects which one runs.
 */
class EventTicketsFragmentLambda7(val classId: Byte) : Function1<Any?, Any?> {

  /**
   * Ignores the fragment and always sets classId to 3, the branch that inspects DayOfEventData.
   */
  constructor(fragment: EventTicketsSendDialogFragment) : this(3)

  override fun invoke(p1: Any?): Any? {
    // classId values outside 0 to 28 fall through to the final branch.
    return when (classId.toInt()) {
      0 -> {
        val ticket = p1 as EventTicket
        ticket.id
      }
      1 -> {
        val ticket = p1 as EventTicket
        ticket.id
      }
      2 -> {
        val group = p1 as EventTicketGroup
        group.id
      }
      3 -> {
        val data = p1 as DayOfEventData<*>
        // Only Content carries a response; other DayOfEventData states skip the cast, and every
        // path returns Unit.
        val content = data as? DayOfEventData.Content<*>
        if (content != null) {
          content.response as EventTicketsResponse
        }
        Unit
      }
      4 -> {
        p1 as PartnerCode
        Unit
      }
      5 -> {
        p1 as PartnerCode
        Unit
      }
      6 -> {
        p1 as Long
        Unit
      }
      7 -> {
        val props = p1 as EventTicketsScreenComposables.CombinedProps
        // True only while the wrapped props' asyncProps is Loading; any other async state gives
        // false.
        props.props.asyncProps is AsyncProps.Loading
      }
      8 -> {
        val list = p1 as List<*>
        list.toPersistentSet()
      }
      // Integer division truncates toward zero, so 5 gives 2 and -3 gives -1.
      9 -> (p1 as Int) / 2
      10 -> {
        val option = p1 as GoogleWalletBottomSheetProps.Option
        option.key
      }
      11 -> {
        val context = p1 as Context
        EventTicketMsv(context)
      }
      12 -> {
        val scope = p1 as AnimatedContentTransitionScope<*>
        // Compares runtime classes, not values, so a change between two instances of one class
        // swaps without animation; a null initial or target state throws here.
        if (scope.initialState!!::class == scope.targetState!!::class) {
          EnterTransition.None togetherWith ExitTransition.None
        } else {
          // New content fades in and grows from 92% to full size over 220 ms, starting 90 ms in,
          // while the old content fades out within those first 90 ms, so the two barely overlap.
          fadeIn(animationSpec = tween(durationMillis = 220, delayMillis = 90)) + scaleIn(
            animationSpec = tween(durationMillis = 220, delayMillis = 90),
            initialScale = 0.92f
          ) togetherWith fadeOut(
            animationSpec = tween(
              durationMillis = 90
            )
          )
        }
      }
      13 -> {
        p1 as TextLayoutResult
        Unit
      }
      14 -> {
        val row = p1 as EventTicketsPresentation.Props.TicketAcknowledgementsProps.AcknowledgementRowProps
        row.id
      }
      15 -> {
        p1 as Model
        null
      }
      16 -> {
        p1 as Parcelable?
        Model
      }
      17 -> {
        val actionBarProps = p1 as TicketsActionBarComposables.Props
        // Reduces the props to the ordered classes of the ticket actions plus whether a Google
        // Wallet action is present; props with the same action types and wallet presence give
        // equal pairs even when the action values differ.
        val actionClasses = actionBarProps.ticketActions.map { action -> action::class }
        Pair(actionClasses, actionBarProps.googleWalletAction != null)
      }
      18 -> {
        p1 as Resources
        false
      }
      19 -> {
        p1 as Model
        none<Any>()
      }
      20 -> {
        val ticketsCarouselView = p1 as TicketsCarouselView
        // The view is downcast to TicketsCarouselFragment to show the wallet error, so any other
        // TicketsCarouselView implementation throws ClassCastException.
        FragmentUtils.showError(
          ticketsCarouselView as TicketsCarouselFragment,
          com.galrotro.android.R.string.sg_google_wallet_error
        )
        Unit
      }
      21 -> {
        val request = p1 as Request<*>
        (request as RequestImpl<*>).requestState
      }
      22 -> {
        p1 as Throwable
        Unit
      }
      23 -> {
        val request = p1 as Request<*>
        request.asObservable()
      }
      24 -> {
        // The EventTicketsView is downcast to EventTicketsFragment; the sheet is set to DONE even
        // when the fragment has no view, and the success snackbar appears only when it has one.
        val fragment = p1 as EventTicketsView as EventTicketsFragment
        fragment.syncEditMarketplaceBottomSheet(TicketSaleEditMarketplaceBottomSheetDialog.State.DONE)
        val rootView = fragment.view
        if (rootView != null) {
          val message = fragment.getString(com.galrotro.android.R.string.sg_edit_listing_success)
          ViewUtils.makeSnackbar(
            rootView,
            message,
            0,
            ContextCompat.getColor(rootView.context, com.galrotro.android.R.color.sg_palette_white),
            getThemeColorCompat(com.galrotro.android.R.attr.sgColorIconSuccess, rootView)
          ).show()
        }
        Unit
      }
      25 -> {
        val fragment = p1 as EventTicketsView as EventTicketsFragment
        fragment.syncEditMarketplaceBottomSheet(TicketSaleEditMarketplaceBottomSheetDialog.State.LOADING)
        Unit
      }
      26 -> {
        p1 as Throwable
        Unit
      }
      27 -> {
        val fragment = p1 as EventTicketsView as EventTicketsFragment
        // Dismisses the transfer/sell sheet if one is held and clears the reference, so a later
        // call finds null and does nothing; branches 27 and 28 behave the same.
        fragment.transferSellBottomSheet?.dismiss()
        fragment.transferSellBottomSheet = null
        Unit
      }
      28 -> {
        val fragment = p1 as EventTicketsView as EventTicketsFragment
        fragment.transferSellBottomSheet?.dismiss()
        fragment.transferSellBottomSheet = null
        Unit
      }
      else -> {
        // Accepts null as well as any Throwable, and returns Unit.
        p1 as Throwable?
        Unit
      }
    }
  }
}
