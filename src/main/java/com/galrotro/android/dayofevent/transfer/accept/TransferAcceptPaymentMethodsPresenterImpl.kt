/*
 * Keeps a payment-method list and an error in two behavior relays and merges them with the
 * signed-in user into one view state. A request built once at construction loads the list from the
 * store when a user is present; successes feed the list relay and failures become errors. add,
 * delete and setDefault edit the list locally, track pending tokens in loadingTokens, and then
 * re-run the request to reconcile with the store. start must be called to push states to the view
 * and to re-run the request on every auth-user update.
 */
package com.galrotro.android.dayofevent.transfer.accept

import android.annotation.SuppressLint
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.jakewharton.rxrelay.BehaviorRelay
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.Logger
import com.galrotro.android.payment.RxPaymentMethodsStore
import com.galrotro.android.rx.RequestImpl
import com.galrotro.android.rx.modular2.LoggingModule
import com.galrotro.android.rx.modular2.base.GalroTroErrorSubscriber2
import com.galrotro.android.rx.modular2.base.GalroTroSubscriber2
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.rx.util.toNullableV1
import com.galrotro.android.rx.util.toV2
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorsResponseApiError
import com.galrotro.domain.common.model.user.AuthUser
import java.util.Collections
import java.util.LinkedHashSet
import rx.Observable
import io.reactivex.Single
import com.galrotro.paymentmethodsui.PaymentMethodsError

