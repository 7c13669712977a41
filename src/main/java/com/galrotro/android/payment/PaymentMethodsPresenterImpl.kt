/*
 * Keeps a list of payment methods and an error in two behavior relays, combines them with auth
 * user updates into view states, and renders every new distinct state. Loading runs through a
 * request that is fired by reload: its results feed the content relay and its errors feed the
 * error relay. Set-default and delete first mark the method's token as loading and re-emit the
 * current list so the view redraws. Each then calls the store and, on completion, edits the local
 * list and reloads. The init block wires the request before start subscribes the view pipeline.
 */
package com.galrotro.android.payment

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.toOption
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.R
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.Logger
import com.galrotro.android.rx.DefaultGalroTroAutoDispose
import com.galrotro.android.rx.RequestImpl
import com.galrotro.android.rx.autoDispose
import com.galrotro.android.rx.modular2.ApiErrorsModule
import com.galrotro.android.rx.modular2.CompletedActionModule
import com.galrotro.android.rx.modular2.LoggingModule
import com.galrotro.android.rx.modular2.base.GalroTroErrorSubscriber2
import com.galrotro.android.rx.modular2.base.GalroTroSubscriber2
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorProvider
import com.galrotro.domain.common.model.error.ApiErrorsResponseApiError
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.domain.common.model.user.AuthUser
import com.galrotro.paymentmethodsui.PaymentMethodsError
import com.galrotro.paymentmethodsui.PaymentMethodsPresenter
import com.galrotro.paymentmethodsui.PaymentMethodsUiView
import io.reactivex.Observable
import java.util.Collections

