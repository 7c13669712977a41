/*
 * Turns presenter events into actions, chosen by the byte given at construction. Two codes report
 * a failure to load or to set the default, one folds a triple of options into a view state, one
 * pushes that state to the view, one fires the request trigger, and any other code starts a
 * payment methods fetch. Each branch reads the relays, stores and loading tokens it needs from the
 * presenter passed in.
 */
package com.galrotro.android.payment

import arrow.core.None
import arrow.core.Option
import arrow.core.Some

import com.galrotro.android.R
import com.galrotro.android.maps.view.ParkingMapKtLambda0
import com.galrotro.api.contract.GalroTroApiV2
import com.galrotro.paymentmethodsui.PaymentMethodsError
import com.galrotro.paymentmethodsui.PaymentMethodsUiView

import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleMap

/**
 * classId is fixed for each instance. Codes 0 to 4 each have their own branch, and every other
 * value falls through to the fetch branch.
 */
class PaymentMethodsPresenterImplLambda5(
  private val impl: PaymentMethodsPresenterImpl,
  private val classId: Byte
) : (Any?) -> Any? {
  /**
   * value must match what the chosen branch casts it to, or a ClassCastException is thrown;
   * branches 0 and 1 ignore it.
   */
  override fun invoke(value: Any?): Any? {
    val none = None
    when (classId) {
      0.toByte() -> {
        impl.onGeneralError(R.string.payment_methods_error_set_default)
        return Unit
      }
      1.toByte() -> {
        impl.onGeneralError(R.string.payment_methods_error_loading)
        return Unit
      }
      // Expects a Triple of (items, error, user) options, as built by
      // PaymentMethodsPresenterImplStart1. A missing user gives LoggedOut before items or error
      // are checked. Otherwise items choose between Loading, Empty and Content, and a present
      // error switches each to its error form. Example: (Some([card]), None, Some(user)) gives
      // Content([card], tokens), and (Some([]), Some(e), Some(user)) gives Error(e).
      2.toByte() -> {
        val loadingTokens = impl.loadingTokens
        val triple = value as Triple<*, *, *>
        val first = triple.first
        val items = first as Option<*>
        val second = triple.second
        val error = second as Option<*>
        val user = triple.third as Option<*>
        val state: PaymentMethodsUiView.State?
        if (user == none) {
          state = PaymentMethodsUiView.State.LoggedOut()
        } else {
          if (user is Some<*>) {
            if (items is None) {
              if (error == none) {
                return PaymentMethodsUiView.State.Loading()
              }
              if (error is Some<*>) {
                val t = error.t as PaymentMethodsError
                return PaymentMethodsUiView.State.Error(t)
              }
              // Reached only if an Option is neither None nor Some.
              throw NoWhenBranchMatchedException()
            } else if (items is Some<*>) {
              val t = items.t as List<*>
              val empty = t.isEmpty()
              if (empty) {
                if (error == none) {
                  return PaymentMethodsUiView.State.Empty()
                }
                if (error is Some<*>) {
                  val t1 = error.t as PaymentMethodsError
                  return PaymentMethodsUiView.State.Error(t1)
                }
                throw NoWhenBranchMatchedException()
              } else if (!empty) {
                if (error == none) {
                  // Each Content state gets its own mutable copy of loadingTokens, so later
                  // changes to the presenter's set do not reach a state that is already built.
                  val set = loadingTokens.toMutableSet()
                  return PaymentMethodsUiView.State.Content(t, set)
                }
                if (error is Some<*>) {
                  val set = loadingTokens.toMutableSet()
                  val t1 = error.t as PaymentMethodsError
                  return PaymentMethodsUiView.State.ContentAndError(t, set, t1)
                }
                throw NoWhenBranchMatchedException()
              } else {
                throw NoWhenBranchMatchedException()
              }
            } else {
              throw NoWhenBranchMatchedException()
            }
          } else {
            throw NoWhenBranchMatchedException()
          }
        }
        // Only the LoggedOut case reaches this line; every other case returns or throws above.
        return state
      }
      3.toByte() -> {
        val state = value as PaymentMethodsUiView.State
        // value must be a PaymentMethodsUiView.State; it is wrapped with code 1 before being
        // passed to sendToView.
        impl.sendToView(RxPaymentMethodsStoreImplLambda8(1, state))
        return Unit
      }
      4.toByte() -> {
        val option = value as Option<*>
        // The Option value is only cast; the trigger receives a fresh timestamp, the current
        // wall-clock time in milliseconds.
        impl.request.trigger.accept(System.currentTimeMillis())
        return Unit
      }
      else -> {
        val option = value as Option<*>
        val result: Single<*>
        // An empty option skips the network and yields Single.just(None), so callers get a Single
        // in both cases.
        if (option.isEmpty()) {
          result = Single.just(none)
        } else {
          val paymentMethodsStore = impl.paymentMethodsStore as RxPaymentMethodsStoreImpl
          val coreGalroTroApi = paymentMethodsStore.coreGalroTroApi
          // The sandbox flag is read once, when the Single is built, not when it is subscribed.
          val booleanValue = paymentMethodsStore.isInSandboxMode.invoke() as Boolean
          val apiSingle = (coreGalroTroApi as GalroTroApiV2).apiService.paymentMethods(booleanValue)
          val mapper = RxPaymentMethodsStoreImplLambda2(0)
          val singleMapper = RxPaymentMethodsStoreImplLambda1(mapper, 5)
          val mappedSingle = SingleMap(apiSingle, singleMapper)
          val rxSchedulerFactory = paymentMethodsStore.rxSchedulerFactory
          // The request runs on the api scheduler, and its result is delivered on the main
          // scheduler before the final mapping step.
          val observed = mappedSingle.subscribeOn(rxSchedulerFactory.api()).observeOn(rxSchedulerFactory.main())
          val unwrapMapper = ParkingMapKtLambda0(29)
          val finalMapper = RxPaymentMethodsStoreImplLambda1(unwrapMapper, 3)
          result = SingleMap(observed, finalMapper)
        }
        return result
      }
    }
  }
}