internal class TransferAcceptPaymentMethodsPresenterImpl(
    val rxSchedulerFactory: RxSchedulerFactory,
    val rxSchedulerFactory2: RxSchedulerFactory2,
    val authController: AuthController,
    val paymentMethodsStore: RxPaymentMethodsStore,
    val logger: Logger
) : TransferAcceptPaymentMethodsPresenter(rxSchedulerFactory, rxSchedulerFactory2) {

    /**
     * Seeded with null, meaning "not loaded yet" as distinct from an empty list, so the first
     * state is Loading, Error or LoggedOut until a load arrives.
     */
    private val paymentMethodsRelay: BehaviorRelay<List<PaymentMethod>?> = BehaviorRelay.create(null as List<PaymentMethod>?)
    /**
     * Null means no error; every successful local edit publishes null to clear a previous error.
     */
    private val errorRelay: BehaviorRelay<PaymentMethodsError?> = BehaviorRelay.create(null as PaymentMethodsError?)

    /**
     * Publishes one error per ApiError, so two API errors give two emissions and the relay is left
     * holding the second as its current value.
     */
    private val apiErrorAction = { _: ApiErrorsResponseApiError, apiErrors: List<ApiError> ->
        apiErrors.forEach { apiError ->
            errorRelay.call(PaymentMethodsError(null, apiError))
        }
    }

    // Tokens of payment methods with a pending delete or set-default operation
    private val loadingTokens: MutableSet<String> = Collections.synchronizedSet(LinkedHashSet<String>())

    /**
     * The lambda is invoked immediately, so a single RequestImpl and its subscriptions exist for
     * the presenter's lifetime, and every execute() reuses them.
     */
    private val request = {
        RequestImpl(
            authController.authUser()
                .flatMap<Option<List<PaymentMethod>>> { authUser ->
                    if (authUser.orNull() == null) Single.just(None) else paymentMethodsStore.list().map { Some(it) }
                },
            rxSchedulerFactory2.api(),
            rxSchedulerFactory2.main()
        )
            .also { req ->
                req.successes().toNullableV1().subscribe(paymentMethodsRelay)

                // Failures go through the logging module first and then through the handlers
                // registered below, which publish to errorRelay.
                val errors = req.failures()
                val builder = GalroTroErrorSubscriber2.DefaultBuilder(
                    listOf(LoggingModule<Any>("TransferAcceptPaymentMethodsPresenterImpl", logger))
                )
                builder.builder.onApiErrorsWithErrors(apiErrorAction, true)
                builder.builder.onError(true) {
                    errorRelay.call(PaymentMethodsError(R.string.payment_select_error_generic, null))
                }
                errors.subscribe(GalroTroErrorSubscriber2(builder.builder.modules))
            }
    }()

    /**
     * Does nothing until the list has been loaded at least once.
     */
    override fun add(paymentMethod: PaymentMethod) {
        val existing = paymentMethodsRelay.value ?: return

        // Clears any pending marker left for this token.
        loadingTokens.remove(paymentMethod.token)

        // Copies each element because isDefault is changed in place below; changing the originals
        // would also alter the list that the relay and earlier states still hold.
        val newList = existing.map { it.copy() }.toMutableList()

        // Keeps at most one default: for [A default, B] plus a default C, A is cleared and the
        // result is [A, B, C default].
        if (paymentMethod.isDefault) {
            newList.forEach { it.isDefault = false }
        }

        newList += paymentMethod
        paymentMethodsRelay.call(newList)
        errorRelay.call(null)

        // Reloads from the store so the local edit is replaced by the server's list.
        request.execute()
    }

    @SuppressLint("CheckResult")
    override fun delete(paymentMethod: PaymentMethod) {
        // The token must be non-null here or this throws before anything is deleted.
        loadingTokens.add(paymentMethod.token!!)
        // Re-emits the unchanged list so combineLatest recomputes the state, which snapshots
        // loadingTokens and now shows this method as pending.
        paymentMethodsRelay.call(paymentMethodsRelay.value)

        paymentMethodsStore
            .delete(paymentMethod)
            .subscribe(
                {
                    val token = paymentMethod.token
                    val existing = paymentMethodsRelay.value ?: return@subscribe

                    loadingTokens.remove(token)

                    // If the deleted method was the default, the first remaining one is promoted:
                    // deleting A from [A default, B] gives [B default]. An empty result is left as
                    // it is.
                    val newList = existing.filter { it.token != token }.map { it.copy() }
                    if (!newList.any { it.isDefault }) {
                        newList.firstOrNull()?.isDefault = true
                    }

                    paymentMethodsRelay.call(newList)
                    errorRelay.call(null)

                    request.execute()
                },
                { _ ->
                    logger.e(
                        "TransferAcceptPaymentMethodsPresenter",
                        "Error deleting payment method"
                    )
                    // The failure path does not re-emit the list; the error emission alone
                    // recomputes the state and the token snapshot.
                    loadingTokens.remove(paymentMethod.token)
                    errorRelay.call(PaymentMethodsError(R.string.payment_select_error_cannot_delete, null))
                }
            )
    }

    override fun setDefault(paymentMethod: PaymentMethod) {
        loadingTokens.add(paymentMethod.token!!)
        paymentMethodsRelay.call(paymentMethodsRelay.value)

        val observable = paymentMethodsStore
            .setDefaultPaymentMethod(paymentMethod)
            .toObservable<Any>()

        val builder = GalroTroSubscriber2.builder("TransferAcceptPaymentMethodsPresenterImpl", logger)
        // Both API errors and other errors are given two handlers, one that clears the pending
        // token and one that publishes an error.
        builder.onApiErrorsWithErrors({ loadingTokens.remove(paymentMethod.token) }, false)
        builder.onApiErrorsWithErrors(apiErrorAction, true)
        builder.onError(false) { loadingTokens.remove(paymentMethod.token) }
        builder.onError(true) {
            errorRelay.call(PaymentMethodsError(R.string.payment_select_error_cannot_default, null))
        }

        observable.subscribe(
            builder
                .onCompleted {
                    // modified is always default, so the branch below always clears the other
                    // defaults before the replacement.
                    val modified = paymentMethod.copy(isDefault = true)
                    val existing = paymentMethodsRelay.value ?: return@onCompleted

                    loadingTokens.remove(modified.token)

                    val newList = existing.map { it.copy() }.toMutableList()
                    val index = newList.indexOfFirst { it.token == modified.token }
                    // If the token is no longer in the list, nothing is replaced and only the
                    // fallback below can change a default.
                    if (index >= 0) {
                        if (modified.isDefault) {
                            newList.forEach { it.isDefault = false }
                        }
                        newList[index] = modified
                    }

                    if (!newList.any { it.isDefault }) {
                        newList.firstOrNull()?.isDefault = true
                    }

                    paymentMethodsRelay.call(newList)
                    errorRelay.call(null)

                    request.execute()
                }
                .build()
        )
    }

    override fun start() {
        // Stops an identical error from triggering a second, identical state computation.
        val errors = errorRelay.distinctUntilChanged()

        // Emits only after all three sources have emitted; the two relays start with null, so the
        // first state follows the first auth-user update.
        val paymentMethods = Observable.combineLatest(
            paymentMethodsRelay,
            errors,
            authController.authUserUpdates().toNullableV1()
        ) { paymentMethods: List<PaymentMethod>?, error: PaymentMethodsError?, authUser: AuthUser? ->
            Triple(paymentMethods, error, authUser)
        }

        // onBackpressureLatest keeps only the newest triple when the main thread falls behind.
        bind(paymentMethods
            .onBackpressureLatest()
            .observeOn(rxSchedulerFactory.main())
            .map { (paymentMethods, error, authUser) ->
                when {
                    // The order of cases matters: a missing user wins over any list or error, and
                    // a null list wins over the empty and content cases.
                    authUser == null -> TransferAcceptPaymentMethodsUiView.State.LoggedOut()
                    paymentMethods == null ->
                        if (error == null) {
                            TransferAcceptPaymentMethodsUiView.State.Loading()
                        } else {
                            TransferAcceptPaymentMethodsUiView.State.Error(error)
                        }

                    paymentMethods.isEmpty() ->
                        if (error == null) {
                            TransferAcceptPaymentMethodsUiView.State.Empty()
                        } else {
                            TransferAcceptPaymentMethodsUiView.State.Error(error)
                        }

                    else -> {
                        // Snapshots the shared mutable set so an emitted state does not change
                        // afterwards and distinctUntilChanged compares fixed values.
                        val loadingTokens = loadingTokens.toMutableSet()
                        if (error == null) {
                            TransferAcceptPaymentMethodsUiView.State.Content(
                                paymentMethods,
                                loadingTokens
                            )
                        } else {
                            TransferAcceptPaymentMethodsUiView.State.ContentAndError(
                                paymentMethods,
                                loadingTokens,
                                error
                            )
                        }
                    }
                }
            }
            .distinctUntilChanged()
            .toV2()
            .subscribe { state -> view?.get()?.setState(state) })

        // Every auth-user update re-runs the request, including the first one, which performs the
        // initial load.
        bind(authController.authUserUpdates()
            .subscribe {
                request.execute()
            })
    }
}