public class PaymentMethodsPresenterImpl(
  val rxSchedulerFactory: RxSchedulerFactory2,
  val authController: AuthController,
  val paymentMethodsStore: RxPaymentMethodsStore,
  val logger: Logger,
  val autoDispose: DefaultGalroTroAutoDispose,
) : PaymentMethodsPresenter(rxSchedulerFactory.main()) {

  /**
   * None means no list has arrived yet; Some holds the last list, which the local edits below
   * replace wholesale.
   */
  val contentRelay = BehaviorRelay.createDefault<Option<List<PaymentMethod>>>(None)
  /**
   * None means no error; start filters repeated values so an unchanged error does not re-render.
   */
  val errorRelay = BehaviorRelay.createDefault<Option<PaymentMethodsError>>(None)
  /**
   * Shared by the load and by both mutations; only the first API error is kept for display.
   */
  val apiErrorAction: (ApiErrorsResponseApiError, List<ApiError>) -> Unit = { _, errors ->
    errorRelay.accept(Some(PaymentMethodsError(R.string.payment_methods_error_load, errors.firstOrNull())))
  }
  /**
   * Tokens of methods with a store call in flight; mutation callbacks add and remove entries, and
   * the mapper reads a snapshot.
   */
  val loadingTokens = Collections.synchronizedSet(mutableSetOf<String>())

  /**
   * Each trigger fetches the current auth user, then loads that user's methods from the store.
   */
  val request = RequestImpl(
    authController.authUser()
      .flatMap { paymentMethodsStore.getPaymentMethods(it) },
    rxSchedulerFactory.api(),
    rxSchedulerFactory.main(),
  )

  init {
    // Loaded lists flow straight into contentRelay, replacing any locally edited list.
    request.result
      .autoDispose(autoDispose)
      .subscribe(contentRelay)

    val errorBuilder = GalroTroErrorSubscriber2.DefaultBuilder(
      listOf(LoggingModule<Any>("PaymentMethodsPresenterImpl", logger))
    ).builder
    // API error responses go to apiErrorAction; other failures fall back to the generic load error
    // message.
    errorBuilder.onApiErrorsWithErrors(apiErrorAction)
    errorBuilder.onError({ onGeneralError(R.string.payment_methods_error_load) }, true)
    errorBuilder.build()
    request.errors.subscribe(GalroTroErrorSubscriber2(errorBuilder.modules))
  }

  override fun start() {
    // combineLatest waits until every source has emitted; both relays start with None, so the
    // first render waits for the first auth user update.
    Observable.combineLatest(
      contentRelay,
      errorRelay.distinctUntilChanged(),
      authController.authUserUpdates()
    ) { content, error, user -> Triple(content, error, user) }
      .observeOn(rxSchedulerFactory.main())
      .map {
        // The final distinctUntilChanged drops a state equal to the one already rendered.
        PaymentMethodsUiData(
          paymentMethods = it.first,
          errors = it.second,
          user = it.third
        ).toPaymentMethodsUiModel(it.third.orNull())
      }
      .distinctUntilChanged()
      .autoDispose(autoDispose)
      .subscribe { render(it) }

    authController.authUserUpdates()
      .autoDispose(autoDispose)
      .subscribe {
        // Reloads on every user update: a user loads the list, a logout clears it.
        it.fold(
          ifEmpty = { reload() },
          ifSome = { reload() }
        )
      }
  }

  /**
   * Without a user the list shows logged out. Before a list arrives it shows the error, if any, or
   * loading; an empty list without an error shows the empty state. Content carries the tokens of
   * the methods with a request in flight.
   */
  fun PaymentMethodsUiData.toPaymentMethodsUiModel(user: AuthUser?): PaymentMethodsUiView.State {
    if (user == null) return PaymentMethodsUiView.State.LoggedOut()
    val error = errors.orNull()
    // Iterating a synchronized set needs its lock; the copy also keeps later token changes out of
    // an already built state.
    val tokens = synchronized(loadingTokens) { LinkedHashSet(loadingTokens) }
    // Example: None with no error gives Loading; Some(empty list) with no error gives Empty.
    return paymentMethods.fold(
      { if (error != null) PaymentMethodsUiView.State.Error(error) else PaymentMethodsUiView.State.Loading() },
      { list ->
        when {
          // An error outranks an empty list, so Some(empty list) with an error gives
          // ContentAndError.
          error != null -> PaymentMethodsUiView.State.ContentAndError(list, tokens, error)
          list.isEmpty() -> PaymentMethodsUiView.State.Empty()
          else -> PaymentMethodsUiView.State.Content(list, tokens)
        }
      },
    )
  }

  fun render(state: PaymentMethodsUiView.State) {
    sendToView { setState(state) }
  }

  fun onGeneralError(messageRes: Int) {
    // A null second argument means no API error detail goes with the message.
    errorRelay.accept(Some(PaymentMethodsError(messageRes, null)))
  }

  override fun setDefault(method: PaymentMethod) {
    loadingTokens.add(method.token)
    // Re-emitting the same list reruns combineLatest, so the new loading token reaches the view.
    contentRelay.accept(contentRelay.value ?: None)

    val observable = paymentMethodsStore.setDefaultPaymentMethod(method).toObservable<Any>()
    val builder = GalroTroSubscriber2.builder("PaymentMethodsPresenterImpl", logger)
    val modules = builder.modules
    // The token is cleared both on API errors here and on other errors below, so a failed call
    // stops showing as loading.
    modules.add(ApiErrorsModule<Any, ApiErrorProvider>(builder.errorBodyDelegate) { _, _ -> loadingTokens.remove(method.token) })
    builder.onApiErrorsWithErrors(apiErrorAction)
    builder.onError({ loadingTokens.remove(method.token) }, false)
    builder.onError({ onGeneralError(R.string.payment_methods_error_set_default) }, true)
    // On success the method is marked default locally; update then clears its token and reloads.
    modules.add(CompletedActionModule<Any> { update(method.copy(isDefault = true)) })
    observable.subscribe(builder.build())
  }

  /**
   * The method shows as loading until the request ends; on success it leaves the list, on failure
   * it stays and the error is shown.
   */
  override fun delete(method: PaymentMethod) {
    loadingTokens.add(method.token)
    contentRelay.accept(contentRelay.value ?: None)

    val observable = paymentMethodsStore.delete(method).toObservable<Any>()
    val builder = GalroTroSubscriber2.builder("PaymentMethodsPresenterImpl", logger)
    val modules = builder.modules
    modules.add(ApiErrorsModule<Any, ApiErrorProvider>(builder.errorBodyDelegate) { _, _ -> loadingTokens.remove(method.token) })
    builder.onApiErrorsWithErrors(apiErrorAction)
    builder.onError({ loadingTokens.remove(method.token) }, false)
    builder.onError({ onGeneralError(R.string.payment_methods_error_delete) }, true)
    // On success the method leaves the local list by token; a null token skips the removal.
    modules.add(CompletedActionModule<Any> { method.token?.let { remove(it) } })
    observable.subscribe(builder.build())
  }

  override fun add(method: PaymentMethod) {
    loadingTokens.remove(method.token)
    val list = contentRelay.value?.orNull()?.let { list ->
      val newDefault = method.isDefault
      // A new default clears every other default flag; the new method goes last. With no list
      // loaded, None is emitted and Loading shows until reload returns.
      list.map { it.copy(isDefault = if (newDefault) false else it.isDefault) } + method
    }

    contentRelay.accept(list.toOption())
    reload()
  }

  override fun update(method: PaymentMethod) {
    // Items are copied because the default flags are mutated below; with no list loaded, nothing
    // changes.
    val list = contentRelay.value?.orNull()?.map { it.copy() }?.toMutableList() ?: return
    loadingTokens.remove(method.token)
    val index = list.indexOfFirst { it.token == method.token }
    // An unknown token leaves the items as they are, apart from the default rule below.
    if (index >= 0) {
      if (method.isDefault) list.forEach { it.isDefault = false }
      list[index] = method
    }
    // Keep one payment method marked as default
    if (list.none(PaymentMethod::isDefault)) {
      // Example: replacing the only default with isDefault false makes the first item the default.
      list.firstOrNull()?.isDefault = true
    }
    contentRelay.accept(list.toOption())
    reload()
  }

  override fun remove(token: String) {
    // Drops the item with this token and copies the rest, because the default flag may be mutated.
    val list = contentRelay.value?.orNull()?.mapNotNull {
      if (it.token != token) {
        it
      } else {
        null
      }
    }?.map { it.copy() }?.toMutableList() ?: return
    loadingTokens.remove(token)
    contentRelay.accept(
      list.also {
        // Keep one payment method marked as default
        if (list.none(PaymentMethod::isDefault)) {
          list.firstOrNull()?.isDefault = true
        }
      }.toOption()
    )
    reload()
  }

  override fun reload() {
    // Clears any old error so it does not outlive the new load; the timestamp gives each trigger a
    // fresh value.
    errorRelay.accept(None)
    request.trigger.accept(System.currentTimeMillis())
  }
}
