/*
 * Turns venue-commerce navigation effects into Rx Singles that run their navigation on a coroutine
 * and report the outcome. Each effect branch hands a suspending block to fromSuspending, which
 * launches it on the main dispatcher and emits the block's nullable failure wrapped as an Option.
 * Screen changes that need an activity go through usingGlobalScheduler, which posts the work to
 * the shared scheduler and turns any thrown exception into a domain failure. Ticket navigation
 * skips the scheduler and calls the rally navigator directly.
 */
package com.galrotro.venue.commerce.android.navigator

import android.content.Intent

import androidx.fragment.app.FragmentActivity

import arrow.core.toOption

import com.galrotro.android.constants.Constants
import com.galrotro.android.navigation.RallyNavigator
import com.galrotro.contract.navigation.RallyNavigable
import com.galrotro.coroutines.core.MainDispatcher
import com.galrotro.domain.common.failure.domain.UnknownDomain
import com.galrotro.domain.common.model.venue.commerce.VenueCommerceDirective
import com.galrotro.navigation.utils.GlobalContextPoolLifecycleAwareScheduler
import com.galrotro.venue.commerce.domain.presentation.effect.VenueCommerceEffect
import com.galrotro.venue.commerce.domain.presentation.navigator.VenueCommerceNavigator
import com.cynetor.vnwebsdk.VNNavigationController

import io.reactivex.Single

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class VenueCommerceNavigatorImpl(
    private val globalContextPoolScheduler: GlobalContextPoolLifecycleAwareScheduler,
    rallyNavigable: RallyNavigator,
    private val unknownFailureMapper: UnknownDomain.Mapper,
    private val mainDispatcher: MainDispatcher,
) : VenueCommerceNavigator {

  /**
   * Typed as the RallyNavigable contract, so only that interface's calls are made here.
   */
  private val rallyNavigable: RallyNavigable = rallyNavigable

  /**
   * Every branch yields a Single that emits None on success or Some(failure) when the navigation
   * step reported one.
   */
  override fun navigate(effect: VenueCommerceEffect.Navigate) =
      when (effect) {
        is VenueCommerceEffect.Navigate.ByDirective -> {
          fromSuspending {
            usingGlobalScheduler { scope ->
              val directive = effect.directive
              // Exhaustive over the directive types, so a new directive must be routed here before
              // this compiles.
              when (directive) {
                VenueCommerceDirective.Concessions -> VNNavigationController.showRvCs(scope)
                VenueCommerceDirective.Wallet -> VNNavigationController.showWallet(scope)
                VenueCommerceDirective.Food -> VNNavigationController.showFnB(scope)
                VenueCommerceDirective.MyOrders -> VNNavigationController.showOrderHistory(scope)
                VenueCommerceDirective.Experiences -> VNNavigationController.showExperiences(scope)
                is VenueCommerceDirective.ExperienceMenu -> {
                  VNNavigationController.showExperienceMenu(directive.menuId, directive.eventId, scope)
                }
                is VenueCommerceDirective.ExperienceDetail -> {
                  VNNavigationController.showExperienceDetails(directive.menuId, directive.itemId, directive.eventId, null, scope)
                }
                is VenueCommerceDirective.TransferredExperienceRedemption ->
                  VNNavigationController.showOrderReceipt(directive.itemId, scope)
                is VenueCommerceDirective.ExperienceRedemption ->
                  VNNavigationController.showOrderReceipt(directive.orderId, scope)
                is VenueCommerceDirective.FoodReceipt ->
                  VNNavigationController.showOrderReceipt(directive.orderId, scope)
              }
            }
          }
        }
        is VenueCommerceEffect.Navigate.ToRallyEventTickets ->
          fromSuspending {
            // Its result must be a nullable UnknownDomain.Failure, because fromSuspending emits
            // the block's return value.
            rallyNavigable.navigateToEventTickets(eventId = effect.eventId)
          }
        VenueCommerceEffect.Navigate.ToPaymentSelection ->
          fromSuspending {
            usingGlobalScheduler { scope ->
              scope.startActivity(Intent(Intent.ACTION_VIEW, Constants.GalroTroUris.VENUE_COMMERCE_PAYMENT_SELECTION))
            }
          }
        VenueCommerceEffect.Navigate.DismissPaymentSelection ->
          fromSuspending {
            // Finishes whichever activity the scheduler hands over, closing the payment selection
            // screen.
            usingGlobalScheduler { it.finish() }
          }
      }

  /**
   * Starts a fresh coroutine on the main dispatcher for each subscription. A null result becomes
   * None and a failure becomes Some(failure), so the Single reports success in both cases.
   */
  private fun fromSuspending(block: suspend () -> UnknownDomain.Failure?) =
      Single.create { emitter ->
        CoroutineScope(mainDispatcher).launch {
          emitter.onSuccess(
              block().toOption()
          )
        }
      }

  /**
   * Exceptions from the execution are caught and mapped through unknownFailureMapper, and a run
   * without an exception yields null.
   */
  private suspend fun usingGlobalScheduler(execution: (FragmentActivity) -> Unit) =
      globalContextPoolScheduler.post { context ->
        runCatching { execution(context) }.exceptionOrNull()?.let(unknownFailureMapper::fromThrowable)
      }
}
